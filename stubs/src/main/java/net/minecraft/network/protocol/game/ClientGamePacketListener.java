// Stand-in for the host type net.minecraft.network.protocol.game.ClientGamePacketListener (no network: a marker).
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
