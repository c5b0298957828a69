/*
 * Subscribes to the mod-bus registry events and hands each one to the matching VBRegistry method;
 * Forge fires each event once per registry type, so the three handlers run independently.
 */
package com.lansavik.vaultbeacon.events;

import com.lansavik.vaultbeacon.VBRegistry;
import com.lansavik.vaultbeacon.VaultBeacon;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RegistryEvents {

	@SubscribeEvent
	public static void onBlockRegister(RegistryEvent.Register<Block> event) {
		VaultBeacon.LOGGER.info("[VB] Registering blocks");
		VBRegistry.registerBlocks(event);
	}

	@SubscribeEvent
	public static void onBlockEntityRegister(RegistryEvent.Register<BlockEntityType<?>> event) {
		VaultBeacon.LOGGER.info("[VB] Registering block entities");
		VBRegistry.registerBlockEntityType(event);
	}

	/**
	 * Forge fires the item registry event after the block one, so block items registered here can
	 * refer to blocks already created.
	 */
	@SubscribeEvent
	public static void onItemRegister(RegistryEvent.Register<Item> event) {
		VBRegistry.registerItems(event);
	}

}
