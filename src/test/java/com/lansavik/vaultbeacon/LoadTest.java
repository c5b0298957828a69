/*
 * Checks that deleting the config file and starting the configs again writes the defaults. It also
 * checks that reloading a hand-edited file keeps valid values, falls back to defaults for
 * unreadable ones, and clamps ones that are too large before saving the result.
 */
package com.lansavik.vaultbeacon;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.lansavik.vaultbeacon.config.VBConfig;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class LoadTest {
    /**
     * Reads the file straight from disk as TOML, giving the version value followed by the nine
     * settings in order.
     */
    private static List<Object> onDisk() {
        try (CommentedFileConfig file = CommentedFileConfig.of(Game.CONFIG, TomlFormat.instance())) {
            file.load();
            return Stream.of("version.versionvalue", "Settings.maxJump", "Settings.maxSpeed", "Settings.maxHaste", "Settings.maxRegen", "Settings.maxSaturation",
                    "Settings.maxResistance", "Settings.maxStrength", "Settings.maxReach", "Settings.maxRange").map(file::get).toList();
        }
    }

    @Test
    void firstStartCreatesTheFileAndSettingsReadItOrTheirDefaults() throws Exception {
        Game.level();
        Files.delete(Game.CONFIG);
        VBConfig.initConfigs();
        Game.holds("maxRange = 4");
        assertEquals(List.of(1, 1, 3, 3, 1, 1, 2, 2, 4, 4), onDisk());
        assertEquals(List.of(1, 3, 3, 1, 1, 2, 2, 4, 4), Game.settings());

        // The text in maxJump falls back to 1, maxSpeed 6 is kept, and maxReach 999 is clamped to
        // 164 and written back; the rewritten file has no version value.
        Files.writeString(Game.CONFIG, "[Settings]\nmaxJump = \"two\"\nmaxSpeed = 6\nmaxReach = 999\n");
        VBConfig.reloadConfig();
        assertEquals(List.of(1, 6, 3, 1, 1, 2, 2, 164, 4), Game.settings());
        Game.holds("maxReach = 164");
        assertEquals(Arrays.asList(null, 1, 6, 3, 1, 1, 2, 2, 164, 4), onDisk());
        Game.resetConfig();
    }
}
