package com.lansavik.vaultbeacon;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.lansavik.vaultbeacon.config.VBConfig;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void firstStartCreatesTheFileAndSettingsReadItOrTheirDefaults() throws Exception {
        Game.level();
        try (CommentedFileConfig file = CommentedFileConfig.of(Game.CONFIG, TomlFormat.instance())) {
            file.load();
            assertEquals(1, file.<Integer>get("version.versionvalue"));
        }

        Files.writeString(Game.CONFIG, "[version]\nversionvalue = 1\n");
        VBConfig.reloadConfig();
        assertEquals(List.of(1, 3, 3, 1, 1, 2, 2, 4, 4), Game.settings());

        Files.writeString(Game.CONFIG, "[Settings]\nmaxJump = 7\nmaxRange = 9\n");
        VBConfig.reloadConfig();
        assertEquals(List.of(7, 3, 3, 1, 1, 2, 2, 4, 9), Game.settings());
        Game.resetConfig();
    }
}
