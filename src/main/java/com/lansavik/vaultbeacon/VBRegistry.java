/*
 * Creates the vault beacon block, its block entity type, a key item and thirty-six catalyst blocks
 * as static singletons, then hands them to Forge registry events. The catalysts cover nine effects
 * in four tiers, and a static initializer groups the four tiers of each effect into one set per
 * effect. Forge drives the flow: registerBlocks names and registers every block,
 * registerBlockEntityType registers the single block entity type, registerItems registers the key
 * and one block item per block, and registerBlockRenderers attaches the renderer. Block items copy
 * their block's registry name, so block registration has to run before item registration, which is
 * the order Forge fires those events.
 */
package com.lansavik.vaultbeacon;

import com.lansavik.vaultbeacon.blocks.VaultBeaconCatalyst;
import com.lansavik.vaultbeacon.blocks.beacon.VaultBeaconBlock;
import com.lansavik.vaultbeacon.blocks.beacon.VaultBeaconBlockEntity;
import com.lansavik.vaultbeacon.blocks.beacon.VaultBeaconRenderer;
import com.lansavik.vaultbeacon.items.SecurityKeyItem;
import com.lansavik.vaultbeacon.items.VaultBeaconCatalystItem;
import com.lansavik.vaultbeacon.items.VaultBeaconItem;

import iskallia.vault.init.ModItems;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.RegistryEvent;

public class VBRegistry
{

    /**
     * Declared before the block entity type because static fields initialize top to bottom; moved
     * below the next line, the builder would receive null instead of this block.
     */
    public static final VaultBeaconBlock VAULT_BEACON = new VaultBeaconBlock();
    /**
     * Built once from the VaultBeaconBlockEntity constructor reference and VAULT_BEACON, the only
     * block handed to the builder. This one instance is the object that registerBlockEntityType
     * registers and registerBlockRenderers binds, so replacing it with a new builder call
     * elsewhere would split registration and rendering across two objects.
     */
    public static final BlockEntityType<VaultBeaconBlockEntity> VAULT_BEACON_BLOCK_ENTITY_TYPE = BlockEntityType.Builder.m_155273_(VaultBeaconBlockEntity::new, VAULT_BEACON).m_58966_(null);


    /**
     * A plain item rather than a block item, so registerItems names it with an explicit id instead
     * of copying a block's registry name.
     */
    public static SecurityKeyItem SECURITY_KEY = new SecurityKeyItem();

    /**
     * One set per effect, each filled in the static block with the black, diamond, iron and steel
     * catalyst of that effect, so contains on a block answers which effect it carries regardless
     * of tier. The element type is Block, so a block taken from the world can be tested directly
     * without a cast to VaultBeaconCatalyst.
     */
    public static final Set<Block> HASTE_CATALYST = new HashSet<>();
    public static final Set<Block> JUMP_CATALYST = new HashSet<>();
    public static final Set<Block> REGEN_CATALYST = new HashSet<>();
    public static final Set<Block> RESISTANCE_CATALYST = new HashSet<>();
    public static final Set<Block> SATURATION_CATALYST = new HashSet<>();
    public static final Set<Block> SPEED_CATALYST = new HashSet<>();
    public static final Set<Block> STRENGTH_CATALYST = new HashSet<>();
    public static final Set<Block> REACH_CATALYST = new HashSet<>();
    public static final Set<Block> RANGE_CATALYST = new HashSet<>();

    /**
     * Black tier, one catalyst per effect. Every catalyst is built with the same no-argument
     * constructor, so the instances differ only by identity and by the registry name given in
     * registerBlocks; each is both a member of its effect set and a registered block.
     */
    public static final VaultBeaconCatalyst BLACK_HASTE_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst BLACK_JUMP_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst BLACK_REGEN_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst BLACK_RESISTANCE_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst BLACK_SATURATION_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst BLACK_SPEED_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst BLACK_STRENGTH_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst BLACK_REACH_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst BLACK_RANGE_CATALYST = new VaultBeaconCatalyst();

    /**
     * Diamond tier, with the nine effects in the same order as the black tier; that order is
     * repeated in the static block, registerBlocks and registerItems.
     */
    public static final VaultBeaconCatalyst DIAMOND_HASTE_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst DIAMOND_JUMP_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst DIAMOND_REGEN_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst DIAMOND_RESISTANCE_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst DIAMOND_SATURATION_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst DIAMOND_SPEED_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst DIAMOND_STRENGTH_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst DIAMOND_REACH_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst DIAMOND_RANGE_CATALYST = new VaultBeaconCatalyst();

    /**
     * Iron tier. Adding a catalyst means adding a field here, adding it to its effect set below,
     * and adding a line to both registerBlocks and registerItems; missing the item line leaves a
     * block with no item.
     */
    public static final VaultBeaconCatalyst IRON_HASTE_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst IRON_JUMP_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst IRON_REGEN_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst IRON_RESISTANCE_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst IRON_SATURATION_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst IRON_SPEED_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst IRON_STRENGTH_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst IRON_REACH_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst IRON_RANGE_CATALYST = new VaultBeaconCatalyst();

    /**
     * Steel tier, the last of the four; each of these fields is the fourth element added to its
     * effect's set below.
     */
    public static final VaultBeaconCatalyst STEEL_HASTE_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst STEEL_JUMP_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst STEEL_REGEN_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst STEEL_RESISTANCE_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst STEEL_SATURATION_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst STEEL_SPEED_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst STEEL_STRENGTH_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst STEEL_REACH_CATALYST = new VaultBeaconCatalyst();
    public static final VaultBeaconCatalyst STEEL_RANGE_CATALYST = new VaultBeaconCatalyst();

    /**
     * Runs only after every catalyst field above has been assigned, because field initializers and
     * static blocks execute in source order. Placed above the black tier, each Collections.addAll
     * call would add null rather than the blocks, and the sets would match nothing.
     */
    static
    {
        Collections.addAll(HASTE_CATALYST, BLACK_HASTE_CATALYST, DIAMOND_HASTE_CATALYST, IRON_HASTE_CATALYST, STEEL_HASTE_CATALYST);
        Collections.addAll(JUMP_CATALYST, BLACK_JUMP_CATALYST, DIAMOND_JUMP_CATALYST, IRON_JUMP_CATALYST, STEEL_JUMP_CATALYST);
        Collections.addAll(REGEN_CATALYST, BLACK_REGEN_CATALYST, DIAMOND_REGEN_CATALYST, IRON_REGEN_CATALYST, STEEL_REGEN_CATALYST);
        Collections.addAll(RESISTANCE_CATALYST, BLACK_RESISTANCE_CATALYST, DIAMOND_RESISTANCE_CATALYST, IRON_RESISTANCE_CATALYST, STEEL_RESISTANCE_CATALYST);
        Collections.addAll(SATURATION_CATALYST, BLACK_SATURATION_CATALYST, DIAMOND_SATURATION_CATALYST, IRON_SATURATION_CATALYST, STEEL_SATURATION_CATALYST);
        Collections.addAll(SPEED_CATALYST, BLACK_SPEED_CATALYST, DIAMOND_SPEED_CATALYST, IRON_SPEED_CATALYST, STEEL_SPEED_CATALYST);
        Collections.addAll(STRENGTH_CATALYST, BLACK_STRENGTH_CATALYST, DIAMOND_STRENGTH_CATALYST, IRON_STRENGTH_CATALYST, STEEL_STRENGTH_CATALYST);
        Collections.addAll(REACH_CATALYST, BLACK_REACH_CATALYST, DIAMOND_REACH_CATALYST, IRON_REACH_CATALYST, STEEL_REACH_CATALYST);
        Collections.addAll(RANGE_CATALYST, BLACK_RANGE_CATALYST, DIAMOND_RANGE_CATALYST, IRON_RANGE_CATALYST, STEEL_RANGE_CATALYST);
    }


    /**
     * Gives each of the 37 blocks its id and registers it. Catalyst ids follow tier, effect, then
     * "catalyst", so BLACK_HASTE_CATALYST is named with VaultBeacon.id("black_haste_catalyst").
     * These names are reused for the block items, so renaming a block here also renames its item.
     */
    public static void registerBlocks(RegistryEvent.Register<Block> event)
    {
        registerBlock(event, VAULT_BEACON, VaultBeacon.id("vault_beacon"));

        registerBlock(event, BLACK_HASTE_CATALYST, VaultBeacon.id("black_haste_catalyst"));
        registerBlock(event, BLACK_JUMP_CATALYST, VaultBeacon.id("black_jump_catalyst"));
        registerBlock(event, BLACK_REGEN_CATALYST, VaultBeacon.id("black_regen_catalyst"));
        registerBlock(event, BLACK_RESISTANCE_CATALYST, VaultBeacon.id("black_resistance_catalyst"));
        registerBlock(event, BLACK_SATURATION_CATALYST, VaultBeacon.id("black_saturation_catalyst"));
        registerBlock(event, BLACK_SPEED_CATALYST, VaultBeacon.id("black_speed_catalyst"));
        registerBlock(event, BLACK_STRENGTH_CATALYST, VaultBeacon.id("black_strength_catalyst"));
        registerBlock(event, BLACK_REACH_CATALYST, VaultBeacon.id("black_reach_catalyst"));
        registerBlock(event, BLACK_RANGE_CATALYST, VaultBeacon.id("black_range_catalyst"));

        registerBlock(event, DIAMOND_HASTE_CATALYST, VaultBeacon.id("diamond_haste_catalyst"));
        registerBlock(event, DIAMOND_JUMP_CATALYST, VaultBeacon.id("diamond_jump_catalyst"));
        registerBlock(event, DIAMOND_REGEN_CATALYST, VaultBeacon.id("diamond_regen_catalyst"));
        registerBlock(event, DIAMOND_RESISTANCE_CATALYST, VaultBeacon.id("diamond_resistance_catalyst"));
        registerBlock(event, DIAMOND_SATURATION_CATALYST, VaultBeacon.id("diamond_saturation_catalyst"));
        registerBlock(event, DIAMOND_SPEED_CATALYST, VaultBeacon.id("diamond_speed_catalyst"));
        registerBlock(event, DIAMOND_STRENGTH_CATALYST, VaultBeacon.id("diamond_strength_catalyst"));
        registerBlock(event, DIAMOND_REACH_CATALYST, VaultBeacon.id("diamond_reach_catalyst"));
        registerBlock(event, DIAMOND_RANGE_CATALYST, VaultBeacon.id("diamond_range_catalyst"));

        registerBlock(event, IRON_HASTE_CATALYST, VaultBeacon.id("iron_haste_catalyst"));
        registerBlock(event, IRON_JUMP_CATALYST, VaultBeacon.id("iron_jump_catalyst"));
        registerBlock(event, IRON_REGEN_CATALYST, VaultBeacon.id("iron_regen_catalyst"));
        registerBlock(event, IRON_RESISTANCE_CATALYST, VaultBeacon.id("iron_resistance_catalyst"));
        registerBlock(event, IRON_SATURATION_CATALYST, VaultBeacon.id("iron_saturation_catalyst"));
        registerBlock(event, IRON_SPEED_CATALYST, VaultBeacon.id("iron_speed_catalyst"));
        registerBlock(event, IRON_STRENGTH_CATALYST, VaultBeacon.id("iron_strength_catalyst"));
        registerBlock(event, IRON_REACH_CATALYST, VaultBeacon.id("iron_reach_catalyst"));
        registerBlock(event, IRON_RANGE_CATALYST, VaultBeacon.id("iron_range_catalyst"));

        registerBlock(event, STEEL_HASTE_CATALYST, VaultBeacon.id("steel_haste_catalyst"));
        registerBlock(event, STEEL_JUMP_CATALYST, VaultBeacon.id("steel_jump_catalyst"));
        registerBlock(event, STEEL_REGEN_CATALYST, VaultBeacon.id("steel_regen_catalyst"));
        registerBlock(event, STEEL_RESISTANCE_CATALYST, VaultBeacon.id("steel_resistance_catalyst"));
        registerBlock(event, STEEL_SATURATION_CATALYST, VaultBeacon.id("steel_saturation_catalyst"));
        registerBlock(event, STEEL_SPEED_CATALYST, VaultBeacon.id("steel_speed_catalyst"));
        registerBlock(event, STEEL_STRENGTH_CATALYST, VaultBeacon.id("steel_strength_catalyst"));
        registerBlock(event, STEEL_REACH_CATALYST, VaultBeacon.id("steel_reach_catalyst"));
        registerBlock(event, STEEL_RANGE_CATALYST, VaultBeacon.id("steel_range_catalyst"));
    }

    /**
     * The registry name is set before register because the registry keys each entry by that name;
     * keeping both steps in one helper keeps the order the same for every block.
     */
    private static void registerBlock(RegistryEvent.Register<Block> event, Block block, ResourceLocation id)
    {
        block.setRegistryName(id);
        event.getRegistry().register(block);
    }

    /**
     * The id differs from the block's id, but the two live in separate registries. Only the
     * instance held in VAULT_BEACON_BLOCK_ENTITY_TYPE is registered. The renderer
     * below must be bound to that same instance.
     */
    public static void registerBlockEntityType(RegistryEvent.Register<BlockEntityType<?>> event)
    {
        // The id "vault_beacon_blockentity" is the only place this type's name is set.
        registerBlockEntityType(event, VAULT_BEACON_BLOCK_ENTITY_TYPE, VaultBeacon.id("vault_beacon_blockentity"));
    }

    /**
     * Same two steps as registerBlock, applied to the block entity type registry: name first, then
     * register.
     */
    private static void registerBlockEntityType(RegistryEvent.Register<BlockEntityType<?>> event, BlockEntityType<?> blockEntityType, ResourceLocation id)
    {
        blockEntityType.setRegistryName(id);
        event.getRegistry().register(blockEntityType);
    }


    /**
     * Registers the key item under its own id, then one block item for each of the 37 blocks: a
     * VaultBeaconItem for the beacon and a VaultBeaconCatalystItem for every catalyst, in the same
     * order as registerBlocks.
     */
    public static void registerItems(RegistryEvent.Register<Item> event)
    {
        registerItem(event, SECURITY_KEY, VaultBeacon.id("security_key"));
        // Built with ModItems.VAULT_MOD_GROUP and the value 64 through the builder calls, and the
        // same Properties object is handed to every block item constructor below, so a setting
        // added here applies to all 37. An item that needs different settings needs a Properties
        // object of its own.
        Item.Properties properties = new Item.Properties().m_41491_(ModItems.VAULT_MOD_GROUP).m_41487_(64);

        // The beacon has its own item class; every later line wraps a catalyst in
        // VaultBeaconCatalystItem.
        registerBlockItem(event, VAULT_BEACON, new VaultBeaconItem(VAULT_BEACON, properties));

        registerBlockItem(event, BLACK_HASTE_CATALYST, new VaultBeaconCatalystItem(BLACK_HASTE_CATALYST, properties));
        registerBlockItem(event, BLACK_JUMP_CATALYST, new VaultBeaconCatalystItem(BLACK_JUMP_CATALYST, properties));
        registerBlockItem(event, BLACK_REGEN_CATALYST, new VaultBeaconCatalystItem(BLACK_REGEN_CATALYST, properties));
        registerBlockItem(event, BLACK_RESISTANCE_CATALYST, new VaultBeaconCatalystItem(BLACK_RESISTANCE_CATALYST, properties));
        registerBlockItem(event, BLACK_SATURATION_CATALYST, new VaultBeaconCatalystItem(BLACK_SATURATION_CATALYST, properties));
        registerBlockItem(event, BLACK_SPEED_CATALYST, new VaultBeaconCatalystItem(BLACK_SPEED_CATALYST, properties));
        registerBlockItem(event, BLACK_STRENGTH_CATALYST, new VaultBeaconCatalystItem(BLACK_STRENGTH_CATALYST, properties));
        registerBlockItem(event, BLACK_REACH_CATALYST, new VaultBeaconCatalystItem(BLACK_REACH_CATALYST, properties));
        registerBlockItem(event, BLACK_RANGE_CATALYST, new VaultBeaconCatalystItem(BLACK_RANGE_CATALYST, properties));

        registerBlockItem(event, DIAMOND_HASTE_CATALYST, new VaultBeaconCatalystItem(DIAMOND_HASTE_CATALYST, properties));
        registerBlockItem(event, DIAMOND_JUMP_CATALYST, new VaultBeaconCatalystItem(DIAMOND_JUMP_CATALYST, properties));
        registerBlockItem(event, DIAMOND_REGEN_CATALYST, new VaultBeaconCatalystItem(DIAMOND_REGEN_CATALYST, properties));
        registerBlockItem(event, DIAMOND_RESISTANCE_CATALYST, new VaultBeaconCatalystItem(DIAMOND_RESISTANCE_CATALYST, properties));
        registerBlockItem(event, DIAMOND_SATURATION_CATALYST, new VaultBeaconCatalystItem(DIAMOND_SATURATION_CATALYST, properties));
        registerBlockItem(event, DIAMOND_SPEED_CATALYST, new VaultBeaconCatalystItem(DIAMOND_SPEED_CATALYST, properties));
        registerBlockItem(event, DIAMOND_STRENGTH_CATALYST, new VaultBeaconCatalystItem(DIAMOND_STRENGTH_CATALYST, properties));
        registerBlockItem(event, DIAMOND_REACH_CATALYST, new VaultBeaconCatalystItem(DIAMOND_REACH_CATALYST, properties));
        registerBlockItem(event, DIAMOND_RANGE_CATALYST, new VaultBeaconCatalystItem(DIAMOND_RANGE_CATALYST, properties));

        registerBlockItem(event, IRON_HASTE_CATALYST, new VaultBeaconCatalystItem(IRON_HASTE_CATALYST, properties));
        registerBlockItem(event, IRON_JUMP_CATALYST, new VaultBeaconCatalystItem(IRON_JUMP_CATALYST, properties));
        registerBlockItem(event, IRON_REGEN_CATALYST, new VaultBeaconCatalystItem(IRON_REGEN_CATALYST, properties));
        registerBlockItem(event, IRON_RESISTANCE_CATALYST, new VaultBeaconCatalystItem(IRON_RESISTANCE_CATALYST, properties));
        registerBlockItem(event, IRON_SATURATION_CATALYST, new VaultBeaconCatalystItem(IRON_SATURATION_CATALYST, properties));
        registerBlockItem(event, IRON_SPEED_CATALYST, new VaultBeaconCatalystItem(IRON_SPEED_CATALYST, properties));
        registerBlockItem(event, IRON_STRENGTH_CATALYST, new VaultBeaconCatalystItem(IRON_STRENGTH_CATALYST, properties));
        registerBlockItem(event, IRON_REACH_CATALYST, new VaultBeaconCatalystItem(IRON_REACH_CATALYST, properties));
        registerBlockItem(event, IRON_RANGE_CATALYST, new VaultBeaconCatalystItem(IRON_RANGE_CATALYST, properties));

        registerBlockItem(event, STEEL_HASTE_CATALYST, new VaultBeaconCatalystItem(STEEL_HASTE_CATALYST, properties));
        registerBlockItem(event, STEEL_JUMP_CATALYST, new VaultBeaconCatalystItem(STEEL_JUMP_CATALYST, properties));
        registerBlockItem(event, STEEL_REGEN_CATALYST, new VaultBeaconCatalystItem(STEEL_REGEN_CATALYST, properties));
        registerBlockItem(event, STEEL_RESISTANCE_CATALYST, new VaultBeaconCatalystItem(STEEL_RESISTANCE_CATALYST, properties));
        registerBlockItem(event, STEEL_SATURATION_CATALYST, new VaultBeaconCatalystItem(STEEL_SATURATION_CATALYST, properties));
        registerBlockItem(event, STEEL_SPEED_CATALYST, new VaultBeaconCatalystItem(STEEL_SPEED_CATALYST, properties));
        registerBlockItem(event, STEEL_STRENGTH_CATALYST, new VaultBeaconCatalystItem(STEEL_STRENGTH_CATALYST, properties));
        registerBlockItem(event, STEEL_REACH_CATALYST, new VaultBeaconCatalystItem(STEEL_REACH_CATALYST, properties));
        registerBlockItem(event, STEEL_RANGE_CATALYST, new VaultBeaconCatalystItem(STEEL_RANGE_CATALYST, properties));
    }

    /**
     * Same naming-then-registering order as registerBlock, for an item that carries its own
     * explicit id.
     */
    private static void registerItem(RegistryEvent.Register<Item> event, Item item, ResourceLocation id)
    {
        item.setRegistryName(id);
        event.getRegistry().register(item);
    }

    /**
     * Copies the name from the block instead of taking an id, so it depends on registerBlocks
     * having already named that block; the item for IRON_RANGE_CATALYST, for example, takes the
     * name set from VaultBeacon.id("iron_range_catalyst"). Called before block registration,
     * getRegistryName would have no name to give.
     */
    private static void registerBlockItem(RegistryEvent.Register<Item> event, Block block, BlockItem blockItem)
    {
        blockItem.setRegistryName(block.getRegistryName());
        event.getRegistry().register(blockItem);
    }

    /**
     * Passes VaultBeaconRenderer::new as a factory rather than a renderer: the game calls it later
     * to create the renderer for VAULT_BEACON_BLOCK_ENTITY_TYPE, and no renderer is built inside
     * this method.
     */
    public static void registerBlockRenderers(EntityRenderersEvent.RegisterRenderers event)
    {
        event.registerBlockEntityRenderer(VAULT_BEACON_BLOCK_ENTITY_TYPE, VaultBeaconRenderer::new);
    }
}
