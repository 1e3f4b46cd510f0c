package app.combat.dragon;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDesc;
import gg.squire.combat.SquireBlueDragonKiller;
import gg.squire.combat.SquireBlueDragonKillerConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import javax.inject.Inject;

import net.runelite.api.Actor;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(
    name = "Flicking Prayer",
    priority = 15
)
public class FlickPrayerTask extends Task {

    private final SquireBlueDragonKillerConfig settings;
    private final SquireBlueDragonKiller killer;

    private static String[]actions;
    private static int[] constants;

    static{
        initConstants();
        initActions();
    }

    @Inject
    public FlickPrayerTask(
        SquireBlueDragonKiller killer,
        SquireBlueDragonKillerConfig config
    ) {
        this.killer = killer;
        this.settings = config;
    }

    @Override
    public boolean run() {
        if (isZero(settings.flickPrayer() ? 1 : 0)) {
            return constants[0] != 0;
        }

        if (isZero(Prayers.getPoints())) {
            return constants[0] != 0;
        }

        final Actor target = Players.getLocal().getInteracting();

        if (isNotNull(target)
            && isNonZero(target.hasAction(actions[constants[0]]) ? 1 : 0)) {
            final List prayers;

            if (isSameRef(settings.attackStyle(), AttackStyle.MELEE)) {
                prayers = Prayers.getMeleePrayer();
            } else if (isSameRef(settings.attackStyle(), AttackStyle.RANGE)) {
                prayers = Prayers.getRangePrayers();
            } else {
                prayers = Prayers.getMagePrayers();
            }

            return Prayers.flick(prayers);
        }

        if (isNonZero(Prayers.anyActive() ? 1 : 0)) {
            Prayers.disableAll();
            return constants[1] != 0;
        }

        return constants[0] != 0;
    }

    private boolean isNotNull(Object obj) {
        return obj != null;
    }

    private boolean isNonZero(int value) {
        return value != 0;
    }

    private boolean isZero(int value) {
        return value == 0;
    }
    private boolean isSameRef(Object obj1, Object obj2) {
        return obj1 == obj2;
    }

    private static String decodeString(String str, String seed) {
        str = new String(
                Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8
        );
        StringBuilder res = new StringBuilder();
        char[] seedChars = seed.toCharArray();
        int index = constants[0];
        for (char c : str.toCharArray()) {
            res.append(
                    (char) (c ^
                            seedChars[index %
                                    seedChars.length])
            );
            index += 1;
        }
        return String.valueOf(res);
    }

    private static void initActions() {
        actions = new String[constants[1]];
        actions[constants[0]] = decodeString("", "");
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = 0;
        constants[1] = '\001';
    }
}
