package com.brivarix.santa.basic.dialogBox;

import com.brivarix.santa.GameMain;

/**
 * Asks whether to start over. save only raises the stored level, so yes writes it here.
 */
public class Reset extends DialogBox {

    public Reset() {
        super("data/dialog/reset.png");
    }

    @Override
    protected void yes() {
        GameMain.getPreferences().putInteger("level", 0).putString("inventory", "").flush();
        GameMain.level = 0;
        GameMain.getGame().getGameScreen().startMenu();
    }
}
