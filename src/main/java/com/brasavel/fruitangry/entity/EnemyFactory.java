/*
 * Maps a type id to a new unit and converts its grid cell to scene pixels. An id not listed in the
 * switch returns null, so callers must check the result.
 */
package com.brasavel.fruitangry.entity;

import com.brasavel.fruitangry.scene2.GameScene;

// Builds the unit for a type id at the given grid row and column
public class EnemyFactory
{
    public EnemyFactory()
    {
    }
    
    public static ZombieBase createEnemy(int type, int row, int col, GameScene gameScene)
    {
    	ZombieBase zombie = null;
        switch(type)
        {
        case 23:
            // Each cell is 93 px wide and 112 px tall, offset by 160 and 90; row 1, col 2 gives x
            // 346, y 202.
            zombie = new FastShooter(col * 93 + 140 + 20, row * 112 + 50 + 40, gameScene, row, col);
            break;
        	
         case 18:
                zombie= new SlowShooter(col * 93 + 140 + 20, row * 112 + 50 + 40, gameScene, row, col);
                break;
         case 28:
             zombie= new Shooter(col * 93 + 140 + 20, row * 112 + 50 + 40, gameScene, row, col);
             break;
         case 29:
             zombie= new Sunflower(col * 93 + 140 + 20, row * 112 + 50 + 40, row, col, gameScene);
             break; 
        }
        return zombie;
    }
}
