// Stand-in for the game client: moves the local player at once.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;

public class Movement {
    public static void walkTo(WorldPoint point) {
        System.out.println(Players.getLocal().getName() + " walks to " + point);
        // Jumps at once; in the client, walking takes ticks.
        Players.getLocal().setWorldLocation(point);
    }

    public static void walkTo(WorldArea area) {
        walkTo(new WorldPoint(area.x(), area.y(), area.plane()));
    }

    public static boolean shouldWalk() {
        return true;
    }
}
