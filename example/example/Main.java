/*
 * Runs the plugin once by hand. It builds a Guice injector from the plugin, sets two settings by
 * name, and fills the static world with a player, two free dragons, food and a teleport item at
 * 40% health with the mage prayer on. Then it starts the plugin, registers it on the bus, posts
 * three ticks and one public chat message, and tears down. startUp has to come before the ticks,
 * or onGameTick finds an empty task list and nothing acts.
 */
package example;

import app.combat.dragon.AttackStyle;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.squire.combat.SquireBlueDragonKiller;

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

// Does the client's part: starts the plugin in a small world and posts a few game ticks
public class Main {
    public static void main(String[] args) {
        SquireBlueDragonKiller plugin = new SquireBlueDragonKiller();
        // The plugin is its own Guice module, so this injector can also build the tasks and serve
        // the settings through provideConfig.
        Injector injector = Guice.createInjector(plugin);
        ConfigManager configManager = injector.getInstance(ConfigManager.class);
        // Keys are the settings interface's method names, set on the injector's single
        // ConfigManager, so "attackStyle" overrides attackStyle().
        configManager.setConfiguration("attackStyle", AttackStyle.MAGIC);
        configManager.setConfiguration("flickPrayer", true);

        Player player = new Player("Player", new WorldPoint(2900, 9800, 0));
        Players.setLocal(player);
        NPCs.setAll(List.of(
            new NPC("Blue dragon", new WorldPoint(2905, 9810, 0), "Attack"),
            new NPC("Blue dragon", new WorldPoint(2920, 9815, 0), "Attack")
        ));
        Inventory.setItems(List.of(new Item("Lobster", "Eat"), new Item("Falador teleport", "Break")));
        Combat.setHealthPercent(40);
        Prayers.setPoints(50);
        Prayers.flick(Prayers.getMagePrayers());

        EventBus eventBus = injector.getInstance(EventBus.class);
        plugin.startUp();
        eventBus.register(plugin);
        for (int tick = 1; tick <= 3; tick++) {
            // The location is printed before each tick, so a move made on tick n first shows on
            // tick n+1.
            System.out.println("Tick " + tick + ": the player is at " + player.getWorldLocation());
            eventBus.post(new GameTick());
        }
        eventBus.post(new ChatMessage(ChatMessageType.PUBLICCHAT, "Hello"));
        // Unregistering before shutDown stops further events from reaching a plugin whose task
        // list is about to be cleared.
        eventBus.unregister(plugin);
        plugin.shutDown();
    }
}
