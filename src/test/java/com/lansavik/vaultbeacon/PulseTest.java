/*
 * Checks how a beacon scans its base and applies effects on each pulse. beacon() builds full
 * square layers behind the facing, putting the given catalysts first, and places the owner's
 * beacon in front of them; litBeacon also fits a crystal. scan calls VaultBeaconHelper.updateBase
 * directly, so levels can be read without ticking. The effect tests instead tick the overworld
 * until Game.pulse reaches a tick divisible by 80. Each test starts from default settings and a
 * new owner.
 */
package com.lansavik.vaultbeacon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lansavik.vaultbeacon.blocks.beacon.VaultBeaconBlockEntity;
import com.lansavik.vaultbeacon.blocks.beacon.VaultBeaconHelper;
import com.lansavik.vaultbeacon.config.VBConfig;

import iskallia.vault.init.ModBlocks;
import iskallia.vault.init.ModItems;
import iskallia.vault.util.PlayerReference;
import iskallia.vault.world.data.PlayerResearchesData;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PulseTest {
    private ServerPlayer owner;

    @BeforeEach
    void defaults() {
        Game.resetConfig();
        owner = Game.join();
    }

    /** A full base of vault diamond blocks behind the facing, the catalysts first in layer 1, and the owner's beacon on it. */
    private VaultBeaconBlockEntity beacon(Direction facing, int layers, Block... catalysts) {
        BlockPos spot = Game.freshSpot();
        // The one-element array lets the lambda advance through catalysts in the order Game.layer
        // visits spots. Layer 1 is 3 by 3, so up to nine catalysts fit there; any more spill into
        // layer 2.
        int[] next = {0};
        for (int k = 1; k <= layers; k++) {
            Game.layer(spot, facing, k, (a, b) -> next[0] < catalysts.length ? catalysts[next[0]++] : ModBlocks.VAULT_DIAMOND_BLOCK);
        }
        // Clicking the facing side of layer 1's centre block puts the beacon exactly at spot, so
        // layer k lies k steps behind it.
        return Game.placeBeacon(owner, spot.offset(-facing.stepX, -facing.stepY, -facing.stepZ), facing);
    }

    private VaultBeaconBlockEntity litBeacon(Block... catalysts) {
        VaultBeaconBlockEntity beacon = beacon(Direction.UP, 1, catalysts);
        Game.hold(owner, ModItems.VAULT_CRYSTAL);
        owner.useItemOn(InteractionHand.MAIN_HAND, beacon.m_58899_(), Direction.UP);
        return beacon;
    }

    private static int scan(VaultBeaconBlockEntity beacon) {
        BlockPos pos = beacon.m_58899_();
        // Returns the number of complete layers found, and leaves the catalyst levels and flags on
        // the entity's fields.
        return VaultBeaconHelper.updateBase(beacon.m_58904_(), pos.x(), pos.y(), pos.z(), beacon);
    }

    private static ServerPlayer nearby(VaultBeaconBlockEntity beacon, int dx) {
        ServerPlayer player = Game.join();
        BlockPos pos = beacon.m_58899_();
        // Places a new player dx blocks along x from the beacon, centred on the block's x and z.
        player.setPos(pos.x() + dx + 0.5, pos.y(), pos.z() + 0.5);
        return player;
    }

    @Test
    void everyEightyTicksPlayersInRangeGetTheEffects() {
        VaultBeaconBlockEntity beacon = litBeacon(VBRegistry.IRON_HASTE_CATALYST);
        // Stopping one tick before a pulse lets both players join before it; the next tick is the
        // pulse. The player 19 blocks away gets amplifier 0 for 300 ticks, while the one 25 away
        // gets nothing.
        do {
            Game.level().tick();
        } while (Game.level().m_46467_() % 80 != 79);
        ServerPlayer near = nearby(beacon, 19);
        ServerPlayer far = nearby(beacon, 25);
        Game.level().tick();
        MobEffectInstance haste = near.getEffect(MobEffects.f_19598_);
        assertEquals(0, haste.getAmplifier());
        assertEquals(300, haste.getDuration());
        assertNull(near.getEffect(MobEffects.f_19603_));
        assertNull(far.getEffect(MobEffects.f_19598_));
        assertSame(SoundEvents.f_11737_, Game.level().sounds.get(Game.level().sounds.size() - 1));
    }

    @Test
    void everyFacingScansCompleteLayersBehindItUntilOneIsBroken() {
        for (Direction facing : Direction.values()) {
            VaultBeaconBlockEntity beacon = beacon(facing, 3, VBRegistry.BLACK_JUMP_CATALYST);
            assertEquals(3, scan(beacon), facing.name());
            assertEquals(1, beacon.jumpLevel, facing.name());
            // A block of layer 2 goes missing: layer 3 behind it no longer counts, nor does a
            // catalyst that layer 2 holds after the gap.
            Game.layer(beacon.m_58899_(), facing, 2, (a, b) -> a == 1 && b == 1 ? Blocks.f_50016_ : a == 2 && b == 2 ? VBRegistry.BLACK_SPEED_CATALYST : ModBlocks.VAULT_DIAMOND_BLOCK);
            assertEquals(1, scan(beacon), facing.name());
            assertEquals(0, beacon.speedLevel, facing.name());
        }
    }

    @Test
    void catalystsRaiseTheirLevelUpToTheConfiguredCap() {
        Block haste = VBRegistry.STEEL_HASTE_CATALYST;
        // Five haste catalysts under the default cap of 3 give level 3. Lowering the cap to 2 and
        // scanning again gives 2, so the cap is applied at scan time.
        VaultBeaconBlockEntity beacon = beacon(Direction.UP, 1, haste, haste, haste, haste, haste, VBRegistry.DIAMOND_REACH_CATALYST);
        scan(beacon);
        assertEquals(3, beacon.hasteLevel);
        assertEquals(1, beacon.reachLevel);
        VBConfig.SETTINGS.setMaxHaste(2);
        scan(beacon);
        assertEquals(2, beacon.hasteLevel);
    }

    @Test
    void rangeCatalystsWidenTheRadiusButEnableNoEffect() {
        // A range catalyst alone sets rangeLevel 1 but leaves catalystsFound false, so a player
        // standing at that beacon gets nothing. Paired with a speed catalyst, the effect reaches a
        // player 30 blocks away.
        VaultBeaconBlockEntity rangeOnly = litBeacon(VBRegistry.IRON_RANGE_CATALYST);
        scan(rangeOnly);
        assertEquals(1, rangeOnly.rangeLevel);
        assertFalse(rangeOnly.catalystsFound);
        ServerPlayer besideRangeOnly = nearby(rangeOnly, 0);
        VaultBeaconBlockEntity widened = litBeacon(VBRegistry.IRON_RANGE_CATALYST, VBRegistry.IRON_SPEED_CATALYST);
        ServerPlayer thirtyAway = nearby(widened, 30);
        Game.level().tick();
        Game.pulse();
        assertNull(besideRangeOnly.getEffect(MobEffects.f_19596_));
        assertEquals(0, thirtyAway.getEffect(MobEffects.f_19596_).getAmplifier());
    }

    @Test
    void noEffectsWithoutACrystal() {
        // No crystal is fitted, so the regen catalyst gives the player at the beacon nothing after
        // a pulse.
        VaultBeaconBlockEntity beacon = beacon(Direction.UP, 1, VBRegistry.IRON_REGEN_CATALYST);
        ServerPlayer near = nearby(beacon, 0);
        Game.level().tick();
        Game.pulse();
        assertNull(near.getEffect(MobEffects.f_19605_));
    }

    @Test
    void aLockedBeaconServesItsOwnerAndTheOwnersTeamOnly() {
        VaultBeaconBlockEntity beacon = litBeacon(VBRegistry.BLACK_STRENGTH_CATALYST);
        // The owner stands at the beacon, a future teammate one block away and a rival two away.
        owner.setPos(beacon.m_58899_().x(), beacon.m_58899_().y(), beacon.m_58899_().z());
        ServerPlayer member = nearby(beacon, 1);
        ServerPlayer rival = nearby(beacon, 2);
        Game.hold(owner, VBRegistry.SECURITY_KEY);
        // The owner's key locks the beacon, and the rival's key leaves it locked, so only the
        // owner's use toggles it.
        owner.useItemOn(InteractionHand.MAIN_HAND, beacon.m_58899_(), Direction.UP);
        assertTrue(beacon.isLocked());
        Game.hold(rival, VBRegistry.SECURITY_KEY);
        rival.useItemOn(InteractionHand.MAIN_HAND, beacon.m_58899_(), Direction.UP);
        assertTrue(beacon.isLocked());
        // While the beacon is locked and nobody has a team, only the owner receives the effect.
        Game.pulse();
        assertEquals(0, owner.getEffect(MobEffects.f_19600_).getAmplifier());
        assertNull(member.getEffect(MobEffects.f_19600_));

        PlayerResearchesData teams = PlayerResearchesData.get(Game.level());
        // Once the owner and member share a research team, the member is served, and the rival,
        // who is on another team, still is not.
        teams.addTeam(new PlayerReference(owner.m_142081_(), "owner"), new PlayerReference(member.m_142081_(), "member"));
        teams.addTeam(new PlayerReference(rival.m_142081_(), "rival"), new PlayerReference(UUID.randomUUID(), "other"));
        Game.pulse();
        assertEquals(0, member.getEffect(MobEffects.f_19600_).getAmplifier());
        assertNull(rival.getEffect(MobEffects.f_19600_));

        // A second use of the key the owner still holds unlocks the beacon, so the rival receives
        // the effect too.
        owner.useItemOn(InteractionHand.MAIN_HAND, beacon.m_58899_(), Direction.UP);
        Game.pulse();
        assertEquals(0, rival.getEffect(MobEffects.f_19600_).getAmplifier());
    }
}
