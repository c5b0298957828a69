/*
 * Mod entry point that wires everything up in its constructor. It adds a common-setup handler on
 * the mod bus and server command registration on the Forge bus, and it adds client command
 * registration only when running on the client dist. Common setup loads the configs through
 * VBConfig.initConfigs and then registers ConfigSyncMessage on the vault mod's network channel. id
 * builds resource locations under MOD_ID.
 */
package com.lansavik.vaultbeacon;

import com.mojang.logging.LogUtils;
import com.lansavik.vaultbeacon.commands.ReloadConfigCommand;
import com.lansavik.vaultbeacon.config.VBConfig;
import com.lansavik.vaultbeacon.network.ConfigSyncMessage;

import iskallia.vault.init.ModNetwork;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

@Mod(VaultBeacon.MOD_ID)
public class VaultBeacon {

    public static final String MOD_ID = "vaultbeacon";
    public static final Logger LOGGER = LogUtils.getLogger();

    public VaultBeacon() {
        // The handler runs later, when the mod bus dispatches FMLCommonSetupEvent, so config
        // loading and packet registration do not happen inside the constructor.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);

        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, this::registerCommand);

        // Client-only commands are registered on the client only.
        if (FMLEnvironment.dist.isClient()) {
            MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, VaultBeaconClient::registerClientCommand);
        }
    }

    private void setup(final FMLCommonSetupEvent event) {
        VBConfig.initConfigs();
        // The config sync travels on the vault mod's channel, under an index of its own.
        ModNetwork.CHANNEL.registerMessage(200, ConfigSyncMessage.class, ConfigSyncMessage::encode, ConfigSyncMessage::decode, ConfigSyncMessage::handle);
    }

    private void registerCommand(RegisterCommandsEvent event) {
        ReloadConfigCommand.register(event.getDispatcher());
    }

    /**
     * Puts a path under MOD_ID; for example id("vault_beacon_base") gives
     * vaultbeacon:vault_beacon_base.
     */
    public static ResourceLocation id(String path) {
        return new ResourceLocation(MOD_ID, path);
    }

}
