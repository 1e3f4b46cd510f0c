// Stand-in for the game client: the local player's prayers.
package net.unethicalite.api.widgets;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Prayers {
    private static final Set<Object> active = new HashSet<>();
    private static int points;

    public static int getPoints() {
        return points;
    }

    public static void setPoints(int prayerPoints) {
        points = prayerPoints;
    }

    public static List<String> getMeleePrayer() {
        return List.of("Protect from Melee");
    }

    public static List<String> getRangePrayers() {
        return List.of("Protect from Missiles");
    }

    public static List<String> getMagePrayers() {
        return List.of("Protect from Magic");
    }

    /**
     * Turns them on even at zero points, returning true; the game allows no prayer without points.
     */
    public static boolean flick(List<?> prayers) {
        active.addAll(prayers);
        System.out.println("Prayers on: " + prayers);
        return true;
    }

    public static boolean anyActive() {
        return !active.isEmpty();
    }

    public static void disableAll() {
        active.clear();
        System.out.println("Prayers off");
    }
}
