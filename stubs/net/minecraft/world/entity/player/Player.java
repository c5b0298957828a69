// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory();

    protected Player(Level level, GameProfile profile) {
        super(level);
        this.profile = profile;
        this.uuid = profile.getId();
    }

    public GameProfile m_36316_() { return profile; }

    public Inventory m_150109_() { return inventory; }

    public boolean m_36356_(ItemStack stack) { return inventory.add(stack); }

    /**
     * The main hand is always slot 0; there is no selected hotbar slot.
     */
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.items[0] : inventory.offhand; }

    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.items[0] = stack;
        else inventory.offhand = stack;
    }

    /**
     * Keeps only the sneak check of Minecraft's use-on-block path, with no game mode, cooldown or
     * item-use event checks.
     */
    public InteractionResult useItemOn(InteractionHand hand, BlockPos pos, Direction face) {
        BlockHitResult hit = new BlockHitResult(face, pos);
        boolean holding = !m_21205_().m_41619_() || !m_21120_(InteractionHand.OFF_HAND).m_41619_();
        if (!(m_6047_() && holding)) {
            BlockState state = f_19853_.m_8055_(pos);
            InteractionResult result = state.m_60734_().m_6227_(state, f_19853_, pos, this, hand, hit);
            if (result.consumesAction()) return result;
        }
        ItemStack stack = m_21120_(hand);
        return stack.m_41619_() ? InteractionResult.PASS : stack.getItem().m_6225_(new UseOnContext(this, hand, hit));
    }
}
