/*
 * Runs client-side checks on a started game: what client setup registers, item tooltip endings,
 * the open command, the config screen's sliders and buttons, and what the beacon renderer draws
 * when inactive, active and locked. Every test starts the game first, either through Game.level()
 * directly or through a Game helper that calls it. The config-screen test resets the shared
 * settings at both ends so that later tests see the defaults.
 */
package com.lansavik.vaultbeacon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lansavik.vaultbeacon.blocks.beacon.VaultBeaconBlockEntity;
import com.lansavik.vaultbeacon.config.SettingSlider;
import com.lansavik.vaultbeacon.config.VBConfig;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.init.ModItems;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.client.ConfigGuiHandler;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.ModLoadingContext;

import org.junit.jupiter.api.Test;

class ClientTest {
    /**
     * The tests read and change this client's current screen and its f_91074_ player field.
     */
    private final Minecraft mc = Minecraft.m_91087_();

    private static String lastTooltipLine(String item) {
        // Builds the item's tooltip for Main.player with the normal flag and returns only the last
        // line as plain text, so earlier lines are never compared.
        List<Component> lines = new ItemStack(Game.item(item)).getTooltipLines(Main.player, TooltipFlag.Default.NORMAL);
        return lines.get(lines.size() - 1).getString();
    }

    private static void click(Screen screen, String label) {
        // Clicks, at 0,0, the first child whose message text equals the label exactly; orElseThrow
        // fails the test if no child matches.
        screen.children.stream().filter(widget -> widget.message.getString().equals(label)).findFirst().orElseThrow().onClick(0, 0);
    }

    private static SettingSlider slider(Screen screen, int index) {
        // index counts only SettingSlider children, in the screen's child order.
        return (SettingSlider) screen.children.stream().filter(SettingSlider.class::isInstance).toList().get(index);
    }

    @Test
    void clientSetupRegistersTheLayerTheConfigButtonAndTheRenderer() {
        Game.level();
        assertTrue(ForgeHooksClient.LAYER_DEFINITIONS.keySet().stream().anyMatch(layer -> layer.toString().equals("vaultbeacon:vault_beacon_base#main")));
        assertTrue(EntityRenderersEvent.RegisterRenderers.BLOCK_ENTITY_RENDERERS.containsKey(VBRegistry.VAULT_BEACON_BLOCK_ENTITY_TYPE));
        // The config factory, given the client and a parent screen, must return the shared
        // CONFIG_SCREEN. After m_7379_ on that screen, the parent must be the current screen
        // again.
        Screen modList = new Screen(new TextComponent("Mods")) { };
        Screen config = ModLoadingContext.get().getExtension(ConfigGuiHandler.ConfigGuiFactory.class).screenFunction().apply(mc, modList);
        assertSame(VaultBeaconClient.CONFIG_SCREEN, config);
        mc.m_91152_(config);
        config.m_7379_();
        assertSame(modList, mc.screen);
    }

    @Test
    void eachItemsTooltipEndsWithItsInfoLine() {
        Game.level();
        assertEquals("Fit a vault crystal to switch it on; sneak-use to take it back.", lastTooltipLine("vault_beacon"));
        assertEquals("Raises its effect's level when placed in a beacon's base.", lastTooltipLine("diamond_jump_catalyst"));
        assertEquals("Use on a beacon to lock its effects to its owner and their research team.", lastTooltipLine("security_key"));
    }

    @Test
    void openCommandShowsTheConfigScreenOrReportsThatThereIsNoLocalPlayer() throws Exception {
        Game.level();
        // With a local player, the command must switch to CONFIG_SCREEN and record one success
        // message.
        CommandSourceStack source = new CommandSourceStack(Main.player, 2);
        mc.commands.execute("vaultbeacon open", source);
        assertSame(VaultBeaconClient.CONFIG_SCREEN, mc.screen);
        assertEquals("[VB] Opening Configs", source.successes.get(0).getString());

        LocalPlayer local = mc.f_91074_;
        // The client player field is cleared to reach the failure branch, and the finally block
        // restores it so later tests still find it even when the assertion fails.
        mc.f_91074_ = null;
        try {
            CommandSourceStack noPlayer = new CommandSourceStack(null, 4);
            mc.commands.execute("vaultbeacon open", noPlayer);
            assertEquals("[VB]  Failed to run command with error: [VB] Not in single-player!", noPlayer.failures.get(0).getString());
        } finally {
            mc.f_91074_ = local;
        }
    }

    @Test
    void configScreenSlidersEditTheSettingsWithSaveResetAndCancel() throws Exception {
        // Starting from defaults makes MaxJump 1 before the first slider moves it.
        Game.resetConfig();
        Screen parent = new Screen(new TextComponent("Mods")) { };
        VaultBeaconClient.CONFIG_SCREEN.setup(mc, parent);
        mc.m_91152_(VaultBeaconClient.CONFIG_SCREEN);
        Screen screen = mc.screen;
        assertEquals(9, screen.children.stream().filter(SettingSlider.class::isInstance).count());

        // Moving a slider writes straight into VBConfig.SETTINGS, so 10 is visible before any
        // button is pressed. Cancel then puts MaxJump back to 1 and returns to the parent.
        slider(screen, 0).setValue(10);
        assertEquals(10, VBConfig.SETTINGS.MaxJump());
        click(screen, "Cancel");
        assertEquals(1, VBConfig.SETTINGS.MaxJump());
        assertSame(parent, mc.screen);

        mc.m_91152_(screen);
        slider(screen, 8).setValue(12);
        // Game.saving empties the file first, so finding maxReach = 12 afterwards proves that Save
        // wrote it.
        Game.saving(() -> click(screen, "Save"), "maxReach = 12");
        assertSame(parent, mc.screen);

        mc.m_91152_(screen);
        slider(screen, 1).setValue(40);
        // Reset writes every default to the file and SETTINGS, keeps this screen open, and moves
        // slider 1 from 40 back to its default of 3.
        Game.saving(() -> click(screen, "Reset"), "maxReach = 4");
        assertEquals(List.of(1, 3, 3, 1, 1, 2, 2, 4, 4), Game.settings());
        assertSame(screen, mc.screen);
        assertEquals(3, slider(screen, 1).getValueInt());

        AbstractWidget first = slider(screen, 0);
        // Rendering with the mouse one pixel inside the first slider shows that slider's tooltip;
        // its lines joined with spaces give the Jump text.
        screen.m_6305_(new PoseStack(), first.x + 1, first.y + 1, 0);
        assertEquals("The most Jump catalysts a beacon counts.", String.join(" ", screen.tooltip.stream().map(FormattedCharSequence::text).toList()));
        // The setter clamps its input: 200 is stored as 164 and -1 as 0.
        VBConfig.SETTINGS.setMaxJump(200);
        assertEquals(164, VBConfig.SETTINGS.MaxJump());
        VBConfig.SETTINGS.setMaxJump(-1);
        assertEquals(0, VBConfig.SETTINGS.MaxJump());
        // Restores the defaults, since VBConfig.SETTINGS is shared with the tests that run after
        // this one.
        Game.resetConfig();
    }

    @Test
    void rendererDrawsThePlateTheCrystalWhenActiveAndLocksForAKeyHolder() {
        ServerPlayer player = Game.join();
        VaultBeaconBlockEntity beacon = Game.placeBeaconOnStone(player, Direction.UP);
        @SuppressWarnings("unchecked")
        BlockEntityRenderer<VaultBeaconBlockEntity> renderer = (BlockEntityRenderer<VaultBeaconBlockEntity>) EntityRenderersEvent.RegisterRenderers.BLOCK_ENTITY_RENDERERS
                .get(VBRegistry.VAULT_BEACON_BLOCK_ENTITY_TYPE).create(new BlockEntityRendererProvider.Context());
        // The item renderer records each stack it draws, so this list shows whether the crystal
        // was drawn.
        List<ItemStack> drawnItems = mc.m_91291_().rendered;

        MultiBufferSource.BufferSource inactive = new MultiBufferSource.BufferSource();
        // Without a crystal, only the base plate is drawn: a single buffer of 24 vertices, all
        // with y between 0.65 and 0.72, and no items.
        renderer.m_6922_(beacon, 0, new PoseStack(), inactive, 15, 0);
        BufferBuilder plate = inactive.m_6299_(RenderType.m_110458_(VaultBeacon.id("textures/block/vault_beacon_base.png")));
        assertEquals(24, plate.vertices.size());
        assertTrue(plate.vertices.stream().allMatch(vertex -> vertex[1] > 0.65 && vertex[1] < 0.72));
        assertEquals(1, inactive.buffers.size());
        assertTrue(drawnItems.isEmpty());

        Game.hold(player, ModItems.VAULT_CRYSTAL);
        player.useItemOn(InteractionHand.MAIN_HAND, beacon.m_58899_(), Direction.UP);
        // From here on, the client player holds a security key. The beacon is active but not yet
        // locked, so there is still one buffer, and the fitted crystal is the first item drawn.
        mc.f_91074_.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(VBRegistry.SECURITY_KEY));
        MultiBufferSource.BufferSource active = new MultiBufferSource.BufferSource();
        renderer.m_6922_(beacon, 0, new PoseStack(), active, 15, 0);
        assertEquals(1, active.buffers.size());
        assertSame(beacon.getCrystal(), drawnItems.get(0));

        beacon.tryToggleLock(player);
        MultiBufferSource.BufferSource locked = new MultiBufferSource.BufferSource();
        renderer.m_6922_(beacon, 0, new PoseStack(), locked, 15, 0);
        // Once the beacon is locked and the key is held, the lock texture buffer receives 16
        // vertices.
        assertEquals(16, locked.m_6299_(RenderType.m_110458_(VaultBeacon.id("textures/block/lock.png"))).vertices.size());

        // Once the key is out of hand, the lock is no longer drawn and a single buffer remains.
        mc.f_91074_.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        MultiBufferSource.BufferSource keyPutAway = new MultiBufferSource.BufferSource();
        renderer.m_6922_(beacon, 0, new PoseStack(), keyPutAway, 15, 0);
        assertEquals(1, keyPutAway.buffers.size());
    }
}
