/*
 * Bar that tracks the sun currency and the score and wires up the placement controls. The
 * constructor attaches the sun counter and three cost cards to itself. It then adds a drag copy
 * per card, a refresh button, four selectable slots and a shovel button to the GameScene and
 * registers them for touches. The drag copies call updateDragTarget, which stores row and col here
 * for the drop, and call updateSunDisplay after spending. setScore leads to refresh, which greys
 * the slots the score cannot pay for.
 */
package com.brasavel.fruitangry.ui;

import com.brasavel.fruitangry.MainGame;
import com.brasavel.fruitangry.entity.HeavyZombie;
import com.brasavel.fruitangry.entity.PeaShooter;
import com.brasavel.fruitangry.entity.SelectableSprite;
import com.brasavel.fruitangry.entity.ShooterZombie;
import com.brasavel.fruitangry.entity.ZombieBase;
import com.brasavel.fruitangry.scene.ResourceManager;
import com.brasavel.fruitangry.scene2.GameScene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;

public class PlantBar extends Sprite {
    /**
     * Vertical gap in pixels between the stacked slots.
     */
    private static int cellGap = 20;
    /**
     * Cell of the last in-grid drag position, written by updateDragTarget and read by the card
     * draggers on release.
     */
    int row, col;
    float touchX, touchY;
    MenuScene menu;
    public Sprite refreshButton;
    public ShooterZombie card50;
    public int score = 0;
    public List plantSlots;
    /**
     * Sun spent by the card draggers; it starts at 20, below the cheapest cost of 50.
     */
    public int sun = 20;
    /**
     * Built as a field so the constructor can read the icon's size when it centres sunText under
     * it.
     */
    public AnimatedSprite sunIcon = new AnimatedSprite(20, 20, ResourceManager.getInstance().commonLoader.createRegionRange(9, 16),
            ResourceManager.getInstance().vboManager);
    public org.andengine.entity.text.Text sunText;
    Text sunLabel;
    HeavyZombie card100;
    PeaShooter card150;

    public PlantBar(float pX, float pY, final GameScene gameScene) {
        super(pX, pY, ResourceManager.getInstance().commonLoader.getRegion(7),
                ResourceManager.getInstance().vboManager);
        sunIcon.animate(150);

        this.attachChild(sunIcon);

        // sunText holds at most 4 characters, so the sun shown can reach 9999.
        sunText = new org.andengine.entity.text.Text(sunIcon.getX(), sunIcon.getY()+sunIcon.getHeight(), ResourceManager.getInstance().font,
                sun + "", 4, ResourceManager.getInstance().vboManager);
        // Aligner le sunText sous le sunIcon
        sunText.setX(sunIcon.getX() + sunIcon.getWidth()/2 - sunText.getWidth()/2);
        this.attachChild(sunText);
        this.setZIndex(1);
        // Each label method runs before its dragger method, because the dragger reads that card's
        // x to place itself.
        addCard50Label();
        addCard50Dragger(gameScene);
        addCard100Label();
        addCard100Dragger(gameScene);
        addCard150Label();
        addCard150Dragger(gameScene);
        addRefreshButton(gameScene);
        addPlantSlots(gameScene);
        addShovelButton(gameScene);
    }
    private void addShovelButton(final GameScene gameScene) {
        // Position : coin en bas à gauche
        ShovelButton shovelBtn = new ShovelButton(this, 20, MainGame.screenHeight - 250, 21, ResourceManager.getInstance().vboManager, 0, 0 );
        AnimatedSprite shovelImage = new AnimatedSprite(0, -5,
                ResourceManager.getInstance().interfaceLoader.createRotatedTiledRegion(1, 5, 1),
                ResourceManager.getInstance().vboManager);
        // La pelle n'a pas d'animation
        shovelImage.setCurrentTileIndex(3);
        shovelBtn.attachChild(shovelImage);

        gameScene.attachChild(shovelBtn);
        gameScene.registerTouchArea(shovelBtn);
    }
    private void addPlantSlots(final GameScene gameScene) {
        // Ajout du background
        Sprite plantSlotsSprite = new Sprite(20, 0, ResourceManager.getInstance().interfaceLoader.getRegion(8),
                ResourceManager.getInstance().vboManager);
        // This label shows the score, not the sun; it holds up to 5 characters.
        sunLabel = new Text(90, 30, ResourceManager.getInstance().font,
                String.valueOf(score) + "", 5,
                ResourceManager.getInstance().vboManager);
        sunLabel.setColor(Color.BLACK);
        sunLabel.setScale(1.5f);
        plantSlotsSprite.attachChild(sunLabel);

        gameScene.attachChild(plantSlotsSprite);
        plantSlots = new ArrayList();

        // Slots stack downward: each y is the previous slot's bottom plus cellGap. The last
        // argument is the cost that updateCardStates compares with score: 50, 100, 175 and 200.
        SelectableSprite sunflowerSlot = new SelectableSprite(20,
                plantSlotsSprite.getY() + plantSlotsSprite.getHeight() + cellGap,
                29, ResourceManager.getInstance().vboManager, 3, 50);
        plantSlots.add(sunflowerSlot);
        gameScene.attachChild(sunflowerSlot);
        gameScene.registerTouchArea(sunflowerSlot);

        SelectableSprite fastShooterSlot = new SelectableSprite(20,
                sunflowerSlot.getY() + sunflowerSlot.getHeight() + cellGap,
                23, ResourceManager.getInstance().vboManager, 5, 100);
        plantSlots.add(fastShooterSlot);
        gameScene.attachChild(fastShooterSlot);
        gameScene.registerTouchArea(fastShooterSlot);

        SelectableSprite shooterSlot = new SelectableSprite(20,
                fastShooterSlot.getY() + fastShooterSlot.getHeight() + cellGap,
                28, ResourceManager.getInstance().vboManager, 5, 175);
        plantSlots.add(shooterSlot);
        gameScene.attachChild(shooterSlot);
        gameScene.registerTouchArea(shooterSlot);

        SelectableSprite slowShooterSlot = new SelectableSprite(20,
                shooterSlot.getY() + shooterSlot.getHeight() + cellGap,
                18, ResourceManager.getInstance().vboManager, 5, 200);
        plantSlots.add(slowShooterSlot);
        gameScene.attachChild(slowShooterSlot);
        gameScene.registerTouchArea(slowShooterSlot);

        updateCardStates();
    }
    private void addCard50Label() {
        // Display-only card in the bar, built with no scene and grid position -1, -1;
        // updateSunDisplay fades it.
        card50 = new ShooterZombie( 80, 0, null, -1, -1);
        card50.setScale(0.6f);
        this.attachChild(card50);

        Text title = new Text(180,70, ResourceManager.getInstance().font, "50", ResourceManager.getInstance().vboManager);
        Sprite pieceSprite = new Sprite(145, 60, ResourceManager.getInstance().commonLoader.getRegion(13),
                ResourceManager.getInstance().vboManager);
        pieceSprite.setScale(0.5f);
        this.attachChild(title);
        this.attachChild(pieceSprite);
    }
    private void addCard100Label() {
        card100 = new HeavyZombie( 190, 0, null, -1, -1);
        card100.setScale(0.7f);
        this.attachChild(card100);

        Text title100 = new Text(280,70, ResourceManager.getInstance().font, "100", ResourceManager.getInstance().vboManager);
        Sprite pieceSprite100 = new Sprite(245, 60, ResourceManager.getInstance().commonLoader.getRegion(13),
                ResourceManager.getInstance().vboManager);
        pieceSprite100.setScale(0.5f);
        this.attachChild(title100);
        this.attachChild(pieceSprite100);
    }
    private void addCard150Label() {
        card150 = new PeaShooter( 280, 0, null, -1, -1);
        card150.setScale(0.8f);
        this.attachChild(card150);

        Text title150 = new Text(380,70, ResourceManager.getInstance().font, "150", ResourceManager.getInstance().vboManager);
        Sprite pieceSprite150 = new Sprite(345, 60, ResourceManager.getInstance().commonLoader.getRegion(13),
                ResourceManager.getInstance().vboManager);
        pieceSprite150.setScale(0.5f);
        this.attachChild(title150);
        this.attachChild(pieceSprite150);
    }
    private void addRefreshButton(final GameScene gameScene) {
        menu = new MenuScene(ResourceManager.getInstance().camera);

        menu.setBackgroundEnabled(false);

        // With screenWidth 1024 the button sits at x 824.
        refreshButton = new RefreshButton(this, MainGame.screenWidth - 200, 50,
                ResourceManager.getInstance().commonLoader.getRegion(3),
                ResourceManager.getInstance().vboManager, gameScene );
        gameScene.attachChild(refreshButton);
        gameScene.registerTouchArea(refreshButton);
    }
    private void addCard150Dragger(final GameScene gameScene) {
        // Starts hidden at y 0 over its bar card, at the bar's x plus the card's x, the same spot
        // resetDragSprite restores. Z index 9 keeps it above lower-indexed siblings when the
        // scene's children are sorted.
        gameScene.dragPlantC = new Card150Dragger(this, this.getX() + card150.getX(), 0, null, 0, 0, gameScene);
        gameScene.dragPlantC.setVisible(false);
        gameScene.dragPlantC.setZIndex(9);
        gameScene.attachChild(gameScene.dragPlantC);
        gameScene.registerTouchArea(gameScene.dragPlantC);
    }
    private void addCard100Dragger(final GameScene gameScene) {
        gameScene.dragPlantB = new Card100Dragger(this, this.getX() + card100.getX(), 0, null, 0, 0, gameScene);
        gameScene.dragPlantB.setVisible(false);
        gameScene.dragPlantB.setZIndex(9);
        gameScene.attachChild(gameScene.dragPlantB);
        gameScene.registerTouchArea(gameScene.dragPlantB);
    }
    private void addCard50Dragger(final GameScene gameScene) {
        gameScene.dragPlantA = new Card50Dragger(this, this.getX() + card50.getX(), 0, null, 0, 0, gameScene);
        gameScene.dragPlantA.setVisible(false);
        gameScene.dragPlantA.setZIndex(9);
        gameScene.attachChild(gameScene.dragPlantA);
        gameScene.registerTouchArea(gameScene.dragPlantA);
    }
    public void updateCardStates() {
        // A slot whose cost is above score is tinted 0.8; otherwise it gets full colour unless it
        // is disabled, in which case its colour is left unchanged. Score 120 greys the 175 and 200
        // slots and lights the 50 and 100 ones.
        for (Object slotObj : plantSlots) {
            SelectableSprite slot = (SelectableSprite) slotObj;
            if (score < slot.cost) {
                // Désactive la carte (grisé)
                slot.setColor(0.8f, 0.8f, 0.8f, 0.8f);
            } else {
                if (!slot.disabled) {
                    slot.setColor(1f, 1f, 1f, 1f);
                }
            }
        }
    }
    public void updateSunDisplay(int currentSun) {
        sunText.setText(currentSun + "");
        // Réaligner le sunText (centré sous le sunIcon)
        sunText.setX(sunIcon.getX() + sunIcon.getWidth()/2 - sunText.getWidth()/2);

        // A card is opaque when sun covers its cost and at 0.7 alpha otherwise; sun 120 lights the
        // 50 and 100 cards and fades the 150 one.
        if (currentSun >= 50) {
            card50.setAlpha(1f);
        } else {
            card50.setAlpha(0.7f);
        }
        if (currentSun >= 100) {
            card100.setAlpha(1f);
        } else {
            card100.setAlpha(0.7f);
        }
        if (currentSun >= 150) {
            card150.setAlpha(1f);
        } else {
            card150.setAlpha(0.7f);
        }
    }
    public void updateDragTarget(final GameScene gameScene, final ZombieBase dragSprite, final ZombieBase previewSprite) {
        // The probe point lies 15 pixels right of and below the drag sprite's top-left corner.
        touchX = dragSprite.getX() + 15;
        touchY = dragSprite.getY() + 15;

        // Grille : lignes de 112 px à partir de y=50, colonnes de 93 px à partir de x=140
        if (touchY >= 50 && touchY <= 580 &&
                touchX <= 970 && touchX > 140){

            // Truncating division snaps to a cell: touchX 400 and touchY 300 give col (400-140)/93
            // = 2 and row (300-50)/112 = 2, so the preview goes to (326, 274). The bounds allow
            // rows 0 to 4 and cols 0 to 8, and outside them row and col keep their old values.
            row = (int) ((touchY - 50) / 112);
            col = (int) ((touchX - 140) / 93);

            previewSprite.setVisible(true);
            previewSprite.setPosition(
                            140 + col * 93,
                            50 + row * 112);

        }else{
            // The draggers read a hidden preview as a drop outside the grid and cancel it.
            previewSprite.setVisible(false);
        }
    }
    public void resetDragSprite(final Sprite dragSprite, Sprite card) {
        dragSprite.setVisible(false);
        // Same spot the dragger was created at: the bar's x plus the card's x, at y 0.
        dragSprite.setPosition(card.getX() + this.getX() , 0);
    }

    /**
     * Shows the score and re-greys the slots for it; the sun is not changed here.
     */
    public void refresh() {
        sunLabel.setText(String.valueOf(score) + "");
        updateCardStates();
    }

    public void setScore(int score) {
        this.score = score;
        refresh();
    }

}
