// Stand-in for the host type net.minecraft.core.HolderLookup.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface HolderLookup<T> {
    Holder.Reference<T> getOrThrow(ResourceKey<T> key);

    interface RegistryLookup<T> extends HolderLookup<T> {
    }

    /** Looks registries up by key; the host's provider serves its built-in registries. */
    interface Provider {
        <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey);

        Provider BUILT_IN = new Provider() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
                return (RegistryLookup<T>) BuiltInRegistries.byKey((ResourceKey<Registry<Object>>) (ResourceKey<?>) registryKey);
            }
        };
    }
}
