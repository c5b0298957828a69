// Stand-in for the vault mod's ModBlocks.
package iskallia.vault.init;

import net.minecraft.world.level.block.Block;

public class ModBlocks {
    public static final Block VAULT_STONE = new Block(new Block.Properties().m_155956_(6.0F));
    public static final Block VAULT_DIAMOND_BLOCK = new Block(new Block.Properties());
    public static final Block CHROMATIC_IRON_BLOCK = new Block(new Block.Properties());
    public static final Block CHROMATIC_STEEL_BLOCK = new Block(new Block.Properties());
    public static final Block BLACK_CHROMATIC_STEEL_BLOCK = new Block(new Block.Properties());
}
