// Stand-in for the game client: the players in the game world.
package net.unethicalite.api.entities;

import net.runelite.api.Player;

public class Players {
    private static Player local;

    public static Player getLocal() {
        return local;
    }

    public static void setLocal(Player player) {
        local = player;
    }
}
