// Stand-in for the game client: the local player's health.
package net.unethicalite.api.game;

public class Combat {
    private static int healthPercent = 100;

    public static int getHealthPercent() {
        return healthPercent;
    }

    public static void setHealthPercent(int percent) {
        healthPercent = percent;
    }
}
