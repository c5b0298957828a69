/*
 * Hooks two game-bus events: on login it sends the player the server's current VBConfig.SETTINGS,
 * and on block placement it cancels any vault beacon placed by an entity whose level is a vault.
 */
package com.lansavik.vaultbeacon.events;

import com.lansavik.vaultbeacon.VBRegistry;
import com.lansavik.vaultbeacon.VaultBeacon;
import com.lansavik.vaultbeacon.config.VBConfig;
import com.lansavik.vaultbeacon.network.ConfigSyncMessage;

import iskallia.vault.init.ModNetwork;
import iskallia.vault.world.data.ServerVaults;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkDirection;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerEvents {

	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		VaultBeacon.LOGGER.info("Syncing config to {} ({})", event.getPlayer().m_36316_().getName(),
				event.getPlayer().m_36316_().getId());
		// Sent over the vault mod's channel to this one player's connection, server to client; the
		// ServerPlayer cast assumes login events fire server-side.
		ModNetwork.CHANNEL.sendTo(new ConfigSyncMessage(VBConfig.SETTINGS), ((ServerPlayer) event.getPlayer()).f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
	}

	@SubscribeEvent
	public static void onBlockPlaced(BlockEvent.EntityPlaceEvent event) {
		// Vault beacons cannot be placed while inside a vault
		if(event.getPlacedBlock().m_60713_(VBRegistry.VAULT_BEACON)) {
			Entity entity = event.getEntity();
			// Placements with no entity behind them are never cancelled.
			if(entity != null)
				if(ServerVaults.get(event.getEntity().f_19853_).isPresent()) event.setCanceled(true);
		}
	}

}
