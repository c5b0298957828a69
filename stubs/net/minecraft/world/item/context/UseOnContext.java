// Stand-in for Minecraft's UseOnContext.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
    protected final Player player;
    protected final InteractionHand hand;
    protected final BlockHitResult hit;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hit) {
        this.player = player;
        this.hand = hand;
        this.hit = hit;
    }

    public Level m_43725_() { return player.f_19853_; }

    public Player m_43723_() { return player; }

    public BlockPos m_8083_() { return hit.pos(); }

    public Direction m_43719_() { return hit.direction(); }

    /**
     * Reads the hand on every call, where Minecraft keeps the stack taken at construction.
     */
    public ItemStack getItemInHand() { return player.m_21120_(hand); }
}
