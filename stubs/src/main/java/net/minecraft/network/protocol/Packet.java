// Stand-in for the host type net.minecraft.network.protocol.Packet (no network: a marker).
package net.minecraft.network.protocol;

public interface Packet<T> {
}
