/*
 * Must run every frame: the first touched frame fixes start, each touched frame moves end to the
 * pointer, converted in place by screenToStageCoordinates, and the first untouched frame logs once
 * and clears touched.
 */
package com.brivarix.santa;

import com.brivarix.santa.game.GameScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

/**
 * Logs the rectangle a touch is dragged over, in stage coordinates, as setButtonArea takes it.
 */
public class Coordinator {
    private final Vector2 start = new Vector2();
    private final Vector2 end = new Vector2();
    private boolean touched;

    public void setArea() {
        if (Gdx.input.isTouched()) {
            GameScreen.stage.screenToStageCoordinates(end.set(Gdx.input.getX(), Gdx.input.getY()));
            if (!touched) start.set(end);
            touched = true;
        } else if (touched) {
            touched = false;
            // Min and abs give the same rectangle whichever way the drag went: from (300, 150)
            // back to (100, 50) also logs 100.0, 50.0, 200.0, 100.0.
            Gdx.app.log("Coordinator", Math.min(start.x, end.x) + ", " + Math.min(start.y, end.y) + ", "
                    + Math.abs(end.x - start.x) + ", " + Math.abs(end.y - start.y));
        }
    }
}
