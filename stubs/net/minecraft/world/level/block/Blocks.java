// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block(new Block.Properties());
    public static final Block f_50273_ = new Block(new Block.Properties().m_155956_(3.0F));
}
