// Stand-in for the game client: the local player's inventory of 28 slots.
package net.unethicalite.api.items;

import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Item;

public class Inventory {
    private static List<Item> items = List.of();

    public static boolean isFull() {
        return items.size() >= 28;
    }

    public static boolean contains(Predicate<Item> filter) {
        return items.stream().anyMatch(filter);
    }

    public static Item getFirst(Predicate<Item> filter) {
        return items.stream().filter(filter).findFirst().orElse(null);
    }

    public static void setItems(List<Item> inventory) {
        items = inventory;
    }
}
