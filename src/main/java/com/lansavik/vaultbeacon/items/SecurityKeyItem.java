/*
 * Defines a single-stack key item that, when used on a vault beacon on the server, asks that
 * beacon to toggle its lock for the using player; it also adds a translated line to its tooltip.
 */
package com.lansavik.vaultbeacon.items;

import com.lansavik.vaultbeacon.blocks.beacon.VaultBeaconBlockEntity;

import iskallia.vault.init.ModItems;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.Nullable;

public class SecurityKeyItem extends Item {

	public SecurityKeyItem() {
		super(new Properties().m_41491_(ModItems.VAULT_MOD_GROUP).m_41487_(1));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext pContext) {
		if(pContext.m_43725_().f_46443_) return InteractionResult.PASS;
		// The client returns PASS above, so only the server looks up the block entity at the
		// clicked position and decides the outcome.
		BlockEntity te = pContext.m_43725_().m_7702_(pContext.m_8083_());
		if(te instanceof VaultBeaconBlockEntity beaconBlockEntity){
			beaconBlockEntity.tryToggleLock((ServerPlayer) pContext.m_43723_());
			return InteractionResult.SUCCESS;
		}
		// Any other block falls back to the default item behaviour.
		return super.m_6225_(pContext);
	}

	@Override
	public void m_7373_(ItemStack pStack, @Nullable Level level, List<Component> pTooltipComponents, TooltipFlag flag) {
		super.m_7373_(pStack, level, pTooltipComponents, flag);
		pTooltipComponents.add(new TranslatableComponent("tooltip.vaultbeacon.security_key.info"));
	}
}
