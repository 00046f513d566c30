/*
 * Holds the strip image and the bag button in a group placed below the world, and tapping the bag
 * flips shown and passes it to GameScreen.setCameraPosition. Slots keeps the held item names in a
 * static array of eight, so they outlive any Inventory; each add or removal changes an Image named
 * after the item on the current inventory and rewrites the stored list.
 */
package com.brivarix.santa.basic;

import com.brivarix.santa.GameMain;
import com.brivarix.santa.game.GameScreen;
import com.brivarix.santa.game.rooms.AllRooms;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.Arrays;

/**
 * The strip of slots below the world (y -55 to 0); the bag shows and hides it.
 */
public class Inventory extends Group {
    private boolean shown;

    public Inventory() {
        Image strip = new Image(Button.load("data/game/inventory.png"));
        strip.setPosition(0, -55);
        addActor(strip);
        // Loads the texture of each name in AllRooms.ITEMS now, so later Button.load calls on
        // these paths find them already loaded.
        for (String item : AllRooms.ITEMS) Button.load("data/rooms/items/" + item + ".png");
        Button bag = new Button(Button.load("data/game/bag1.png"), Button.load("data/game/bag2.png")) {
            @Override
            protected void toDo() {
                super.toDo();
                shown = !shown;
                GameScreen.setCameraPosition(shown);
            }
        };
        bag.setButtonArea(10, 10, 60, 60);
        addActor(bag);
        // names is static, so each new Inventory starts empty and items come back only through
        // addSlot.
        Arrays.fill(Slots.names, null);
    }

    // The items held, one a slot, stored under "inventory" as inventoryLoader reads them.
    public static class Slots {
        private static final String[] names = new String[8];

        public static void addSlot(String name, Texture texture) {
            // Takes the first empty slot: with slots 0 and 2 full and 1 empty, the item goes to 1
            // and its image to x = 100 + 1 * 60 = 160.
            int slot = Arrays.asList(names).indexOf(null);
            names[slot] = name;
            Image item = new Image(texture);
            item.setName(name);
            item.setBounds(100 + slot * 60, -52, 50, 50);
            GameScreen.getInventory().addActor(item);
            save();
        }

        public static boolean contains(String name) {
            return Arrays.asList(names).contains(name);
        }

        public static void takeOut(String name) {
            names[Arrays.asList(names).indexOf(name)] = null;
            // Finds the image by the name addSlot gave it.
            GameScreen.getInventory().findActor(name).remove();
            save();
        }

        private static void save() {
            StringBuilder stored = new StringBuilder();
            for (String name : names) {
                if (name != null) stored.append(name).append(' ');
            }
            // Joins held names with single spaces in slot order, skipping empty slots, so gift
            // alone stores "gift" and no items store an empty string; flush writes the preferences
            // at once.
            GameMain.getPreferences().putString("inventory", stored.toString().trim()).flush();
        }
    }
}
