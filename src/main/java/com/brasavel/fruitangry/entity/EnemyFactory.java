package com.brasavel.fruitangry.entity;

import com.brasavel.fruitangry.scene2.GameScene;

// Builds the unit for a type id at the given grid row (j) and column (k)
public class EnemyFactory
{
    public EnemyFactory()
    {
    }
    
    public static ZombieBase createEnemy(int i, int j, int k, GameScene gamescene)
    {
    	ZombieBase zombie = null;
        switch(i)
        {
        case 23:
            zombie = new FastShooter(k * 93 + 140 + 20, j * 112 + 50 + 40, gamescene, j, k);
            break;
        	
         case 18:
                zombie= new SlowShooter(k * 93 + 140 + 20, j * 112 + 50 + 40, gamescene, j, k);
                break;
         case 28:
             zombie= new Shooter(k * 93 + 140 + 20, j * 112 + 50 + 40, gamescene, j, k);
             break;
         case 29:
             zombie= new Sunflower(k * 93 + 140 + 20, j * 112 + 50 + 40, j, k, gamescene);
             break; 
        }
        return zombie;
    }
}
