package com.brivarix.santa.game.menu;

import com.brivarix.santa.GameMain;
import com.brivarix.santa.basic.Button;
import com.brivarix.santa.game.GameScreen;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The menu: background, Buttons and the level select, where level i is open while i <= level.
 */
public class MenuItems extends Group {
    private static final int LEVELS = 3;
    private final Group levelSelect = new Group();

    public MenuItems() {
        addActor(new Image(Button.load("data/menu/background.png")));
        // Clears the shared registry before any Button here is made, so it restarts with the
        // buttons made from this point on.
        Button.buttons.clear();
        Buttons buttons = new Buttons();
        buttons.levelSelect = levelSelect;
        addActor(buttons);

        levelSelect.addActor(new Image(Button.load("data/menu/levels.png")));
        for (int i = 0; i < LEVELS; i++) {
            final int level = i;
            // Fixed at build time: with GameMain.level 1, levels 0 and 1 are open and level 2
            // shows locked.png in both states; a later rise of GameMain.level shows only in a new
            // MenuItems.
            final boolean open = level <= GameMain.level;
            String up = open ? "data/menu/level" + (i + 1) + "_1.png" : "data/menu/locked.png";
            String down = open ? "data/menu/level" + (i + 1) + "_2.png" : "data/menu/locked.png";
            Button button = new Button(Button.load(up), Button.load(down)) {
                @Override
                protected void toDo() {
                    super.toDo();
                    if (open) {
                        GameScreen.level = level;
                        GameMain.getGame().getGameScreen().startGame();
                    }
                }
            };
            // Buttons lie 150 apart, 120 square at y 180: x 190, 340 and 490 for levels 0, 1 and
            // 2.
            button.setButtonArea(190 + i * 150, 180, 120, 120);
            levelSelect.addActor(button);
        }
        levelSelect.setVisible(false);
        levelSelect.getColor().a = 0;
        addActor(levelSelect);
    }

    public Group getLevelSelect() {
        return levelSelect;
    }
}
