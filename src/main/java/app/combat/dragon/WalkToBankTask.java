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

@TaskDesc(name = "Walking To Bank")
public class WalkToBankTask extends Task {
  private final SquireBlueDragonKillerConfig config;
  private final SquireBlueDragonKiller killer;

  @Inject
  public WalkToBankTask(SquireBlueDragonKiller killer, SquireBlueDragonKillerConfig config) {
    this.killer = killer;
    this.config = config;
  }

  @Override
  public boolean run() {
    if (isZero(killer.needsBanking() ? 1 : 0)) {
      return (4 & ((2 & "".length()) ^ -" ".length())) <= 0;
    }
    if (isNonZero(this.isInBank() ? 1 : 0)) {
      return (4 & (("  ".length() & ~"  ".length()) ^ -" ".length())) <= 0;
    }
    this.walkToBank();
    return intConstants[1] != 0;
  }

  private boolean isInBank() {
    return this.config.bankLocation().getArea().contains(Players.getLocal());
  }

  private void walkToBank() {
    if (isZero(Movement.shouldWalk() ? 1 : 0)) {
      return;
    }
    // Use a matching inventory item if one is present, otherwise walk there
    if (isNonZero(Inventory.contains(i -> i.getName().contains(stringConstants[2])) ? 1 : 0)) {
      Inventory.getFirst(i -> i.getName().contains(stringConstants[1])).interact(stringConstants[0]);
      return;
    }
    Movement.walkTo(this.config.bankLocation().getArea());
  }

  private static String decryptDesHashed(String ciphertext, String key) {
    try {
      SecretKeySpec sks = new SecretKeySpec(Arrays.copyOf(
          MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[4]), "DES");
      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(intConstants[2], sks);
      return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))),
          StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  // Base64-decodes the input and XORs it with the repeating key
  private static String xorDecode(String ciphertext, String key) {
    ciphertext = new String(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8)),
        StandardCharsets.UTF_8);
    StringBuilder decoded = new StringBuilder();
    char[] keyChars = key.toCharArray();
    int keyIndex = intConstants[0];
    for (char c : ciphertext.toCharArray()) {
      decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
      ++keyIndex;
    }
    return String.valueOf(decoded);
  }

  private static String decryptDesUnkeyed(String ciphertext, String key) {
    try {
      SecretKeySpec sks = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
          "");
      Cipher cipher = Cipher.getInstance("");
      cipher.init(intConstants[2], sks);
      return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))),
          StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  private static void initStringConstants() {
    stringConstants = new String[intConstants[3]];
    stringConstants[intConstants[0]] = decryptDesHashed("", "");
    stringConstants[intConstants[1]] = xorDecode("", "");
    stringConstants[intConstants[2]] = decryptDesUnkeyed("", "");
  }

  static {
    WalkToBankTask.initIntConstants();
    WalkToBankTask.initStringConstants();
  }

  private static boolean isZero(int n) {
    return n == 0;
  }

  private static boolean isNonZero(int n) {
    return n != 0;
  }

  private static boolean isLess(int n, int n2) {
    return n < n2;
  }

  private static void initIntConstants() {
    intConstants = new int[5];
    intConstants[0] = (86 + 34 - 34 + 74 ^ 157 + 118 - 167 + 85) & (0x75 ^ 0x17 ^ "   ".length() ^ -" ".length());
    intConstants[1] = " ".length();
    intConstants[2] = "  ".length();
    intConstants[3] = " ".length() + "  ".length();
    intConstants[4] = 0x96 ^ 0xb9 ^ (0xe6 ^ 0xc1);
  }

  private static String[] stringConstants;
  private static int[] intConstants;
}
