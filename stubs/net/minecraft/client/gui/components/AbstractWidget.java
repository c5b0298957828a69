// Stand-in for Minecraft's AbstractWidget.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    public final int x, y;
    protected final int width, height;
    public final Component message;
    private boolean hovered;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        hovered = isMouseOver(mouseX, mouseY);
        m_6303_(poseStack, mouseX, mouseY, partialTick);
    }

    public void m_6303_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) { }

    public boolean m_198029_() { return hovered; }

    public void m_7428_(PoseStack poseStack, int mouseX, int mouseY) { }

    /**
     * Ignores active and visible state, which Minecraft's check also requires.
     */
    public boolean isMouseOver(double mouseX, double mouseY) { return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height; }

    public void onClick(double mouseX, double mouseY) { }
}
