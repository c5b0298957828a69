// Stand-in for Forge's ForgeSlider.
package net.minecraftforge.client.gui.widget;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class ForgeSlider extends AbstractWidget {
    private final double minValue, maxValue, stepSize;
    private double value;

    /**
     * Ignores suffix, precision and drawString and shows only the prefix, while Forge's label
     * joins prefix, value and suffix.
     */
    public ForgeSlider(int x, int y, int width, int height, Component prefix, Component suffix, double minValue, double maxValue, double currentValue, double stepSize, int precision, boolean drawString) {
        super(x, y, width, height, prefix);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.stepSize = stepSize;
        this.value = snap(currentValue);
    }

    private double snap(double value) { return Math.min(Math.max(stepSize * Math.round(value / stepSize), minValue), maxValue); }

    public int getValueInt() { return (int) Math.round(value); }

    public void setValue(double value) {
        this.value = snap(value);
        m_5697_();
    }

    @Override
    public void onClick(double mouseX, double mouseY) { setValue(minValue + (mouseX - (x + 4)) / (width - 8) * (maxValue - minValue)); }

    protected void m_5697_() { }
}
