/*
 * A BlockItem that places its block unchanged and only adds one translated vault beacon info line
 * to the tooltip.
 */
package com.lansavik.vaultbeacon.items;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

public class VaultBeaconItem extends BlockItem {

	public VaultBeaconItem(Block block, Properties properties) {
		super(block, properties);
	}

	@Override
	public void m_7373_(ItemStack pStack, @Nullable Level level, List<Component> pTooltipComponents, TooltipFlag flag) {
		super.m_7373_(pStack, level, pTooltipComponents, flag);
		// Added after the super call, so the info line sits below whatever the base class adds.
		pTooltipComponents.add(new TranslatableComponent("tooltip.vaultbeacon.vault_beacon.info"));
	}
}
