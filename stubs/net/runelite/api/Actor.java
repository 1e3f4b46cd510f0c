// Stand-in for the game client: a player or an NPC in the game world.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;

import net.runelite.api.coords.WorldPoint;

public class Actor {
    private final String name;
    private final List<String> actions;
    private WorldPoint worldLocation;
    private Actor interacting;

    public Actor(String name, WorldPoint worldLocation, String... actions) {
        this.name = name;
        this.worldLocation = worldLocation;
        this.actions = Arrays.asList(actions);
    }

    public String getName() {
        return name;
    }

    public boolean hasAction(String... names) {
        return Arrays.stream(names).anyMatch(actions::contains);
    }

    public Actor getInteracting() {
        return interacting;
    }

    public void setInteracting(Actor interacting) {
        this.interacting = interacting;
    }

    public WorldPoint getWorldLocation() {
        return worldLocation;
    }

    public void setWorldLocation(WorldPoint worldLocation) {
        this.worldLocation = worldLocation;
    }

    public int distanceTo(Actor other) {
        WorldPoint there = other.getWorldLocation();
        // Plane is ignored here; RuneLite's WorldPoint.distanceTo gives Integer.MAX_VALUE across
        // planes.
        return Math.max(Math.abs(worldLocation.x() - there.x()), Math.abs(worldLocation.y() - there.y()));
    }
}
