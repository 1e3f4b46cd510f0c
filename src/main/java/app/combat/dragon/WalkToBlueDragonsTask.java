package app.combat.dragon;

import com.google.inject.Inject;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDesc;
import gg.squire.combat.SquireBlueDragonKiller;
import gg.squire.combat.SquireBlueDragonKillerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Walking To Blue Dragons")
public class WalkToBlueDragonsTask extends Task {
  private final SquireBlueDragonKillerConfig config;
  private final CombatReadiness status;
  private final SquireBlueDragonKiller killer;

  @Inject
  public WalkToBlueDragonsTask(SquireBlueDragonKillerConfig config,
                               CombatReadiness status, SquireBlueDragonKiller killer) {
    this.config = config;
    this.status = status;
    this.killer = killer;
  }

  @Override
  public boolean run() {
    if (isNonZero(this.shouldAbort() ? 1 : 0)) {
      return (4 & ((2 & "".length()) ^ "  ".length() ^ -" ".length())) <= 0;
    }

    this.walkToBlueDragons();
    return intConstants[1] != 0;
  }

  // True when walking to the dragons should not happen right now
  private boolean shouldAbort() {
    return (isNonZero(this.killer.needsBanking() ? 1 : 0) && !isZero(this.isInBank() ? 1 : 0)) ||
        !isZero(this.isCombatReady() ? 1 : 0) ||
        !isZero(this.isFullWithoutItemAction() ? 1 : 0) ||
        isZero(Inventory.contains(i -> i.hasAction(new String[]{stringConstants[1]})) ? 1 : 0) ?
        " ".length() != 0 : (" ".length() & ~" ".length()) != 0;
  }

  private boolean isInBank() {
    return this.config.bankLocation().getArea().contains(Players.getLocal());
  }

  private boolean isCombatReady() {
    return this.status.isReady();
  }

  private boolean isFullWithoutItemAction() {
    return isNonZero(Inventory.isFull() ? 1 : 0) &&
        isZero(Inventory.contains(i ->
            i.hasAction(new String[]{stringConstants[0]})
        ) ? 1 : 0) ? " ".length() != 0 :
        (" ".length() & ~" ".length()) != 0;
  }

  private void walkToBlueDragons() {
    if (isZero(Movement.shouldWalk() ? 1 : 0)) {
      return;
    }
    Movement.walkTo(config.dragonLocation().getDestination());
  }

  private static String decryptDesHashed(String ciphertext, String key) {
    try {
      SecretKeySpec sks =
          new SecretKeySpec(
              Arrays.copyOf(
                  MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                  intConstants[3]),
              "DES");
      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(intConstants[2], sks);
      return new String(
          cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))),
          StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  private static void initStringConstants() {
    stringConstants = new String[intConstants[2]];
    stringConstants[intConstants[0]] = decryptDesHashed("", "");
    stringConstants[intConstants[1]] = decryptDesHashed("", "");
  }

  static {
    WalkToBlueDragonsTask.initIntConstants();
    WalkToBlueDragonsTask.initStringConstants();
  }

  private static boolean isZero(int n) {
    return n == 0;
  }

  private static boolean isNonZero(int n) {
    return n != 0;
  }

  private static void initIntConstants() {
    intConstants = new int[4];
    intConstants[0] = (65 + 35 - -15 + 138 ^ 132 + 105 - 216 + 160)
        & (0x7f ^ 0x37 ^ (0xd1 ^ 0xc0) & ~(0x9e ^ 0x8f) ^ -" ".length());
    intConstants[1] = " ".length();
    intConstants[2] = "  ".length();
    intConstants[3] = 0xe7 ^ 0xbc ^ (0xe31 ^ 0xe62) & 0xff;
  }

  private static String[] stringConstants;
  private static int[] intConstants;
}
