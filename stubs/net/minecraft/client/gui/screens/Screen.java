// Stand-in for Minecraft's Screen (with GuiComponent's members); keeps the last tooltip drawn.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public abstract class Screen {
    public static final ResourceLocation f_93096_ = new ResourceLocation("textures/gui/options_background.png");
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_;
    public int f_96544_;
    public final List<AbstractWidget> children = new ArrayList<>();
    public List<FormattedCharSequence> tooltip;

    protected Screen(Component title) { this.f_96539_ = title; }

    public final void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        children.clear();
        m_7856_();
    }

    protected void m_7856_() { }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        children.add(widget);
        return widget;
    }

    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        tooltip = null;
        children.forEach(widget -> widget.m_6305_(poseStack, mouseX, mouseY, partialTick));
    }

    public void m_7333_(PoseStack poseStack) { m_96626_(0); }

    public void m_96626_(int vOffset) { }

    public void m_96617_(PoseStack poseStack, List<? extends FormattedCharSequence> lines, int x, int y) { tooltip = List.copyOf(lines); }

    /**
     * Takes the text and colour but draws nothing, unlike Minecraft's, which renders the text.
     */
    public static void m_93215_(PoseStack poseStack, Font font, Component text, int x, int y, int color) { }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode != 256) return false;
        m_7379_();
        return true;
    }

    public void m_7379_() { f_96541_.m_91152_(null); }
}
