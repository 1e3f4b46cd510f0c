package app.combat.dragon;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDesc;
import gg.squire.client.util.Log;
import gg.squire.combat.SquireBlueDragonKiller;
import gg.squire.combat.SquireBlueDragonKillerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.ChatMessageType;
import net.runelite.api.NPC;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
    name = "Attacking Blue Dragon",
    priority = 5,
    register = true
)
public class AttackDragonTask extends Task {
    private final SquireBlueDragonKiller killer;
    private final SquireBlueDragonKillerConfig settings;
    private final CombatReadiness state;

    private static String[] messages;
    private static int[] constants;

    static {
        initConstants();
        initMessages();
    }

    @Inject
    public AttackDragonTask(
        SquireBlueDragonKiller killer,
        SquireBlueDragonKillerConfig config,
        CombatReadiness state
    ) {
        this.killer = killer;
        this.settings = config;
        this.state = state;
    }

    @Override
    public boolean run() {
        if (isNonZero(killer.isStopped() ? 1 : 0)) {
            return false;
        }

        if (isNonZero(killer.isDisabled() ? 1 : 0)) {
            killer.setDisabled(constants[0] != 0);
            return false;
        }

        if (isZero(shouldAttackDragon() ? 1 : 0)) {
            return false;
        }

        walkToDragon();
        return true;
    }

    @Subscribe
    private void onChatMessage(ChatMessage message) {
        if (isNotSameRef(message.getType(), ChatMessageType.GAMEMESSAGE)) {
            return;
        }

        if (isNonZero(
            message.getMessage().contains(messages[constants[0]]) ? 1 : 0
        )) {
            Log.info(messages[constants[1]]);
            killer.setDisabled(constants[1] != 0);
        }
    }

    private boolean isNotSameRef(Object obj1, Object obj2) {
        return obj1 != obj2;
    }

    private boolean isNonZero(int value) {
        return value != 0;
    }

    private boolean isZero(int value) {
        return value == 0;
    }


    // Compares the player's location with the configured spot by value
    private boolean isAtDragonLocation() {
        return Objects.equals(
            Players.getLocal().getWorldLocation(),
            settings.dragonLocation().getWorldPoint()
        );
    }

    private boolean isInCombat() {
        return !isNull(Players.getLocal().getInteracting())
            && (isNonZero(isNotMeleeStyle() ? 1 : 0) && isZero(isAtDragonLocation() ? 1 : 0)
            || isZero(isNotMeleeStyle() ? 1 : 0));
    }

    private boolean isNull(Object obj) {
        return obj == null;
    }

    private boolean hasNearbyDragon() {
        final List<NPC> nearbyDragons = NPCs.getAll(
            (NPC npc) -> {
                return !isNotSameRef(npc.getInteracting(), Players.getLocal());
            }
        );

        return isNonZero(isNotMeleeStyle() ? 1 : 0)
            && isZero(isAtDragonLocation() ? 1 : 0)
            && isZero(nearbyDragons.isEmpty() ? 1 : 0)
            && isZero(nearbyDragons
                .get(constants[0])
                .distanceTo(Players.getLocal())
            );
    }

    private boolean shouldAttackDragon() {
        return !hasNearbyDragon()
            && isNonZero(killer.getDragons().isEmpty() ? 1 : 0)
            && isNonZero(state.isReady() ? 1 : 0)
            && !isNull(state.getTarget())
            && !isInCombat();
    }

    private void walkToDragon() {
        // Non-melee styles first walk to the configured dragon location
        if (isNonZero(isNotMeleeStyle() ? 1 : 0)
            && isNonZero(state.shouldMove() ? 1 : 0)
            && isZero(isAtDragonLocation() ? 1 : 0)) {
            Movement.walkTo(settings.dragonLocation().getWorldPoint());
        }

        if (isZero(Movement.shouldWalk() ? 1 : 0)) {
            return;
        }

        state.reset();
    }

    private boolean isNotMeleeStyle() {
        return isNotSameRef(
            settings.attackStyle(),
            AttackStyle.MELEE
        ) ? (constants[1] & 1) != 0 : (constants[0] & 1) != 0;
    }

    private boolean isSameRef(Object obj1, Object obj2) {
        return obj1 == obj2;
    }

    private static String decryptString(String encryptedData, String secretKey) {
        try {
            // Create a secret key spec from the secret key
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), constants[3]), "DES");

            // Create a Cipher instance and initialize it for decryption
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], keySpec);

            // Decrypt the encrypted data
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static void initMessages() {
        messages = new String[constants[2]];
        messages[constants[0]] = decryptString("", "");
        messages[constants[1]] = decryptString("", "");
    }

    private static void initConstants() {
        constants = new int[4];
        constants[0] = (0x88 ^ 0xc3 ^ (0x14 ^ 0x4f)) & (-39 + 165 - 131 + 171 ^ '@' - 20 + 35 - 25 ^ -1);
        constants[1] = '\001';
        constants[2] = '\002';
        constants[3] = '\b';
    }
}
