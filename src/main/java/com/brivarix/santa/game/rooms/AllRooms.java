/*
 * Reads GameScreen.level once to pick the level's item and two room images, shows room 0 and keeps
 * shown as the visible room's index. The pick-up Button goes into room 0 only while the item is
 * not already held; tapping it removes the button and puts the item in a slot. The door in room 1
 * acts only while the item is held: it takes the item out, saves level + 1 and calls the game's
 * video.
 */
package com.brivarix.santa.game.rooms;

import com.brivarix.santa.GameMain;
import com.brivarix.santa.basic.Button;
import com.brivarix.santa.basic.Inventory;
import com.brivarix.santa.game.GameScreen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The two rooms of the level: the first holds its item, the second the door it opens.
 */
public class AllRooms extends Group {
    public static final String[] ITEMS = {"gift", "bell", "star"};
    private final Group[] rooms = new Group[2];
    private int shown;

    public AllRooms() {
        // Captured as finals for the anonymous Buttons, so a later change of GameScreen.level does
        // not affect this instance.
        final int level = GameScreen.level;
        // ITEMS is indexed by level: level 0 needs gift, 1 bell, 2 star.
        final String item = ITEMS[level];
        for (int i = 0; i < rooms.length; i++) {
            rooms[i] = new Group();
            // Level 1's second room, for example, loads data/rooms/1_2.png.
            rooms[i].addActor(new Image(Button.load("data/rooms/" + level + "_" + (i + 1) + ".png")));
            rooms[i].setVisible(i == 0);
            addActor(rooms[i]);
        }
        if (!Inventory.Slots.contains(item)) {
            final Texture texture = Button.load("data/rooms/items/" + item + ".png");
            Button pickUp = new Button(texture, texture) {
                @Override
                protected void toDo() {
                    super.toDo();
                    // The pick-up leaves room 0 before the slot is filled, so the item cannot be
                    // tapped twice.
                    remove();
                    Inventory.Slots.addSlot(item, texture);
                }
            };
            pickUp.setButtonArea(520, 120, 60, 60);
            rooms[0].addActor(pickUp);
        }
        Button door = new Button(Button.load("data/rooms/door1.png"), Button.load("data/rooms/door2.png")) {
            @Override
            protected void toDo() {
                super.toDo();
                if (Inventory.Slots.contains(item)) {
                    Inventory.Slots.takeOut(item);
                    GameMain.save(level + 1);
                    GameMain.getGame().video();
                }
            }
        };
        door.setButtonArea(340, 100, 120, 200);
        rooms[1].addActor(door);
    }

    public void changeRoom(int step) {
        rooms[shown].setVisible(false);
        // Adding rooms.length keeps the sum non-negative before %: from room 0 with step -1, (0 -
        // 1 + 2) % 2 = 1; from room 1 with +1, (1 + 1 + 2) % 2 = 0.
        shown = (shown + step + rooms.length) % rooms.length;
        rooms[shown].setVisible(true);
    }
}
