package app.combat.dragon;

import gg.squire.combat.SquireBlueDragonKillerConfig;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;

@Singleton
public class CombatReadiness {
    private final SquireBlueDragonKillerConfig settings;
    private NPC target;

    @Inject
    public CombatReadiness(SquireBlueDragonKillerConfig config) {
        this.settings = config;
    }

    public boolean isReady() {
        return settings.dragonLocation().getDestination().contains(Players.getLocal());
    }

    // The dragon held for the next attack: the first free one in the dragon area
    public NPC getTarget() {
        if (target == null) {
            final List<NPC> free = NPCs.getAll(
                (NPC npc) -> settings.dragonLocation().getDestination().contains(npc)
                    && npc.getInteracting() == null
            );
            target = free.isEmpty() ? null : free.get(0);
        }
        return target;
    }

    // The step to the spot is owed while a target is held
    public boolean shouldMove() {
        return target != null;
    }

    public void reset() {
        target = null;
    }
}
