/*
 * Drives the dragon tasks as one priority chain run on game ticks. startUp builds the five task
 * types through the injector, ordered from highest to lowest TaskDesc priority, and puts on the
 * event bus those whose TaskDesc asks for it. onGameTick then tries the tasks in that order and
 * stops at the first whose run() returns true, so at most one task acts per tick. shutDown
 * unregisters and clears the tasks; the flags and the dragon and banking queries are exposed
 * beside them.
 */
package gg.squire.combat;

import app.combat.dragon.AttackDragonTask;
import app.combat.dragon.EatTask;
import app.combat.dragon.FlickPrayerTask;
import app.combat.dragon.WalkToBankTask;
import app.combat.dragon.WalkToBlueDragonsTask;

import com.google.inject.Injector;
import com.google.inject.Provides;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDesc;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import javax.inject.Inject;

import net.runelite.api.NPC;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;

public class SquireBlueDragonKiller extends Plugin {
    @Inject
    private Injector injector;
    @Inject
    private EventBus eventBus;

    /**
     * Filled only by startUp, in priority order; it is empty before start and after shutDown, so
     * ticks then do nothing.
     */
    private final List<Task> tasks = new ArrayList<>();
    private boolean stopped = true;
    private boolean disabled;

    @Provides
    SquireBlueDragonKillerConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireBlueDragonKillerConfig.class);
    }

    @Override
    public void startUp() {
        // Negated priorities sort descending, e.g. 3, 1, 2 become -3, -1, -2 and run as 3, 2, 1.
        // Each type must carry @TaskDesc, or getAnnotation gives null and this throws.
        Stream.of(EatTask.class, FlickPrayerTask.class, AttackDragonTask.class,
                WalkToBankTask.class, WalkToBlueDragonsTask.class)
            .sorted(Comparator.comparingInt(type -> -type.getAnnotation(TaskDesc.class).priority()))
            .forEach(type -> tasks.add(injector.getInstance(type)));
        tasks.stream()
            .filter(task -> task.getClass().getAnnotation(TaskDesc.class).register())
            .forEach(eventBus::register);
        stopped = false;
    }

    @Subscribe
    public void onGameTick(GameTick tick) {
        for (Task task : tasks) {
            // A true result ends the tick, so lower tasks wait until every higher one returns
            // false.
            if (task.run()) {
                return;
            }
        }
    }

    @Override
    public void shutDown() {
        // Unregistering must come before clear, or registered tasks would keep getting events with
        // no reference left here.
        tasks.forEach(eventBus::unregister);
        tasks.clear();
        stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    // The dragons fighting the local player
    public List<NPC> getDragons() {
        // Compares by identity with the current local player, so dragons fighting anyone else are
        // left out.
        return NPCs.getAll((NPC npc) -> npc.getInteracting() == Players.getLocal());
    }

    public boolean needsBanking() {
        return Inventory.isFull();
    }
}
