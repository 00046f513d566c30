/*
 * The pause Button makes panel visible and asks the game for a banner ad; resume hides both again,
 * and menu calls startMenu2 on the game screen. panel holds a background image and the two Buttons
 * and is added after pause, so while open it draws above it and is hit first, since a group tests
 * its children from last to first.
 */
package com.brivarix.santa.basic;

import com.brivarix.santa.GameMain;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The pause button and its panel of resume and menu; the banner shows while it is open.
 */
public class PauseMenu extends Group {
    /**
     * A field because the three callbacks built in the constructor all reach the same panel.
     */
    private final Group panel = new Group();

    public PauseMenu() {
        Button pause = new Button(Button.load("data/game/pause1.png"), Button.load("data/game/pause2.png")) {
            @Override
            protected void toDo() {
                super.toDo();
                panel.setVisible(true);
                GameMain.getGame().showBannerAd();
            }
        };
        pause.setButtonArea(730, 355, 60, 60);
        addActor(pause);

        panel.addActor(new Image(Button.load("data/game/pause_panel.png")));
        Button resume = new Button(Button.load("data/game/resume1.png"), Button.load("data/game/resume2.png")) {
            @Override
            protected void toDo() {
                super.toDo();
                panel.setVisible(false);
                GameMain.getGame().hideBannerAd();
            }
        };
        resume.setButtonArea(295, 250, 210, 60);
        panel.addActor(resume);
        Button menu = new Button(Button.load("data/game/menu1.png"), Button.load("data/game/menu2.png")) {
            @Override
            protected void toDo() {
                super.toDo();
                GameMain.getGame().getGameScreen().startMenu2();
            }
        };
        menu.setButtonArea(295, 170, 210, 60);
        panel.addActor(menu);
        // Hidden only after its buttons are added, so resume and menu take no touches until pause
        // shows the panel: hit skips invisible actors and their children.
        panel.setVisible(false);
        addActor(panel);
    }
}
