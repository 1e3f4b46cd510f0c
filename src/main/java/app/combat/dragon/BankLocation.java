/*
 * Bank areas for the settings; FALADOR_WEST covers 5 by 5 tiles from (2943, 3368).
 */
package app.combat.dragon;

import net.runelite.api.coords.WorldArea;

public enum BankLocation {
    FALADOR_WEST(new WorldArea(2943, 3368, 5, 5, 0));

    private final WorldArea area;

    BankLocation(WorldArea area) {
        this.area = area;
    }

    public WorldArea getArea() {
        return area;
    }
}
