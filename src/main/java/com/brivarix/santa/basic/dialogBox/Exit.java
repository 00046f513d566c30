package com.brivarix.santa.basic.dialogBox;

import com.badlogic.gdx.Gdx;

/**
 * Asks whether to leave the game; yes ends the app.
 */
public class Exit extends DialogBox {

    public Exit() {
        super("data/dialog/exit.png");
    }

    @Override
    protected void yes() {
        Gdx.app.exit();
    }
}
