/*
 * Builds a settings screen of nine sliders in a grid, each bound to one getter and setter pair on
 * VBConfig.SETTINGS, plus a footer of Save, Reset and Cancel buttons. setup must run before the
 * screen is used, since the button actions and tooltip lambdas read f_96541_ and the close handler
 * reads parent. Save and Cancel both end in m_7379_, which hands control back to parent, and Esc
 * also passes through m_7379_. Cancel and Esc call VBConfig.reloadConfig, Save calls
 * VBConfig.saveConfig, and Reset calls VBConfig.resetConfig and then opens
 * VaultBeaconClient.CONFIG_SCREEN.
 */
package com.lansavik.vaultbeacon.config;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.lansavik.vaultbeacon.VaultBeaconClient;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.TranslatableComponent;

import org.jetbrains.annotations.NotNull;

public class VBConfigScreen extends Screen {

    /**
     * Where m_7379_ sends the user; it stays null unless setup is called, and then closing does
     * nothing beyond the inherited behaviour.
     */
    private Screen parent;

    public VBConfigScreen() {
        super(new TranslatableComponent("configs.vaultbeacon.title"));
    }

    /**
     * Assigns f_96541_ directly because the button actions and tooltip lambdas dereference it, so
     * calling this after the screen is shown leaves those paths without it.
     */
    public void setup(Minecraft mc, Screen parent) {
        this.f_96541_ = mc;
        this.parent = parent;
    }

    /**
     * Runs the inherited m_7856_ first and then adds widgets, so the footer buttons are registered
     * before the sliders.
     */
    @Override
    protected void m_7856_() {
        super.m_7856_();
        init_footer();
        init_options();
    }

    /**
     * Lays out two columns of sliders, mirrored around f_96543_ / 2 with a 12-pixel gap. For
     * example, with f_96543_ = 400, xLeft = 200 - 164 - 6 = 30 and xRight = 206, so the columns
     * cover 30 to 194 and 206 to 370.
     */
    private void init_options() {
        int padding = 6;
        int widgetWidth = 164;
        int widgetHeight = 20;
        // initial Y padding
        int y = 55;
        int xLeft = this.f_96543_ / 2 - widgetWidth - padding;
        int xRight = this.f_96543_ / 2  + padding;


        // Every slider spans 0 to 164 and starts from the current value in VBConfig.SETTINGS, so
        // its starting position is read only when this method builds it. The tooltip wraps at
        // Math.max(f_96543_ / 2 - 43, 200): 400 gives 157, so 200 is used; 600 gives 257.
        m_142416_(new SettingSlider(
            xLeft, // X
            y, // Y
            widgetWidth, // Width
            widgetHeight, // Height
            getSettingName("maxJump"), // Text
            0, // Min
            164, // Max
            VBConfig.SETTINGS.MaxJump(), // Initial Value
            VBConfig.SETTINGS::setMaxJump,
            // Tooltip formatting
            (button, poseStack, mouseX, mouseY) -> {
                this.m_96617_(poseStack, this.f_96541_.f_91062_
                    .m_92923_(getSettingTooltip("maxJump"), Math.max(this.f_96543_ / 2 - 43, 200)), getTooltipX(mouseX), getTooltipY(mouseY));
            })
        );

        m_142416_(new SettingSlider(
            xRight, // X
            y, // Y
            widgetWidth, // Width
            widgetHeight, // Height
            getSettingName("maxSpeed"), // Text
            0, // Min
            164, // Max
            VBConfig.SETTINGS.MaxSpeed(), // Initial Value
            VBConfig.SETTINGS::setMaxSpeed,
            // Tooltip formatting
            (button, poseStack, mouseX, mouseY) -> {
                this.m_96617_(poseStack, this.f_96541_.f_91062_
                    .m_92923_(getSettingTooltip("maxSpeed"), Math.max(this.f_96543_ / 2 - 43, 200)), getTooltipX(mouseX), getTooltipY(mouseY));
            })
        );

        // Each row moves down by the widget height plus padding, 26 pixels, so the rows sit at y =
        // 55, 81, 107 and 133, and the last slider sits at 159.
        y += widgetHeight + padding;

        m_142416_(new SettingSlider(
            xLeft, // X
            y, // Y
            widgetWidth, // Width
            widgetHeight, // Height
            getSettingName("maxHaste"), // Text
            0, // Min
            164, // Max
            VBConfig.SETTINGS.MaxHaste(), // Initial Value
            VBConfig.SETTINGS::setMaxHaste,
            // Tooltip formatting
            (button, poseStack, mouseX, mouseY) -> {
                this.m_96617_(poseStack, this.f_96541_.f_91062_
                    .m_92923_(getSettingTooltip("maxHaste"), Math.max(this.f_96543_ / 2 - 43, 200)), getTooltipX(mouseX), getTooltipY(mouseY));
            })
        );

        m_142416_(new SettingSlider(
            xRight, // X
            y, // Y
            widgetWidth, // Width
            widgetHeight, // Height
            getSettingName("maxRegen"), // Text
            0, // Min
            164, // Max
            VBConfig.SETTINGS.MaxRegen(), // Initial Value
            VBConfig.SETTINGS::setMaxRegen,
            // Tooltip formatting
            (button, poseStack, mouseX, mouseY) -> {
                this.m_96617_(poseStack, this.f_96541_.f_91062_
                    .m_92923_(getSettingTooltip("maxRegen"), Math.max(this.f_96543_ / 2 - 43, 200)), getTooltipX(mouseX), getTooltipY(mouseY));
            })
        );

        y += widgetHeight + padding;

        m_142416_(new SettingSlider(
            xLeft, // X
            y, // Y
            widgetWidth, // Width
            widgetHeight, // Height
            getSettingName("maxSaturation"), // Text
            0, // Min
            164, // Max
            VBConfig.SETTINGS.MaxSaturation(), // Initial Value
            VBConfig.SETTINGS::setMaxSaturation,
            // Tooltip formatting
            (button, poseStack, mouseX, mouseY) -> {
                this.m_96617_(poseStack, this.f_96541_.f_91062_
                    .m_92923_(getSettingTooltip("maxSaturation"), Math.max(this.f_96543_ / 2 - 43, 200)), getTooltipX(mouseX), getTooltipY(mouseY));
            })
        );

        m_142416_(new SettingSlider(
            xRight, // X
            y, // Y
            widgetWidth, // Width
            widgetHeight, // Height
            getSettingName("maxResistance"), // Text
            0, // Min
            164, // Max
            VBConfig.SETTINGS.MaxResistance(), // Initial Value
            VBConfig.SETTINGS::setMaxResistance,
            // Tooltip formatting
            (button, poseStack, mouseX, mouseY) -> {
                this.m_96617_(poseStack, this.f_96541_.f_91062_
                    .m_92923_(getSettingTooltip("maxResistance"), Math.max(this.f_96543_ / 2 - 43, 200)), getTooltipX(mouseX), getTooltipY(mouseY));
            })
        );

        y += widgetHeight + padding;

        m_142416_(new SettingSlider(
            xLeft, // X
            y, // Y
            widgetWidth, // Width
            widgetHeight, // Height
            getSettingName("maxStrength"), // Text
            0, // Min
            164, // Max
            VBConfig.SETTINGS.MaxStrength(), // Initial Value
            VBConfig.SETTINGS::setMaxStrength,
            // Tooltip formatting
            (button, poseStack, mouseX, mouseY) -> {
                this.m_96617_(poseStack, this.f_96541_.f_91062_
                    .m_92923_(getSettingTooltip("maxStrength"), Math.max(this.f_96543_ / 2 - 43, 200)), getTooltipX(mouseX), getTooltipY(mouseY));
            })
        );

        m_142416_(new SettingSlider(
            xRight, // X
            y, // Y
            widgetWidth, // Width
            widgetHeight, // Height
            getSettingName("maxRange"), // Text
            0, // Min
            164, // Max
            VBConfig.SETTINGS.MaxRange(), // Initial Value
            VBConfig.SETTINGS::setMaxRange,
            // Tooltip formatting
            (button, poseStack, mouseX, mouseY) -> {
                this.m_96617_(poseStack, this.f_96541_.f_91062_
                    .m_92923_(getSettingTooltip("maxRange"), Math.max(this.f_96543_ / 2 - 43, 200)), getTooltipX(mouseX), getTooltipY(mouseY));
            })
        );

        y += widgetHeight + padding;

        // The ninth slider has no partner, so it is centred alone: with f_96543_ = 400 it starts
        // at 200 - 82 = 118.
        m_142416_(new SettingSlider(
            this.f_96543_ / 2 - widgetWidth / 2, // X
            y, // Y
            widgetWidth, // Width
            widgetHeight, // Height
            getSettingName("maxReach"), // Text
            0, // Min
            164, // Max
            VBConfig.SETTINGS.MaxReach(), // Initial Value
            VBConfig.SETTINGS::setMaxReach,
            // Tooltip formatting
            (button, poseStack, mouseX, mouseY) -> {
                this.m_96617_(poseStack, this.f_96541_.f_91062_
                    .m_92923_(getSettingTooltip("maxReach"), Math.max(this.f_96543_ / 2 - 43, 200)), getTooltipX(mouseX), getTooltipY(mouseY));
            })
        );
    }

    /**
     * Places three 100-wide buttons at centre - 160, centre - 50 and centre + 60, which leaves
     * 10-pixel gaps and a 320-pixel span. All three sit 27 pixels above f_96544_.
     */
    private void init_footer() {
        m_142416_(new Button(
            this.f_96543_ / 2 - 160, // X
            this.f_96544_ - 27, // Y
            100, // Width
            20, // Height
            new TranslatableComponent(String.format("configs.%s.save", "vaultbeacon")),
            button -> {
                // Save writes the config through VBConfig.saveConfig before m_7379_ returns to
                // parent, so the sliders' edits are kept.
                this.f_96541_.f_91067_.m_91601_();
                VBConfig.saveConfig();
                this.m_7379_();
            },
            // Tooltip formatting
            (button, poseStack, mouseX, mouseY) -> {
                this.m_96617_(poseStack, this.f_96541_.f_91062_
                    .m_92923_(new TranslatableComponent(String.format("configs.%s.save.tooltip", "vaultbeacon")), Math.max(this.f_96543_ / 2 - 43, 200)), getTooltipX(mouseX), getTooltipY(mouseY));
            })
        );

        m_142416_(new Button(
            this.f_96543_ / 2 - 50, // X
            this.f_96544_ - 27, // Y
            100, // Width
            20, // Height
            new TranslatableComponent(String.format("configs.%s.reset", "vaultbeacon")), 
            button -> {
                // Reset restores values through VBConfig.resetConfig, then passes
                // VaultBeaconClient.CONFIG_SCREEN to the same call that m_7379_ uses with parent.
                // This lets the sliders, which read their start values only when constructed, show
                // the reset values.
                this.f_96541_.f_91067_.m_91601_();
                VBConfig.resetConfig();
                // reset screen
                Minecraft.m_91087_().m_91152_(VaultBeaconClient.CONFIG_SCREEN);
            },
            // Tooltip formatting
            (button, poseStack, mouseX, mouseY) -> {
                this.m_96617_(poseStack, this.f_96541_.f_91062_
                    .m_92923_(new TranslatableComponent(String.format("configs.%s.reset.tooltip", "vaultbeacon")), Math.max(this.f_96543_ / 2 - 43, 200)), getTooltipX(mouseX), getTooltipY(mouseY));
            })
        );

        m_142416_(new Button(
            this.f_96543_ / 2 + 60, // X
            this.f_96544_ - 27, // Y
            100, // Width
            20, // Height
            new TranslatableComponent(String.format("configs.%s.cancel", "vaultbeacon")), 
            button -> {
                // Cancel calls VBConfig.reloadConfig before closing, so changes pushed through the
                // slider setters are replaced by whatever reloadConfig loads.
                this.f_96541_.f_91067_.m_91601_();
                VBConfig.reloadConfig();
                this.m_7379_();
            },
            // Tooltip formatting
            (button, poseStack, mouseX, mouseY) -> {
                this.m_96617_(poseStack, this.f_96541_.f_91062_
                    .m_92923_(new TranslatableComponent(String.format("configs.%s.cancel.tooltip", "vaultbeacon")), Math.max(this.f_96543_ / 2 - 43, 200)), getTooltipX(mouseX), getTooltipY(mouseY));
            })
        );
    }

    // shifts the tooltip depending on which half of the screen the cursor is in
    private int getTooltipX(int mouseX) {
        // Example with f_96543_ = 400: mouseX 150 stays 150, and mouseX 250 becomes 260.
        return mouseX < this.f_96543_ / 2 ? mouseX : mouseX + 10;
    }

    /**
     * Lowers the tooltip by 20 in the upper half and leaves it unchanged in the lower half.
     * Example with f_96544_ = 240: mouseY 100 becomes 120, and mouseY 150 stays 150.
     */
    private int getTooltipY(int mouseY) {
        return mouseY < this.f_96544_ / 2 ? mouseY + 20 : mouseY;
    }

    @Override
    public void m_6305_(@NotNull PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        // Drawing order matters: m_7333_ goes first, the f_96539_ title is drawn centred at y =
        // 20, and the inherited m_6305_ draws the widgets last, on top.
        this.m_7333_(poseStack);
        this.m_93215_(poseStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, 20, 16777215);
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }

    // Esc throws unsaved edits away, as Cancel does, before the screen closes
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Any other key goes straight to the inherited handler without touching the config.
        if (keyCode == 256) {
            VBConfig.reloadConfig();
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    // when Save or Cancel is hit, or Esc is pressed
    @Override
    public void m_7379_() {
        // Runs the inherited close first; a null parent means only that runs.
        super.m_7379_();
        if (parent != null) {
            // return to the screen this one was opened from
            Minecraft.m_91087_().m_91152_(parent);
        }
    }

    /**
     * Adds to what the inherited m_96626_ draws, in two passes that share one Tesselator buffer,
     * each flushed with m_85914_ before the next one begins.
     */
    @Override
    public void m_96626_(int vOffset) {
        super.m_96626_(vOffset);

        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder bufferbuilder = tesselator.m_85915_();

        RenderSystem.m_157427_(GameRenderer::m_172820_);
        // Binds texture f_93096_ to slot 0 and sets the colour multiplier to 1, so the vertex
        // colour 32, 32, 32 alone sets how dark the band is.
        RenderSystem.m_157456_(0, f_93096_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        // One quad spans the full f_96543_ width between y = 32 and f_96544_ - 32. Texture
        // coordinates are the position divided by 32, so f_96543_ = 400 gives u from 0 to 12.5,
        // and vOffset shifts v along the band.
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85819_);
        bufferbuilder.m_5483_(0.0, this.f_96544_ - 32, 0.0).m_7421_(0.0F, this.f_96544_ / 32.0F + vOffset).m_6122_(32, 32, 32, 255).m_5752_();
        bufferbuilder.m_5483_(this.f_96543_, this.f_96544_ - 32, 0.0).m_7421_(this.f_96543_ / 32.0F, this.f_96544_ / 32.0F + vOffset).m_6122_(32, 32, 32, 255).m_5752_();
        bufferbuilder.m_5483_(this.f_96543_, 32.0, 0.0).m_7421_(this.f_96543_ / 32.0F, vOffset).m_6122_(32, 32, 32, 255).m_5752_();
        bufferbuilder.m_5483_(0.0, 32.0, 0.0).m_7421_(0.0F, vOffset).m_6122_(32, 32, 32, 255).m_5752_();
        tesselator.m_85914_();
        // Switches the render state between the textured band and the gradient strips: blending is
        // set with separate colour and alpha factors, and a position-colour shader replaces the
        // textured one.
        RenderSystem.m_69456_(515);
        RenderSystem.m_69465_();
        RenderSystem.m_69478_();
        RenderSystem.m_69416_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ZERO, GlStateManager.DestFactor.ONE);
        RenderSystem.m_69472_();
        RenderSystem.m_157427_(GameRenderer::m_172811_);
        // Two gradient quads darken the band's edges: alpha 255 at y = 32 fades to 0 at y = 36,
        // and alpha 255 at f_96544_ - 32 fades to 0 at f_96544_ - 36.
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        bufferbuilder.m_5483_(0.0, 36.0, 0.0).m_6122_(0, 0, 0, 0).m_5752_();
        bufferbuilder.m_5483_(this.f_96543_, 36.0, 0.0).m_6122_(0, 0, 0, 0).m_5752_();
        bufferbuilder.m_5483_(this.f_96543_, 32.0, 0.0).m_6122_(0, 0, 0, 255).m_5752_();
        bufferbuilder.m_5483_(0.0, 32.0, 0.0).m_6122_(0, 0, 0, 255).m_5752_();
        bufferbuilder.m_5483_(0.0, this.f_96544_ - 32, 0.0).m_6122_(0, 0, 0, 255).m_5752_();
        bufferbuilder.m_5483_(this.f_96543_, this.f_96544_ - 32, 0.0).m_6122_(0, 0, 0, 255).m_5752_();
        bufferbuilder.m_5483_(this.f_96543_, this.f_96544_ - 36, 0.0).m_6122_(0, 0, 0, 0).m_5752_();
        bufferbuilder.m_5483_(0.0, this.f_96544_ - 36, 0.0).m_6122_(0, 0, 0, 0).m_5752_();
        tesselator.m_85914_();
    }

    // gets setting names based on key format
    // format: 'configs.vaultbeacon.<name>.name'
    private static TranslatableComponent getSettingName(String name) {
        // For example, "maxJump" yields the key configs.vaultbeacon.maxJump.name.
        return new TranslatableComponent(String.format("configs.%s.%s.name", "vaultbeacon", name));
    }

    // gets setting tooltip based on key + suffix
    // format: 'configs.vaultbeacon.<name>.tooltip'
    private static TranslatableComponent getSettingTooltip(String name) {
        // For example, "maxReach" yields the key configs.vaultbeacon.maxReach.tooltip.
        return new TranslatableComponent(String.format("configs.%s.%s.tooltip", "vaultbeacon", name));
    }
    
}
