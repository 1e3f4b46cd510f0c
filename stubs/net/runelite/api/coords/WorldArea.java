// Stand-in for the game client: a rectangle of tiles, x and y its south-west corner.
package net.runelite.api.coords;

import net.runelite.api.Actor;

public record WorldArea(int x, int y, int width, int height, int plane) {
    public boolean contains(Actor actor) {
        WorldPoint point = actor.getWorldLocation();
        return point.plane() == plane
            && point.x() >= x && point.x() < x + width
            && point.y() >= y && point.y() < y + height;
    }
}
