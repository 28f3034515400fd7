// Stand-in for the host type net.neoforged.neoforge.network.handling.IPayloadContext.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    /** Runs the task on the receiving side's main thread queue. */
    CompletableFuture<Void> enqueueWork(Runnable task);

    Player player();
}
