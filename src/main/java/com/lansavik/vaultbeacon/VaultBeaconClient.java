/*
 * Client-side setup that is subscribed to the mod event bus only on the client dist. Client setup
 * creates the model layer location for the beacon base and registers that layer's definition from
 * VaultBeaconRenderer. It also connects the mod's config GUI entry to one shared VBConfigScreen.
 * Renderer registration is handed to VBRegistry. registerClientCommand has no @SubscribeEvent, so
 * it runs only because VaultBeacon's constructor attaches it to the Forge bus.
 */
package com.lansavik.vaultbeacon;

import com.lansavik.vaultbeacon.blocks.beacon.VaultBeaconRenderer;
import com.lansavik.vaultbeacon.commands.ShowConfigCommand;
import com.lansavik.vaultbeacon.config.VBConfigScreen;

import java.util.function.BiFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.ConfigGuiHandler;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = VaultBeacon.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VaultBeaconClient {

    /**
     * Null until clientSetup runs, so code that reads it depends on client setup having run first.
     */
    public static ModelLayerLocation VAULT_BEACON_BASE;
    /**
     * One screen instance is reused every time the config GUI opens, and setup hands it the
     * current Minecraft instance and the screen to return to on each open.
     */
    public static VBConfigScreen CONFIG_SCREEN = new VBConfigScreen();

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        VAULT_BEACON_BASE = new ModelLayerLocation(VaultBeacon.id("vault_beacon_base"), "main");

        ForgeHooksClient.registerLayerDefinition(VAULT_BEACON_BASE, VaultBeaconRenderer::createBaseLayer);

        ModLoadingContext.get().registerExtensionPoint(ConfigGuiHandler.ConfigGuiFactory.class,
                () -> new ConfigGuiHandler.ConfigGuiFactory(new BiFunction<>() {
                    @Override
                    public Screen apply(Minecraft minecraft, Screen screen) {
                        CONFIG_SCREEN.setup(minecraft, screen);
                        return CONFIG_SCREEN;
                    }
                }));
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Delegates to VBRegistry so block renderers are bound when the renderer registration
        // event fires.
        VBRegistry.registerBlockRenderers(event);
    }

    @OnlyIn(Dist.CLIENT)
    public static void registerClientCommand(RegisterClientCommandsEvent event) {
        // Registered on the client dispatcher, so ShowConfigCommand exists only on the client.
        ShowConfigCommand.register(event.getDispatcher());
    }

}
