/*
 * Builds a new ImageButton on each call from four textures that must already be in the asset
 * manager, since get does not load them. Its checked state carries the mute: the vol1 images show
 * while unchecked and vol2 while checked, each with a pressed variant.
 */
package com.brivarix.santa.game.menu;

import com.brivarix.santa.GameMain;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * The mute toggle: vol1 while sound is on, vol2 while checked (muted).
 */
public class VolumeButton {

    public ImageButton getImageButton() {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.imageUp = drawable("vol1_1");
        style.imageDown = drawable("vol1_2");
        style.imageChecked = drawable("vol2_1");
        style.imageCheckedDown = drawable("vol2_2");
        ImageButton button = new ImageButton(style);
        button.setBounds(272, 23, 80, 77);
        return button;
    }

    private Drawable drawable(String name) {
        return new TextureRegionDrawable(GameMain.getGame().getManager().get("data/menu/buttons/" + name + ".png", Texture.class));
    }
}
