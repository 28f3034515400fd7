// Stand-in for the host type com.mojang.serialization.DynamicOps.
package com.mojang.serialization;

/** Marks the data format a codec reads and writes; only {@link JsonOps} exists. */
public interface DynamicOps<T> {
}
