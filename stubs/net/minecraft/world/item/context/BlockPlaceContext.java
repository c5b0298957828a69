// Stand-in for Minecraft's BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) { super(context.player, context.hand, context.hit); }

    /**
     * Always offsets, whereas Minecraft keeps a replaceable clicked block.
     */
    @Override
    public BlockPos m_8083_() { return super.m_8083_().relative(m_43719_()); }
}
