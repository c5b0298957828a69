/*
 * Checks what loading the mod leaves in Forge's registries: the total block count, the beacon
 * block and its block entity type, the security key item, the number of items in the mod's
 * namespace, a matching BlockItem for every block, and four catalyst blocks (black, diamond, iron,
 * steel) in each of nine effect groups.
 */
package com.lansavik.vaultbeacon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class RegistrationTest {

    @Test
    void blocksBlockEntityTypeAndItemsAreRegisteredWithEachCatalystInItsGroup() {
        Game.level();
        // Counts blocks in every namespace with no filter, so a block from any other source would
        // also change this number.
        assertEquals(37, ForgeRegistries.BLOCKS.getEntries().size());
        assertSame(VBRegistry.VAULT_BEACON, ForgeRegistries.BLOCKS.getValue(VaultBeacon.id("vault_beacon")));
        assertSame(VBRegistry.VAULT_BEACON_BLOCK_ENTITY_TYPE, ForgeRegistries.BLOCK_ENTITIES.getValue(VaultBeacon.id("vault_beacon_blockentity")));
        assertSame(VBRegistry.SECURITY_KEY, Game.item("security_key"));
        // Only ids in this mod's namespace are counted here, unlike the block count above, so the
        // vault crystal registered under "the_vault" is left out.
        assertEquals(38, ForgeRegistries.ITEMS.getEntries().keySet().stream().filter(id -> id.namespace().equals(VaultBeacon.MOD_ID)).count());
        // Each block id must also name an item whose block is that same instance; an item that is
        // not a BlockItem fails the cast.
        ForgeRegistries.BLOCKS.getEntries().forEach((id, block) -> assertSame(block, ((BlockItem) ForgeRegistries.ITEMS.getValue(id)).getBlock()));

        Map<String, Set<Block>> groups = Map.of("haste", VBRegistry.HASTE_CATALYST, "jump", VBRegistry.JUMP_CATALYST,
                "regen", VBRegistry.REGEN_CATALYST, "resistance", VBRegistry.RESISTANCE_CATALYST, "saturation", VBRegistry.SATURATION_CATALYST,
                "speed", VBRegistry.SPEED_CATALYST, "strength", VBRegistry.STRENGTH_CATALYST, "reach", VBRegistry.REACH_CATALYST, "range", VBRegistry.RANGE_CATALYST);
        groups.forEach((effect, group) -> {
            assertEquals(4, group.size(), effect);
            for (String tier : List.of("black", "diamond", "iron", "steel")) {
                // Builds ids such as iron_haste_catalyst; with the size fixed at four, these
                // lookups pin the group's contents as long as they name four distinct blocks.
                assertTrue(group.contains(ForgeRegistries.BLOCKS.getValue(VaultBeacon.id(tier + "_" + effect + "_catalyst"))), tier + " " + effect);
            }
        });
    }
}
