// Stand-in for the game client: an item in the inventory.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;

public class Item {
    private final String name;
    private final List<String> actions;

    public Item(String name, String... actions) {
        this.name = name;
        this.actions = Arrays.asList(actions);
    }

    public String getName() {
        return name;
    }

    public boolean hasAction(String... names) {
        return Arrays.stream(names).anyMatch(actions::contains);
    }

    public void interact(String action) {
        // Only prints here; the client's interact performs the menu action.
        System.out.println(action + " " + name);
    }
}
