/*
 * Checks how the beacon block answers a server player's actions: placement, fitting and taking
 * back crystals, breaking, catalyst hiding, rotation, and the tags it saves and sends. Before each
 * test, placeBeaconOnVaultStone creates a new player and places a beacon on the top face of vault
 * stone at a fresh spot, so no test sees blocks that another left behind. fitCrystal goes through
 * the player's useItemOn with the main hand, whereas use calls the block directly so the test can
 * choose the hand.
 */
package com.lansavik.vaultbeacon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lansavik.vaultbeacon.blocks.VaultBeaconCatalyst;
import com.lansavik.vaultbeacon.blocks.beacon.VaultBeaconBlock;
import com.lansavik.vaultbeacon.blocks.beacon.VaultBeaconBlockEntity;
import com.mojang.authlib.GameProfile;

import iskallia.vault.init.ModBlocks;
import iskallia.vault.init.ModItems;
import iskallia.vault.world.data.ServerVaults;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BeaconTest {
    /**
     * These are set again before each test; pos is read from the placed beacon, and every later
     * click and block check targets it.
     */
    private ServerPlayer player;
    private VaultBeaconBlockEntity beacon;
    private BlockPos pos;

    @BeforeEach
    void placeBeaconOnVaultStone() {
        player = Game.join();
        beacon = Game.placeBeaconOnStone(player, Direction.UP);
        pos = beacon.m_58899_();
    }

    /** Right-clicks the beacon block itself, giving its answer. */
    private InteractionResult use(InteractionHand hand) {
        // Calls m_6227_ on the registered block with a top-face hit at pos, skipping the player's
        // useItemOn, so a test can pass the off hand and read the block's own result.
        return VBRegistry.VAULT_BEACON.m_6227_(beacon.m_58900_(), Game.level(), pos, player, hand, new BlockHitResult(Direction.UP, pos));
    }

    /**
     * Returns the stack it put in the main hand, so tests can check by identity that the beacon
     * keeps this same stack and later gives it back.
     */
    private ItemStack fitCrystal() {
        ItemStack crystal = Game.hold(player, ModItems.VAULT_CRYSTAL);
        player.useItemOn(InteractionHand.MAIN_HAND, pos, Direction.UP);
        return crystal;
    }

    @Test
    void placedBeaconFacesTheClickedFaceInactiveOwnedByThePlacer() {
        // A second beacon goes on the north face of fresh stone. It must take that face as its
        // direction, start inactive in both block state and entity, and record the placer under
        // owner.
        VaultBeaconBlockEntity placed = Game.placeBeaconOnStone(player, Direction.NORTH);
        assertEquals(Direction.NORTH, placed.getDirection());
        assertFalse(placed.m_58900_().m_61143_(VaultBeaconBlock.ACTIVE));
        assertFalse(placed.isActive());
        assertEquals(player.m_142081_(), placed.m_187482_().m_128342_("owner"));
    }

    @Test
    void aPlayerInsideAVaultCannotPlaceABeacon() {
        // A new level added to ServerVaults counts as a vault. Using a beacon item on vault stone
        // there must answer FAIL and leave f_50016_ above the stone.
        ServerLevel vault = new ServerLevel();
        ServerVaults.add(vault);
        ServerPlayer inside = new ServerPlayer(vault, new GameProfile(UUID.randomUUID(), "Inside"));
        BlockPos ground = new BlockPos(0, 64, 0);
        vault.m_7731_(ground, ModBlocks.VAULT_STONE.m_49966_(), 3);
        Game.hold(inside, Game.item("vault_beacon"));
        assertEquals(InteractionResult.FAIL, inside.useItemOn(InteractionHand.MAIN_HAND, ground, Direction.UP));
        assertSame(Blocks.f_50016_, vault.m_8055_(ground.relative(Direction.UP)).m_60734_());
        // Outside a vault it stands (set up above), and a placement with no entity is never cancelled.
        assertSame(VBRegistry.VAULT_BEACON, Game.level().m_8055_(pos).m_60734_());
        assertFalse(MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(VBRegistry.VAULT_BEACON.m_49966_(), null)));
    }

    @Test
    void aCrystalInTheMainHandSwitchesTheBeaconOn() {
        ItemStack crystal = fitCrystal();
        // The crystal sets both the entity's flag and the ACTIVE block state property.
        assertTrue(beacon.isActive());
        assertSame(crystal, beacon.getCrystal());
        assertTrue(player.m_21205_().m_41619_());
        assertTrue(Game.level().m_8055_(pos).m_61143_(VaultBeaconBlock.ACTIVE));
    }

    @Test
    void otherItemsTheOffHandAndASecondCrystalAreRefused() {
        // Each refusal answers FAIL: an f_41978_ item in the main hand, a crystal in the off hand,
        // and a second crystal once one is fitted, which stays in the player's hand.
        Game.hold(player, Items.f_41978_);
        assertEquals(InteractionResult.FAIL, use(InteractionHand.MAIN_HAND));
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ModItems.VAULT_CRYSTAL));
        assertEquals(InteractionResult.FAIL, use(InteractionHand.OFF_HAND));
        assertFalse(beacon.isActive());

        ItemStack first = fitCrystal();
        ItemStack second = Game.hold(player, ModItems.VAULT_CRYSTAL);
        assertEquals(InteractionResult.FAIL, use(InteractionHand.MAIN_HAND));
        assertSame(first, beacon.getCrystal());
        assertSame(second, player.m_21205_());
    }

    @Test
    void sneakingWithAnEmptyHandTakesTheCrystalBack() {
        ItemStack crystal = fitCrystal();
        // Sneak-use answers SUCCESS, hands back the same stack, and clears both the flag and the
        // block state. Once nothing is fitted, a further main-hand use answers FAIL.
        player.setShiftKeyDown(true);
        assertEquals(InteractionResult.SUCCESS, player.useItemOn(InteractionHand.MAIN_HAND, pos, Direction.UP));
        assertSame(crystal, player.m_21205_());
        assertFalse(beacon.isActive());
        assertFalse(Game.level().m_8055_(pos).m_61143_(VaultBeaconBlock.ACTIVE));
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        assertEquals(InteractionResult.FAIL, use(InteractionHand.MAIN_HAND));
    }

    @Test
    void aFullInventoryLeavesTheCrystalFitted() {
        ItemStack crystal = fitCrystal();
        // Every main inventory slot is filled, so the crystal has nowhere to go. The sneak-use
        // must answer FAIL, and the beacon keeps the same crystal and stays active.
        Arrays.setAll(player.m_150109_().items, slot -> new ItemStack(Items.f_41978_));
        player.setShiftKeyDown(true);
        assertEquals(InteractionResult.FAIL, use(InteractionHand.MAIN_HAND));
        assertSame(crystal, beacon.getCrystal());
        assertTrue(beacon.isActive());
    }

    @Test
    void breakingTheBeaconDropsItsCrystal() {
        ItemStack crystal = fitCrystal();
        // Replacing the beacon block must drop the fitted stack itself at pos, leave no block
        // entity there, and make f_11738_ the last recorded sound.
        Game.set(pos, Blocks.f_50016_);
        assertSame(crystal, Game.level().drops.get(pos));
        assertNull(Game.level().m_7702_(pos));
        assertSame(SoundEvents.f_11738_, Game.level().sounds.get(Game.level().sounds.size() - 1));
    }

    @Test
    void theHidingItemTogglesACatalystAndOtherItemsPass() {
        // Using a catalyst item on the beacon's top face puts the catalyst one block above pos,
        // starting with HIDE false.
        Game.hold(player, Game.item("iron_speed_catalyst"));
        player.useItemOn(InteractionHand.MAIN_HAND, pos, Direction.UP);
        BlockPos catalyst = pos.relative(Direction.UP);
        assertFalse(Game.level().m_8055_(catalyst).m_61143_(VaultBeaconCatalyst.HIDE));

        Game.hold(player, Items.f_41978_);
        // Each use of the f_41978_ item flips HIDE and answers SUCCESS, so a second use brings it
        // back to false.
        assertEquals(InteractionResult.SUCCESS, player.useItemOn(InteractionHand.MAIN_HAND, catalyst, Direction.UP));
        assertTrue(Game.level().m_8055_(catalyst).m_61143_(VaultBeaconCatalyst.HIDE));
        player.useItemOn(InteractionHand.MAIN_HAND, catalyst, Direction.UP);
        assertFalse(Game.level().m_8055_(catalyst).m_61143_(VaultBeaconCatalyst.HIDE));

        Game.hold(player, ModItems.VAULT_CRYSTAL);
        // Any other item, here a crystal, answers PASS and leaves HIDE as it was.
        assertEquals(InteractionResult.PASS, player.useItemOn(InteractionHand.MAIN_HAND, catalyst, Direction.UP));
        assertFalse(Game.level().m_8055_(catalyst).m_61143_(VaultBeaconCatalyst.HIDE));
    }

    @Test
    void rotationAndMirrorTurnTheFacing() {
        BlockState north = beacon.m_58900_().m_61124_(VaultBeaconBlock.FACING, Direction.NORTH);
        // Worked example: starting from NORTH, a clockwise quarter turn gives EAST and a
        // left-right mirror gives SOUTH.
        assertEquals(Direction.EAST, VBRegistry.VAULT_BEACON.m_6843_(north, Rotation.CLOCKWISE_90).m_61143_(VaultBeaconBlock.FACING));
        assertEquals(Direction.SOUTH, VBRegistry.VAULT_BEACON.m_6943_(north, Mirror.LEFT_RIGHT).m_61143_(VaultBeaconBlock.FACING));
    }

    @Test
    void ownerLockCrystalAndActiveFlagSurviveSaveLoadAndReachClients() {
        fitCrystal();
        beacon.tryToggleLock(player);
        // After a crystal is fitted and the beacon is locked, both the saved tag and the tag in
        // the client update packet are loaded into a new entity at pos. Each must restore the
        // active and locked flags, the crystal's item and the owner.
        CompoundTag sent = ((ClientboundBlockEntityDataPacket) beacon.m_183216_()).tag();
        for (CompoundTag tag : List.of(beacon.m_187482_(), sent)) {
            VaultBeaconBlockEntity copy = new VaultBeaconBlockEntity(pos, beacon.m_58900_());
            copy.m_142466_(tag);
            assertTrue(copy.isActive());
            assertTrue(copy.isLocked());
            assertSame(ModItems.VAULT_CRYSTAL, copy.getCrystal().getItem());
            assertEquals(player.m_142081_(), copy.m_187482_().m_128342_("owner"));
        }
    }
}
