// Stand-in for the host type net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket (no network: names its block entity).
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

public record ClientboundBlockEntityDataPacket(BlockEntity blockEntity) implements Packet<ClientGamePacketListener> {
    public static ClientboundBlockEntityDataPacket create(BlockEntity blockEntity) {
        // The game copies the update tag at creation; this keeps the live entity.
        return new ClientboundBlockEntityDataPacket(blockEntity);
    }
}
