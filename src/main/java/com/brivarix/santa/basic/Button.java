package com.brivarix.santa.basic;

import com.brivarix.santa.GameMain;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws up, or down while pressed; a tap calls toDo. Every button made joins buttons.
 */
public class Button extends Actor {
    /**
     * Shared by all buttons; nothing in this class removes entries, and MenuItems clears the list
     * before building the menu.
     */
    public static final List<Button> buttons = new ArrayList<Button>();
    private final Texture up, down;
    private final boolean sound;
    /**
     * Kept so draw can ask isVisualPressed, which stays true for a short while after release, so
     * even a tap shorter than a frame shows the down texture.
     */
    private final ClickListener listener;

    public Button(Texture up, Texture down) {
        this(up, down, false);
    }

    public Button(Texture up, Texture down, boolean sound) {
        this.up = up;
        this.down = down;
        this.sound = sound;
        listener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                toDo();
            }
        };
        addListener(listener);
        buttons.add(this);
    }

    // Loads a texture, waiting until it is ready.
    public static Texture load(String path) {
        GameMain.getGame().getManager().load(path, Texture.class);
        // finishLoadingAsset blocks until this one asset is loaded and returns it, so the texture
        // can be used at once without waiting for an update loop.
        return GameMain.getGame().getManager().finishLoadingAsset(path);
    }

    public void setButtonArea(float x, float y, float width, float height) {
        setBounds(x, y, width, height);
    }

    protected void toDo() {
        if (sound) GameMain.getGame().getSoundManager().playClick();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Multiplies the actor's alpha by the parent's so a fading parent group, such as a dialog,
        // fades its buttons too; the batch keeps this color for whatever draws next.
        batch.setColor(1, 1, 1, getColor().a * parentAlpha);
        batch.draw(listener.isVisualPressed() ? down : up, getX(), getY(), getWidth(), getHeight());
    }
}
