package app.combat.dragon;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDesc;
import gg.squire.combat.SquireBlueDragonKillerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
    name = "Eating",
    priority = 130
)
public class EatTask extends Task {

    private static String[]actions;
    private static int[] constants;

    static {
        initConstants();
        initActions();
    }
    private final SquireBlueDragonKillerConfig settings;


    @Inject
    public EatTask(SquireBlueDragonKillerConfig config) {
        this.settings = config;
    }

    @Override
    public boolean run() {
        if (isPositive(
            compareDoubles(Combat.getHealthPercent(), settings.eatAt())
        )) {
            return constants[0] != 0;
        }

        final Item item = Inventory.getFirst(
            (Item testItem) -> {
                return testItem.hasAction(actions[constants[2]]);
            }
        );

        if (isNull(item)) {
            return constants[0] != 0;
        }

        item.interact(actions[constants[0]]);

        sleep(constants[1]);

        return constants[2] != 0;
    }

    private static int compareDoubles(double value1, double value2) {
        return value1 > value2 ? '\001' : value1 == value2 ? 0 : -1;
    }

    private boolean isNull(Object obj) {
        return obj == null;
    }

    private boolean isPositive(int value) {
        return value > 0;
    }

    private static String decryptString(String encryptedString, String keyStr) {
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyStr.getBytes(StandardCharsets.UTF_8)), constants[3]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[1], key);
            byte[] bytes = Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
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
        actions[constants[0]] = decryptString(
                "",
                ""
        );
        actions[constants[2]] = decodeString("", "");
    }

    private static void initConstants() {
        constants = new int[4];
        constants[0] = 0;
        constants[1] = '\002';
        constants[2] = '\001';
        constants[3] = '\b';
    }
}
