/*
 * Registers a vaultbeacon reload command that re-reads the config file through VBConfig. Unless
 * the source is a non-player entity, it then broadcasts the reloaded settings to every connected
 * player. The handler passes the source's entity to reloadConfig, sends a confirmation line and
 * returns 1.
 */
package com.lansavik.vaultbeacon.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.lansavik.vaultbeacon.VaultBeacon;
import com.lansavik.vaultbeacon.config.VBConfig;
import com.lansavik.vaultbeacon.network.ConfigSyncMessage;

import iskallia.vault.init.ModNetwork;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.PacketDistributor;

public class ReloadConfigCommand {
        public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
            // Both command classes register the same root literal: "reload" here on the server,
            // "open" in ShowConfigCommand on the client.
            dispatcher.register(Commands.m_82127_("vaultbeacon")
                    .requires(commandSourceStack -> commandSourceStack.m_6761_(2))
                    .then(Commands.m_82127_("reload")
                            .executes(commandContext -> {
                                reloadConfig(commandContext.getSource().m_81373_());
                                commandContext.getSource().m_81354_(new TextComponent("[VB] Configs reloaded!"),true);

                                // Returning 1 tells Brigadier the command ran once successfully,
                                // and the value is the same whether or not a sync was sent.
                                return 1;
                            }))
            );

        }
        private static void reloadConfig(Entity entity){
            // Sources without an entity (e.g. the console) and players both trigger a sync to all players
            if (entity != null && !(entity instanceof ServerPlayer)){
                // The reload itself happens in both branches; only the broadcast differs.
                VBConfig.reloadConfig();
            } else {
                VBConfig.reloadConfig();
                VaultBeacon.LOGGER.info("[VB] Syncing reloaded configs to all players");
                // The message is built after the reload, so it is constructed from SETTINGS as
                // bound to the newly loaded file.
                ModNetwork.CHANNEL.send(PacketDistributor.ALL.noArg(), new ConfigSyncMessage(VBConfig.SETTINGS));
            }
        }

}
