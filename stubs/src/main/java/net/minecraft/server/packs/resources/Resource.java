// Stand-in for the host type net.minecraft.server.packs.resources.Resource.
package net.minecraft.server.packs.resources;

/** One data file: the pack it came from and its text. */
public record Resource(String sourceName, String content) {
}
