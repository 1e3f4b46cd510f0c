/*
 * Settings read by the plugin and its tasks; each default method gives the value used unless the
 * config manager holds one set under that method's name.
 */
package gg.squire.combat;

import app.combat.dragon.AttackStyle;
import app.combat.dragon.BankLocation;
import app.combat.dragon.DragonLocation;

public interface SquireBlueDragonKillerConfig {
    default AttackStyle attackStyle() {
        return AttackStyle.RANGE;
    }

    // Health percent at or below which to eat
    default int eatAt() {
        return 50;
    }

    default boolean flickPrayer() {
        return false;
    }

    default DragonLocation dragonLocation() {
        return DragonLocation.TAVERLEY_DUNGEON;
    }

    default BankLocation bankLocation() {
        return BankLocation.FALADOR_WEST;
    }
}
