package gg.squire.combat;

import java.util.List;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;

public class SquireBlueDragonKiller {
    private boolean stopped = true;
    private boolean disabled;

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
        return NPCs.getAll((NPC npc) -> npc.getInteracting() == Players.getLocal());
    }

    public boolean needsBanking() {
        return Inventory.isFull();
    }
}
