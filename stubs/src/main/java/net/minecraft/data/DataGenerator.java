// Stand-in for the host type net.minecraft.data.DataGenerator: hands the providers their pack output.
package net.minecraft.data;

import java.nio.file.Path;

public class DataGenerator {
    private final PackOutput vanillaPackOutput;

    DataGenerator(Path rootOutputFolder) {
        this.vanillaPackOutput = new PackOutput(rootOutputFolder);
    }

    public PackOutput getPackOutput() {
        return vanillaPackOutput;
    }
}
