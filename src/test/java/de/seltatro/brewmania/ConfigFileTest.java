/*
 * Starts the host twice on one run folder: the first start writes the common config with its
 * sections, defaults and comments, the test edits the text, and the second start reads one edited
 * value and clamps an out-of-range one back into the file.
 */
package de.seltatro.brewmania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ConfigFileTest {

    @Test
    void missingFileIsWrittenEditedValueReadAndOutOfRangeCorrected() throws Exception {
        Path runDir = TestHost.runDir("config");
        Path file = runDir.resolve("config/brewmania-common.toml");

        // runDir has just deleted the folder, so there is no config file before this start.
        net.minecraft.server.MinecraftServer.start(runDir);
        String written = Files.readString(file);
        assertTrue(written.contains("[brewing]") && written.contains("millTime = 60"), written);
        assertTrue(written.contains("[effects]") && written.contains("blackoutTeleportRange = 50"), written);
        assertTrue(written.contains("Mill processing time in ticks"), written);

        // Plain text replacement: if either old string is not present exactly as written, nothing
        // changes and the later checks fail.
        Files.writeString(file, written.replace("millTime = 60", "millTime = 25")
                .replace("distillationTime = 300", "distillationTime = 999999"));
        net.minecraft.server.MinecraftServer.start(runDir);
        assertEquals(25, Config.MILL_TIME.getAsInt());
        // 999999 is above the range 1 to 72000, so it becomes 72000, in the file too.
        assertEquals(72000, Config.DISTILLATION_TIME.getAsInt());
        assertTrue(Files.readString(file).contains("distillationTime = 72000"));
    }
}
