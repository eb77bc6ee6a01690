/*
 * Runs one level of a lane-defense game. build loads the saved level, hearts and coins from shared
 * preferences, then creates the 5-by-9 grid, five lane lists, the HUD and a level intro that
 * IntroTimerCallback shrinks before calling startWave. startWave reads the level's three enemy
 * counts, fills the progress bar and starts SpawnTimerCallback, which adds enemies to lanes and
 * shortens the bar, and WaveTimerCallback, which drops a collectable sun. Touches drag units and
 * plant or shovel them in grid cells; onLevelWon saves progress, clears the grid and runs the
 * finish timer.
 */
package com.brasavel.fruitangry.scene2;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brasavel.fruitangry.base.BaseScene;
import com.brasavel.fruitangry.ui.PlantBar;
import com.brasavel.fruitangry.entity.EnemyFactory;
import com.brasavel.fruitangry.entity.HeavyZombie;
import com.brasavel.fruitangry.entity.PeaShooter;
import com.brasavel.fruitangry.entity.SelectableSprite;
import com.brasavel.fruitangry.entity.ShooterZombie;
import com.brasavel.fruitangry.entity.SunSprite;
import com.brasavel.fruitangry.entity.ZombieBase;
import com.brasavel.fruitangry.resources.LevelData;
import com.brasavel.fruitangry.resources.RandomUtil;
import com.brasavel.fruitangry.scene.ResourceManager;
import com.brasavel.fruitangry.scene.SceneType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class GameScene extends BaseScene implements IOnSceneTouchListener {

    com.ads.helper.InterstitialAdManager helper;

    /**
     * Set at the end of build, so it refers to the most recently built scene.
     */
    public static GameScene instance;
    private Text levelHud;
    public Text heartText;
    Sprite progressBar;
    Sprite progressCap;
    private Sprite progressFrame;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    public int level;
    public int hearts;
    MenuScene loseMenu;
    public Text loseText;
    /**
     * The top edge of the grid in scene pixels. Row r starts at gridOffsetY + r * cellHeight, and
     * both touch mapping and spawn height use this.
     */
    public final int gridOffsetY = 50;
    /**
     * Seconds subtracted from the spawn interval after each spawn. SpawnTimerCallback halves it
     * once, when the interval reaches exactly 15 s.
     */
    public float spawnIntervalStep = 1;
    public final int cellHeight = 112;
    public final int cellWidth = 93;
    Text finishText;
    Text levelIntroText;
    TimerHandler introTimer;
    TimerHandler spawnTimer;
    TimerHandler endTimer;
    TimerHandler waveTimer;
    SunSprite skySun;
    /**
     * waveCounts is the level's row of LevelData itself, not a copy. remainingPerType is a fresh
     * array counting down per enemy type as spawns happen.
     */
    int[] waveCounts, remainingPerType;
    int typeOneCount, typeTwoCount, typeThreeCount;
    /**
     * typeCount bounds the random type index. totalWaveZombies and remainingZombies drive both the
     * spawn-count formula and the progress bar.
     */
    int typeCount, totalWaveZombies, remainingZombies;
    /**
     * Pixels taken off the progress bar for each spawned enemy.
     */
    float progressStep;
    Random random;
    /**
     * Defaults that loadLocalizedStrings overwrites before any text is built.
     */
    String levelPrefix = "Level - ";
    String finishLabel = "Finish...";
    String loseLabel = "You lose";
    String noticeTitle = "Notice";
    String exitPrompt = "Do you want exit!";
    String yesLabel = "Yes";
    String noLabel = "No";
    /**
     * Set to -2 by startWave before setup, then to the wave's total enemy count.
     */
    public int waveState = -2;
    public PlantBar coinBar;
    /**
     * Drag slots follow the touch point while visible. The preview slots are created hidden at 0.7
     * alpha by createHud.
     */
    public ZombieBase dragPlantA;
    public ZombieBase previewPlantA;
    public ZombieBase dragPlantB;
    public ZombieBase previewPlantB;
    public ZombieBase dragPlantC;
    public ZombieBase previewPlantC;

    /**
     * The order matters here. Preferences are read before the intro text uses level, createHud
     * runs before levelHud is placed from coinBar's position, and the intro timer registered here
     * leads to startWave.
     */
    @Override
    public void build() {
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The level is stored zero-based: every display adds 1, and LevelData.LEVEL_DATA is
        // indexed by it directly.
        level = prefs.getInt("Level", 0);
        hearts = prefs.getInt("Heart", 15);
        setOnSceneTouchListener(this);
        setOnSceneTouchListenerBindingOnActionDownEnabled(true);
        createTouchButton();
        createGrid();
        // One list per grid row. Shooter and Projectile scan lanes[row] for targets, and
        // SpawnTimerCallback appends new enemies.
        lanes = new ArrayList[5];
        lanes[0] = new ArrayList();
        lanes[1] = new ArrayList();
        lanes[2] = new ArrayList();
        lanes[3] = new ArrayList();
        lanes[4] = new ArrayList();
        loadLocalizedStrings();
        // Starts at scale 5. IntroTimerCallback lowers it by 1 every 0.5 s, so it reaches scale 1
        // and starts the wave after about 2 s.
        levelIntroText = new Text(0, 0, ResourceManager.getInstance().font, levelPrefix + (level + 1) + "          ", vertexBufferManager);
        levelIntroText.setScale(5);
        levelIntroText.setZIndex(20);
        // Centered on the day background's dimensions; the same centering is used for finishText
        // and loseText.
        levelIntroText.setPosition(ResourceManager.getInstance().dayBackgroundRegion.getWidth() / 2 - levelIntroText.getWidth() / 2, ResourceManager.getInstance().dayBackgroundRegion.getHeight() / 2 - levelIntroText.getHeight() / 2);
        finishText = new Text(0, 0, ResourceManager.getInstance().font, finishLabel, vertexBufferManager);
        finishText.setVisible(false);
        finishText.setScale(1);
        finishText.setZIndex(20);
        finishText.setPosition(ResourceManager.getInstance().dayBackgroundRegion.getWidth() / 2 - finishText.getWidth() / 2, ResourceManager.getInstance().dayBackgroundRegion.getHeight() / 2 - finishText.getHeight() / 2);
        // A one-shot 0.5 s timer; IntroTimerCallback resets it itself until the intro ends.
        introTimer = new TimerHandler(0.5f, new IntroTimerCallback(this));
        attachChild(levelIntroText);
        registerUpdateHandler(introTimer);
        attachChild(finishText);
        createHud();
        //Create hud here
        levelHud = new Text(coinBar.getX() + coinBar.getWidth() + 50, 50, ResourceManager.getInstance().font, levelPrefix + (level + 1) + "   ", vertexBufferManager);
        levelHud.setScale(2);
        Sprite heart = new Sprite(levelHud.getX(), levelHud.getY() - 50, resources.heartRegion, vertexBufferManager);
        // Explicit capacity of 4 characters for the heart count.
        heartText = new Text(heart.getX() + heart.getWidth() + 10, heart.getY() + 5, ResourceManager.getInstance().font, hearts + "", 4, vertexBufferManager);
        heartText.setScale(2);

        // The frame, the bar over it from the same origin, and a cap at the frame's right end.
        // startWave refills the bar, and each spawn moves the bar's end and the cap left together.
        progressFrame = new Sprite(heartText.getX() + 70, heartText.getY(), resources.highlightScrollBarRegion, vertexBufferManager);
        progressBar = new Sprite(progressFrame.getX(), progressFrame.getY(), resources.scrollBarRegion, vertexBufferManager);
        progressCap = new Sprite(progressFrame.getX() + progressFrame.getWidth(), progressFrame.getY() - 10, resources.iconLevelRegion, vertexBufferManager);
        progressCap.setScale(1.5f);
        attachChild(progressFrame);
        attachChild(progressBar);
        attachChild(progressCap);
        attachChild(heart);
        createLoseMenu();
        attachChild(heartText);
        attachChild(levelHud);
        // Needed so the z-index 20 given to the intro and finish texts takes effect.
        sortChildren();
        instance = this;
        helper = new com.ads.helper.InterstitialAdManager(activity, false);

    }

    /**
     * Uses Vietnamese strings when the device language is "vi", otherwise English. It runs in
     * build before any text exists and again in onLevelWon before the HUD is relabeled.
     */
    private void loadLocalizedStrings() {
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("vi")) {
            levelPrefix = "Màn ";
            finishLabel = "Hoàn Thành...";
            loseLabel = "Bạn đã thua";
            noticeTitle = "Thông báo";
            exitPrompt = "Bạn muốn thoát trò chơi!";
            yesLabel = "Có";
            noLabel = "Không";
        } else {
            levelPrefix = "Level ";
            finishLabel = "Finish...";
            loseLabel = "You lose";
            noticeTitle = "Notice";
            exitPrompt = "Do you want exit!";
            yesLabel = "Yes";
            noLabel = "No";
        }

    }

    /**
     * A menu with a transparent background holding only the centered lose text; showLoseMenu
     * displays it.
     */
    private void createLoseMenu() {
        loseMenu = new MenuScene(camera);
        loseMenu.setBackgroundEnabled(false);

        loseText = new Text(0, 0, ResourceManager.getInstance().font, loseLabel, vertexBufferManager);
        loseText.setPosition(ResourceManager.getInstance().dayBackgroundRegion.getWidth() / 2 - loseText.getWidth() / 2, ResourceManager.getInstance().dayBackgroundRegion.getHeight() / 2 - loseText.getHeight() / 2);
        loseText.setScale(3);
        loseMenu.attachChild(loseText);
    }

    private void createGrid() {
        // Indexed [row][column], matching the row and column computed in onSceneTouchEvent.
        grid = new ZombieBase[5][9];//5 rows, 9 columns
    }

    /**
     * Called by IntroTimerCallback once the intro ends. It resets the score to 100, refills the
     * progress bar, loads this level's enemy counts and starts the spawn and sun timers.
     */
    final void startWave() {
        if (coinBar != null) {
            coinBar.score = 100;
            coinBar.refresh();
        }
        waveState = -2;
        this.progressBar.setWidth(progressFrame.getWidth());
        this.progressCap.setX(progressFrame.getX() + (progressFrame.getWidth()));

        waveCounts = LevelData.LEVEL_DATA[level];
        typeOneCount = waveCounts[0];
        typeTwoCount = waveCounts[1];
        typeThreeCount = waveCounts[2];
        remainingZombies = typeOneCount + typeTwoCount + typeThreeCount;
        totalWaveZombies = this.remainingZombies;
        // Example: counts 5, 3 and 2 give 10 enemies, so a 200 px frame loses 20 px per spawn.
        progressStep = progressFrame.getWidth() / totalWaveZombies;
        waveState = remainingZombies;
        remainingPerType = new int[]{typeOneCount, typeTwoCount, typeThreeCount};
        // typeCount is one more than the highest type index with a nonzero count. With counts {4,
        // 0, 2} it is 3, and SpawnTimerCallback retries its draws of type 1 because that type has
        // none left.
        if (typeThreeCount > 0) {
            typeCount = 3;
        } else {
            if (typeTwoCount > 0) {
                typeCount = 2;
            } else {
                typeCount = 1;
            }
        }
        if (random == null) {
            random = new Random();
        }
        // Created once as a repeating 25 s timer; on later waves IntroTimerCallback re-arms it
        // before calling startWave.
        if (spawnTimer == null) {
            spawnTimer = new TimerHandler(25, true, new SpawnTimerCallback(this));
            registerUpdateHandler(spawnTimer);
        }

        setupSkySun();
    }

    private void setupSkySun() {
        // A fresh random sun position for each wave; WaveTimerCallback drops the sun from the top
        // of the scene to this point.
        float x = RandomUtil.randomBetween(180, 800);
        float y = RandomUtil.randomBetween(160, 320);
        skySun = new SunSprite(x, y);
        this.attachChild(skySun);
        this.registerTouchArea(skySun);
        skySun.setVisible(false);

        // A timer that already exists keeps its callback, and with it the coordinates captured
        // when it was created; onLevelWon sets it to null so the next wave builds a new one.
        if (waveTimer == null) {
            waveTimer = new TimerHandler(10, true, new WaveTimerCallback(this, x, y));
            registerUpdateHandler(waveTimer);
        } else {
            waveTimer.setAutoReset(true);
            waveTimer.reset();
        }
    }

    /**
     * The coin bar's sun count comes from the "Coin" preference, 20 by default. The three previews
     * get a null scene and row and column 0, so they never search for targets.
     */
    private void createHud() {
        coinBar = new PlantBar(200, 0, this);
        coinBar.sun = prefs.getInt("Coin", 20);
        coinBar.updateSunDisplay(coinBar.sun);
        attachChild(coinBar);

        previewPlantA = new ShooterZombie(0, 0, null, 0, 0);
        previewPlantA.setVisible(false);
        previewPlantA.setAlpha(0.7f);
        attachChild(previewPlantA);

        previewPlantB = new HeavyZombie(0, 0, null, 0, 0);
        previewPlantB.setVisible(false);
        previewPlantB.setAlpha(0.7f);
        attachChild(previewPlantB);
        
        previewPlantC = new PeaShooter(0, 0, null, 0, 0);
        previewPlantC.setVisible(false);
        previewPlantC.setAlpha(0.7f);
        attachChild(previewPlantC);
        
       
        this.sortChildren();

    }
    /**
     * grid[row][col] holds the unit in each cell, or null. Only an empty cell accepts planting,
     * and only a filled cell reacts to the shovel.
     */
    public ZombieBase[][] grid;
    public List[] lanes;

    @Override
    public void refresh() {
        // Runs DialogTask with a single empty-string argument.
        DialogTask dialogTask = new DialogTask(this);
        dialogTask.execute(new String[] {""});
    }

    @Override
    public SceneType getMenu() {
        return SceneType.SCENE_GAME;
    }

    @Override
    public void release() {
    }

    /**
     * Plays the win sound, deselects the card, hides the sun and stops its timer. It then advances
     * the level, saves level, coins and hearts, relabels the HUD, clears the grid on the update
     * thread and starts the finish sequence.
     */
    public void onLevelWon() {
        resources.soundManager.playSound("fxwin.ogg");

        // A scale of exactly 1.4 marks an enlarged selected card, which is shrunk back before the
        // selection is dropped.
        if (SelectableSprite.selectedCard != null && SelectableSprite.selectedCard.getScaleX() == 1.4f) {
            SelectableSprite.selectedCard.setScale(1f);
        }
        if (skySun != null) {
            skySun.setVisible(false);
        }
        SelectableSprite.selectedCard = null;
        coinBar.score = 0;
        unregisterUpdateHandler(waveTimer);
        waveTimer = null;
        // Caps the saved index at 49, so winning on the final level replays it.
        if (level < 49) {
            level++;
        }
        editor = prefs.edit();
        editor.putInt("Level", level);
        editor.putInt("Coin", coinBar.sun);
        editor.putInt("Heart", hearts);
        editor.commit();

        loadLocalizedStrings();

        levelHud.setText(levelPrefix + (level + 1));


        engine.runOnUpdateThread(new ClearGridRunnable(this));

        // The first win creates the finish timer with ScaleTimerCallback. Later wins show
        // finishText directly and restart the existing timer.
        if (endTimer == null) {
            endTimer = new TimerHandler(0.5f, new ScaleTimerCallback(this));
            registerUpdateHandler(endTimer);
        } else {
            finishText.setVisible(true);
            endTimer.reset();
        }

    }

    public void createTouchButton() {
        GameLevelSprite button = new GameLevelSprite(this, 0, 0, resources.dayBackgroundRegion, vertexBufferManager);
        attachChild(button);
        registerTouchArea(button);
    }

    public void showLoseMenu() {
        // In AndEngine's flags this draws the game beneath the menu but blocks its updates and
        // touches.
        setChildScene(loseMenu, false, true, true);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {

        super.onManagedUpdate(pSecondsElapsed);
    }

    /**
     * Always returns true, consuming every touch. Any visible drag unit is centered on the touch
     * point.
     */
    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        if (dragPlantA != null && dragPlantA.isVisible()) {
            dragPlantA.setPosition(pSceneTouchEvent.getX() - dragPlantA.getWidth() / 2,
                    pSceneTouchEvent.getY() - dragPlantA.getHeight() / 2);
        }
        if (dragPlantB != null && dragPlantB.isVisible()) {
            dragPlantB.setPosition(pSceneTouchEvent.getX() - dragPlantB.getWidth() / 2,
                    pSceneTouchEvent.getY() - dragPlantB.getHeight() / 2);
        }
        if (dragPlantC != null && dragPlantC.isVisible()) {
            dragPlantC.setPosition(pSceneTouchEvent.getX() - dragPlantC.getWidth() / 2,
                    pSceneTouchEvent.getY() - dragPlantC.getHeight() / 2);
        }

        if (SelectableSprite.selectedCard != null) {
            // The grid covers x 140 to 970 and y 50 to 580, and touches outside it leave the
            // selection in place. Even at the far edges the computed indices stay within 0 to 8
            // and 0 to 4.
            if ((pSceneTouchEvent.getX() > 970)
                    || (pSceneTouchEvent.getX() < 140)
                    || (pSceneTouchEvent.getY() > 580)
                    || (pSceneTouchEvent.getY() < gridOffsetY)) {

            } else {
                // Example: a touch at (335, 300) gives c = 195 / 93 = 2 and r = 250 / 112 = 2.
                int c = (int) ((pSceneTouchEvent.getX() - 140) / cellWidth);
                int r = (int) ((pSceneTouchEvent.getY() - gridOffsetY) / cellHeight);

                // Type 21 on a filled cell removes that unit, any other type on an empty cell
                // plants, and the other two cases do nothing. Every touch inside the grid then
                // clears the selection.
                if (grid[r][c] == null) {
                    // type 21 is the shovel, which only removes
                    if (SelectableSprite.selectedCard.getType() != 21) {
                        ZombieBase zombie = EnemyFactory.createEnemy(SelectableSprite.selectedCard.getType(), r, c, this);
                        attachChild(zombie);
                        this.sortChildren();
                        grid[r][c] = zombie;
                        SelectableSprite.selectedCard.setColor(0.8f, 0.8f, 0.8f, 0.8f);
                        SelectableSprite.selectedCard.disabled = true;
                        SelectableSprite.selectedCard.showCount();
                        // Planting dims and disables the card, shows its count and deducts its
                        // cost from the score.
                        this.coinBar.score = this.coinBar.score - SelectableSprite.selectedCard.cost;
                        this.coinBar.refresh();
                        ResourceManager.getInstance().soundManager.playSound("fxplant.ogg");
                    }
                } else if (SelectableSprite.selectedCard.getType() == 21) {
                    grid[r][c].die();
                    grid[r][c] = null;
                    ResourceManager.getInstance().soundManager.playSound("fxshovel.ogg");
                }
                //Reset
                SelectableSprite.selectedCard = null;
            }
        }
        return true;
    }
}
