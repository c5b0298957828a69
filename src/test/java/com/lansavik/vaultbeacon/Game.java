package com.lansavik.vaultbeacon;

import com.lansavik.vaultbeacon.blocks.beacon.VaultBeaconBlockEntity;
import com.lansavik.vaultbeacon.config.VBConfig;
import com.mojang.authlib.GameProfile;

import iskallia.vault.init.ModBlocks;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.stream.Stream;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Starts the game once per test run, from a fresh config folder, and acts in it as a player.
 */
final class Game {
    static final Path CONFIG = Path.of("config/shift_mods/vaultbeacon/vaultbeacon-common.shift");
    private static int nextX;

    static ServerLevel level() {
        try {
            if (Main.server == null) {
                try (Stream<Path> old = Files.exists(Path.of("config")) ? Files.walk(Path.of("config")) : Stream.empty()) {
                    old.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
                }
                Main.load();
                // The first start corrects the new file and saves it in the background.
                holds("maxRange = 4");
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return Main.server.overworld;
    }

    static ServerPlayer join() {
        ServerPlayer player = new ServerPlayer(level(), new GameProfile(UUID.randomUUID(), "Tester"));
        Main.server.login(player);
        return player;
    }

    /** A spot of the overworld that no other test uses. */
    static BlockPos freshSpot() {
        nextX += 1000;
        return new BlockPos(nextX, 64, 0);
    }

    static Item item(String id) {
        level();
        return ForgeRegistries.ITEMS.getValue(VaultBeacon.id(id));
    }

    static ItemStack hold(ServerPlayer player, Item item) {
        ItemStack stack = new ItemStack(item);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    /** The player places a beacon against the given face of the block at pos. */
    static VaultBeaconBlockEntity placeBeacon(ServerPlayer player, BlockPos pos, Direction face) {
        hold(player, item("vault_beacon"));
        player.useItemOn(InteractionHand.MAIN_HAND, pos, face);
        return (VaultBeaconBlockEntity) player.f_19853_.m_7702_(pos.relative(face));
    }

    /** The player places a beacon against the given face of a vault stone block at a fresh spot. */
    static VaultBeaconBlockEntity placeBeaconOnStone(ServerPlayer player, Direction face) {
        BlockPos ground = freshSpot();
        set(ground, ModBlocks.VAULT_STONE);
        return placeBeacon(player, ground, face);
    }

    static void set(BlockPos pos, Block block) {
        level().m_7731_(pos, block.m_49966_(), 3);
    }

    /** Square layer k (1 to 4) of a beacon's base behind the facing, as the block at each spot. */
    static void layer(BlockPos beacon, Direction facing, int k, BiFunction<Integer, Integer, Block> block) {
        int axis = facing.stepX != 0 ? 0 : facing.stepY != 0 ? 1 : 2;
        for (int a = -k; a <= k; a++) {
            for (int b = -k; b <= k; b++) {
                int[] step = {0, 0, 0};
                step[(axis + 1) % 3] = a;
                step[(axis + 2) % 3] = b;
                set(beacon.offset(step[0] - facing.stepX * k, step[1] - facing.stepY * k, step[2] - facing.stepZ * k), block.apply(a, b));
            }
        }
    }

    static List<Integer> settings() {
        VBConfig.Settings s = VBConfig.SETTINGS;
        return List.of(s.MaxJump(), s.MaxSpeed(), s.MaxHaste(), s.MaxRegen(), s.MaxSaturation(), s.MaxResistance(), s.MaxStrength(), s.MaxReach(), s.MaxRange());
    }

    /** Runs an action that saves the config, and waits until the file, written in the background, holds the text. */
    static void saving(Runnable action, String expected) {
        try {
            Files.writeString(CONFIG, "");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        action.run();
        holds(expected);
    }

    /** Waits until the config file, written in the background, holds the text. */
    static void holds(String expected) {
        try {
            for (long end = System.nanoTime() + 5_000_000_000L; System.nanoTime() < end; Thread.sleep(5)) {
                if (Files.readString(CONFIG).contains(expected)) return;
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        throw new AssertionError("The config file never held " + expected);
    }

    static void resetConfig() {
        level();
        saving(VBConfig::resetConfig, "maxRange = 4");
    }

    /** Ticks the overworld up to and including its next beacon pulse. */
    static void pulse() {
        do {
            level().tick();
        } while (level().m_46467_() % 80 != 0);
    }
}
