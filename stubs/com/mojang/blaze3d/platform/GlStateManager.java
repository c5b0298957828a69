// Stand-in for Minecraft's GlStateManager.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public enum SourceFactor { SRC_ALPHA, ZERO }

    public enum DestFactor { ONE_MINUS_SRC_ALPHA, ONE }
}
