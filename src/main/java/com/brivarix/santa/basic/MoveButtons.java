/*
 * Puts two Buttons at the left and right edges of the 800-wide stage (x 10 and 730, y 210) that
 * call GameScreen.allRooms.changeRoom with -1 and +1; because changeRoom wraps the index, either
 * arrow cycles through all the rooms.
 */
package com.brivarix.santa.basic;

import com.brivarix.santa.game.GameScreen;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * The left and right arrows, which show the previous and the next room.
 */
public class MoveButtons extends Group {

    public MoveButtons() {
        Button left = new Button(Button.load("data/game/left1.png"), Button.load("data/game/left2.png")) {
            @Override
            protected void toDo() {
                super.toDo();
                GameScreen.allRooms.changeRoom(-1);
            }
        };
        left.setButtonArea(10, 210, 60, 60);
        addActor(left);
        Button right = new Button(Button.load("data/game/right1.png"), Button.load("data/game/right2.png")) {
            @Override
            protected void toDo() {
                super.toDo();
                GameScreen.allRooms.changeRoom(1);
            }
        };
        right.setButtonArea(730, 210, 60, 60);
        addActor(right);
    }
}
