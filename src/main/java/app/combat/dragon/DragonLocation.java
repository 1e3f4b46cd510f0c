package app.combat.dragon;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

public enum DragonLocation {
    TAVERLEY_DUNGEON(new WorldPoint(2915, 9808, 0), new WorldArea(2890, 9790, 40, 30, 0));

    // The tile that ranged and magic stand on
    private final WorldPoint worldPoint;
    // The area of the dragons
    private final WorldArea destination;

    DragonLocation(WorldPoint worldPoint, WorldArea destination) {
        this.worldPoint = worldPoint;
        this.destination = destination;
    }

    public WorldPoint getWorldPoint() {
        return worldPoint;
    }

    public WorldArea getDestination() {
        return destination;
    }
}
