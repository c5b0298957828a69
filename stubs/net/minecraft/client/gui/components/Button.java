// Stand-in for Minecraft's Button.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;
    private final OnTooltip onTooltip;

    public Button(int x, int y, int width, int height, Component message, OnPress onPress, OnTooltip onTooltip) {
        super(x, y, width, height, message);
        this.onPress = onPress;
        this.onTooltip = onTooltip;
    }

    @Override
    public void onClick(double mouseX, double mouseY) { onPress.onPress(this); }

    /**
     * Paints nothing and only shows the tooltip when hovered, whereas Minecraft also draws the
     * button and its label.
     */
    @Override
    public void m_6303_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) { if (m_198029_()) m_7428_(poseStack, mouseX, mouseY); }

    @Override
    public void m_7428_(PoseStack poseStack, int mouseX, int mouseY) { onTooltip.onTooltip(this, poseStack, mouseX, mouseY); }

    public interface OnPress {
        void onPress(Button button);
    }

    public interface OnTooltip {
        void onTooltip(Button button, PoseStack poseStack, int mouseX, int mouseY);
    }
}
