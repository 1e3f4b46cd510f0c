// Stand-in for the game client: the NPCs in the game world.
package net.unethicalite.api.entities;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.NPC;

public class NPCs {
    private static List<NPC> all = List.of();

    public static List<NPC> getAll(Predicate<NPC> filter) {
        return all.stream().filter(filter).collect(Collectors.toList());
    }

    public static void setAll(List<NPC> npcs) {
        all = npcs;
    }
}
