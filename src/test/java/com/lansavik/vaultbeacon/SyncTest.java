/*
 * Tests how the mod's nine maximum settings reach players: a joining player's side takes the
 * server's values in memory without rewriting the config file, and the reload command rereads an
 * edited file, needs permission level two and pushes the result to connected players. Settings
 * live in the static VBConfig.SETTINGS, so each test first calls Game.resetConfig.
 */
package com.lansavik.vaultbeacon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lansavik.vaultbeacon.config.VBConfig;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SyncTest {
    @BeforeEach
    void defaults() {
        Game.resetConfig();
    }

    /**
     * Sets the maxima in a fixed order (jump, speed, haste, regen, saturation, resistance,
     * strength, reach, range), and the first test expects Game.settings() to list them in that
     * order; fewer than nine values throw ArrayIndexOutOfBoundsException.
     */
    private static void setAll(int... values) {
        VBConfig.Settings s = VBConfig.SETTINGS;
        s.setMaxJump(values[0]);
        s.setMaxSpeed(values[1]);
        s.setMaxHaste(values[2]);
        s.setMaxRegen(values[3]);
        s.setMaxSaturation(values[4]);
        s.setMaxResistance(values[5]);
        s.setMaxStrength(values[6]);
        s.setMaxReach(values[7]);
        s.setMaxRange(values[8]);
    }

    @Test
    void aJoiningPlayersSideTakesTheServersSettingsInMemory() throws Exception {
        setAll(5, 6, 7, 8, 9, 10, 11, 12, 13);
        // Snapshot taken after the server values are set, so the final check shows that syncing
        // did not write the file.
        String onDisk = Files.readString(Game.CONFIG);
        ServerPlayer joining = Game.join();
        // Until the message arrives the joining side keeps values of its own.
        setAll(0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Ticking joining.f_8906_.f_9742_ delivers the pending message, which replaces the zeros
        // set just before with the server's values.
        joining.f_8906_.f_9742_.tick();
        assertEquals(List.of(5, 6, 7, 8, 9, 10, 11, 12, 13), Game.settings());
        assertEquals(onDisk, Files.readString(Game.CONFIG));
    }

    @Test
    void reloadReadsTheEditedFileSendsItToAllPlayersAndNeedsOpLevelTwo() throws Exception {
        ServerPlayer other = Game.join();
        other.f_8906_.f_9742_.tick();
        // Edits the file directly, so only a reload can make the change visible; the replace
        // relies on the reset file holding maxHaste = 3.
        Files.writeString(Game.CONFIG, Files.readString(Game.CONFIG).replace("maxHaste = 3", "maxHaste = 9"));
        // Level one fails the command's requirement, so the dispatcher rejects it as unknown and
        // the setting stays at 3.
        assertThrows(CommandSyntaxException.class, () -> Main.server.commands.execute("vaultbeacon reload", new CommandSourceStack(Main.player, 1)));
        assertEquals(3, VBConfig.SETTINGS.MaxHaste());

        CommandSourceStack source = new CommandSourceStack(Main.player, 2);
        assertEquals(1, Main.server.commands.execute("vaultbeacon reload", source));
        assertEquals("[VB] Configs reloaded!", source.successes.get(0).getString());
        assertEquals(9, VBConfig.SETTINGS.MaxHaste());
        // Client and server share one VBConfig.SETTINGS in this process, so the reload's message
        // is seen by setting 4 and letting its delivery put 9 back.
        VBConfig.SETTINGS.setMaxHaste(4);
        other.f_8906_.f_9742_.tick();
        assertEquals(9, VBConfig.SETTINGS.MaxHaste());
    }
}
