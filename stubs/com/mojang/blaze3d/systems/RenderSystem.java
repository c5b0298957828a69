// Stand-in for Minecraft's RenderSystem; GL calls do nothing.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

/**
 * Every method here does nothing, unlike Minecraft, which changes render state.
 */
public class RenderSystem {
    public static void m_157427_(Supplier<?> shader) { }

    public static void m_157456_(int unit, ResourceLocation texture) { }

    public static void m_157429_(float red, float green, float blue, float alpha) { }

    public static void m_69456_(int function) { }

    public static void m_69465_() { }

    public static void m_69478_() { }

    public static void m_69472_() { }

    public static void m_69416_(GlStateManager.SourceFactor source, GlStateManager.DestFactor dest, GlStateManager.SourceFactor sourceAlpha, GlStateManager.DestFactor destAlpha) { }
}
