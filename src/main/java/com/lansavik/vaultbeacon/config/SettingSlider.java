/*
 * A slider widget whose value changes and hover tooltips are handled by callbacks given to the
 * constructor instead of by subclasses. Rendering draws the base slider and then, when m_198029_
 * is true, calls m_7428_, which runs the OnTooltip callback. The value hook hands getValueInt to
 * OnValueChange.
 */
package com.lansavik.vaultbeacon.config;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.gui.widget.ForgeSlider;

public class SettingSlider extends ForgeSlider {
    /**
     * No-op callback for sliders without a tooltip; onTooltip is called unconditionally, so
     * callers pass this instead of null.
     */
    public static final OnTooltip NO_TOOLTIP = (slider, poseStack, mouseX, mouseY) -> {
    };

    protected final OnValueChange onValueChange;

    protected final OnTooltip onTooltip;

    public SettingSlider(int x, int y, int width, int height, Component prefix, double minValue, double maxValue, double currentValue, OnValueChange onValueChange, OnTooltip onTooltip) {
        // A step size of 1 keeps the value on whole numbers, so getValueInt in the change hook
        // loses no fraction.
        super(x, y, width, height, prefix, TextComponent.f_131282_, minValue, maxValue, currentValue, 1, 1, true);

        this.onValueChange = onValueChange;
        this.onTooltip = onTooltip;
    }

    @Override
    public void m_6303_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks)
    {
        super.m_6303_(poseStack, mouseX, mouseY, partialTicks);
        if (this.m_198029_())
        {
            this.m_7428_(poseStack, mouseX, mouseY);
        }
    }

    @Override
    public void m_7428_(PoseStack poseStack, int mouseX, int mouseY)
    {
        onTooltip.onTooltip(this, poseStack, mouseX, mouseY);
    }


    @Override
    protected void m_5697_()
    {
        //Overrides internal widget method
        onValueChange.onValueChange(this.getValueInt());
    }

    @OnlyIn(Dist.CLIENT)
    public interface OnValueChange{
        void onValueChange(int value);
    }

    @OnlyIn(Dist.CLIENT)
    public interface OnTooltip
    {
        void onTooltip(SettingSlider slider, PoseStack poseStack, int mouseX, int mouseY);

        /**
         * The default does nothing, which leaves onTooltip as the only abstract method, so lambdas
         * such as NO_TOOLTIP implement this interface.
         */
        default void narrateTooltip(Consumer<Component> sink)
        {
        }
    }

}
