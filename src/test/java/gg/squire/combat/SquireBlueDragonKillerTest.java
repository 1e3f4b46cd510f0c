/*
 * Tests the plugin end to end in a small static world that @BeforeEach rebuilds. Each test starts
 * with the player inside the dragon area near one free dragon, one lobster, full health and no
 * prayers, with the plugin started and registered. It then posts ticks and checks the player's
 * tile, the prayers and what the tasks print to System.err. The reset matters because Players,
 * NPCs, Inventory, Combat and Prayers keep their state in statics across tests.
 */
package gg.squire.combat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.combat.dragon.AttackStyle;
import app.combat.dragon.CombatReadiness;

import com.google.inject.Guice;
import com.google.inject.Injector;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.List;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Prayers;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SquireBlueDragonKillerTest {
    /**
     * Inside the dragon area (x 2890 to 2929, y 9790 to 9819, plane 0), but not on the standing
     * spot.
     */
    private static final WorldPoint IN_AREA = new WorldPoint(2900, 9800, 0);
    /**
     * Equals the dragon location's standing tile, so a ranged or magic walk lands here.
     */
    private static final WorldPoint SPOT = new WorldPoint(2915, 9808, 0);
    /**
     * Outside both the dragon area and the bank area.
     */
    private static final WorldPoint OUTSIDE = new WorldPoint(3000, 3000, 0);

    private SquireBlueDragonKiller plugin;
    private Injector injector;
    private EventBus eventBus;
    private ConfigManager configManager;
    private Player player;
    private NPC dragon;

    @BeforeEach
    void startInASmallWorld() {
        player = new Player("Player", IN_AREA);
        dragon = new NPC("Blue dragon", new WorldPoint(2905, 9810, 0), "Attack");
        Players.setLocal(player);
        NPCs.setAll(List.of(dragon));
        Inventory.setItems(List.of(new Item("Lobster", "Eat")));
        Combat.setHealthPercent(100);
        Prayers.setPoints(50);
        Prayers.disableAll();

        plugin = new SquireBlueDragonKiller();
        // A new injector per test gives a new ConfigManager and EventBus, so no setting or
        // subscription carries over between tests.
        injector = Guice.createInjector(plugin);
        eventBus = injector.getInstance(EventBus.class);
        configManager = injector.getInstance(ConfigManager.class);
        plugin.startUp();
        eventBus.register(plugin);
    }

    private void tick() {
        eventBus.post(new GameTick());
    }

    /**
     * Captures System.err while the action runs and restores it in finally even if the action
     * throws. The bus prints failing handlers' stack traces there, so the text names the method
     * that failed.
     */
    private String errorsOf(Runnable action) {
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setErr(new PrintStream(captured, true));
        try {
            action.run();
        } finally {
            System.setErr(err);
        }
        return captured.toString();
    }

    @Test
    void startRunsTheHighestTaskThatActsAndShutDownStopsThem() {
        configManager.setConfiguration("flickPrayer", true);
        Prayers.flick(Prayers.getRangePrayers());
        ChatMessage gameMessage = new ChatMessage(ChatMessageType.GAMEMESSAGE, "text");

        // The first tick's acting task turns the prayer off without moving the player; the walk to
        // SPOT comes on the second tick, since only one task acts per tick.
        tick();
        assertFalse(Prayers.anyActive());
        assertEquals(IN_AREA, player.getWorldLocation());
        tick();
        assertEquals(SPOT, player.getWorldLocation());
        // A game message reaches AttackDragonTask's registered handler, which fails, and the stack
        // trace names it.
        assertTrue(errorsOf(() -> eventBus.post(gameMessage)).contains("AttackDragonTask.onChatMessage"));

        // The tasks leave the bus, but the plugin stays registered; its onGameTick now loops over
        // an empty list, so nothing moves or prints.
        plugin.shutDown();
        player.setWorldLocation(IN_AREA);
        tick();
        assertEquals(IN_AREA, player.getWorldLocation());
        assertEquals("", errorsOf(() -> eventBus.post(gameMessage)));
    }

    @Test
    void settingsReachTheTasksMeleeDoesNotWalk() {
        configManager.setConfiguration("attackStyle", AttackStyle.MELEE);
        tick();
        assertEquals(IN_AREA, player.getWorldLocation());
        // CombatReadiness is a singleton shared with the tasks; false means no target is held.
        assertFalse(injector.getInstance(CombatReadiness.class).shouldMove());
    }

    @Test
    void eatingStopsShortAtTheHiddenFoodActionSoNoItemIsEaten() {
        // Health 10 is below the default eatAt of 50, yet the player reaches SPOT on this tick, so
        // eating did not end the chain.
        Combat.setHealthPercent(10);
        tick();
        assertEquals(SPOT, player.getWorldLocation());
    }

    @Test
    void prayerIsSwitchedOffNotFlickedSinceTheTargetActionIsHidden() {
        configManager.setConfiguration("flickPrayer", true);
        Prayers.flick(Prayers.getRangePrayers());
        // At zero points the prayer is left on; once points return and the player fights the
        // dragon, the next tick turns it off.
        Prayers.setPoints(0);
        tick();
        assertTrue(Prayers.anyActive());

        Prayers.setPoints(50);
        player.setInteracting(dragon);
        tick();
        assertFalse(Prayers.anyActive());
    }

    @Test
    void attackWalksRangedToTheSpotOnlyWhenNotDisabledNorFought() {
        plugin.setDisabled(true);
        tick();
        assertEquals(IN_AREA, player.getWorldLocation());

        // A dragon fighting the player keeps it from being chosen as free, so no walk happens.
        dragon.setInteracting(player);
        tick();
        assertEquals(IN_AREA, player.getWorldLocation());

        dragon.setInteracting(null);
        tick();
        assertEquals(SPOT, player.getWorldLocation());
        // The walk has released the held target, leaving nothing for shouldMove to report.
        assertFalse(injector.getInstance(CombatReadiness.class).shouldMove());
    }

    @Test
    void rangedPlayerOnAnEqualSpotIsNotSentWalking() {
        // A new but equal point: assertSame shows no walk replaced it, since a walk would store
        // the SPOT instance.
        WorldPoint onSpot = new WorldPoint(SPOT.x(), SPOT.y(), SPOT.plane());
        player.setWorldLocation(onSpot);
        tick();
        assertSame(onSpot, player.getWorldLocation());
    }

    @Test
    void chatHandlerIgnoresAMessageThatIsNotAGameMessage() {
        // Only game messages reach the failing handler; this leaves no error and the plugin
        // enabled.
        String errors = errorsOf(() -> eventBus.post(new ChatMessage(ChatMessageType.PUBLICCHAT, "text")));
        assertEquals("", errors);
        assertFalse(plugin.isDisabled());
    }

    @Test
    void walkingToTheBankStopsShortAtTheHiddenItemNameOutsideTheBank() {
        // Twenty-eight entries make Inventory.isFull, and so needsBanking, true; the hides carry
        // no actions.
        Inventory.setItems(Collections.nCopies(28, new Item("Blue dragonhide")));
        player.setWorldLocation(OUTSIDE);
        // Outside the bank the walk fails inside walkToBank, and the player stays put.
        assertTrue(errorsOf(this::tick).contains("WalkToBankTask.walkToBank"));
        assertEquals(OUTSIDE, player.getWorldLocation());

        // (2945, 3370) lies inside the 5 by 5 bank area from (2943, 3368), so no walk is tried and
        // nothing fails.
        WorldPoint inBank = new WorldPoint(2945, 3370, 0);
        player.setWorldLocation(inBank);
        assertEquals("", errorsOf(this::tick));
        assertEquals(inBank, player.getWorldLocation());
    }

    @Test
    void walkingToTheDragonsStopsShortAtTheHiddenItemAction() {
        // Away from the dragons, with just the lobster and its Eat action, the walk ends quietly
        // and the player does not move.
        player.setWorldLocation(OUTSIDE);
        assertEquals("", errorsOf(this::tick));
        assertEquals(OUTSIDE, player.getWorldLocation());
    }
}
