// Stand-in for the host type net.minecraft.util.profiling.ProfilerFiller (no profiler: inert).
package net.minecraft.util.profiling;

public interface ProfilerFiller {
    ProfilerFiller INACTIVE = new ProfilerFiller() {
    };
}
