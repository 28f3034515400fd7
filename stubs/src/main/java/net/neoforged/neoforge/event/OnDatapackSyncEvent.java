// Stand-in for the host type net.neoforged.neoforge.event.OnDatapackSyncEvent.
package net.neoforged.neoforge.event;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.Event;

/** Posted when a player joins (with that player) and after a reload (without one). */
public class OnDatapackSyncEvent extends Event {
    private final PlayerList playerList;
    private final ServerPlayer player;
    private final Set<RecipeType<?>> recipeTypes = new LinkedHashSet<>();

    public OnDatapackSyncEvent(PlayerList playerList, ServerPlayer player) {
        this.playerList = playerList;
        this.player = player;
    }

    public ServerPlayer getPlayer() {
        return player;
    }

    /**
     * Returns a list in this stub; NeoForge's version returns a stream of the same players.
     */
    public List<ServerPlayer> getRelevantPlayers() {
        return player != null ? List.of(player) : List.copyOf(playerList.getPlayers());
    }

    /** Asks for the recipes of these types to be sent to the relevant players. */
    public void sendRecipes(RecipeType<?>... types) {
        recipeTypes.addAll(List.of(types));
    }

    public Set<RecipeType<?>> getRecipeTypes() {
        return recipeTypes;
    }
}
