// Stand-in for the game client: a tile of the game world, equal by value.
package net.runelite.api.coords;

public record WorldPoint(int x, int y, int plane) {
}
