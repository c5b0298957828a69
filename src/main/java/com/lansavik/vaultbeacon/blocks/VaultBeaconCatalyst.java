/*
 * Block that takes ModBlocks.VAULT_STONE's properties and carries one boolean state, HIDE. Both
 * the default state and the placement state start with HIDE false. On the server, using the block
 * while holding Items.f_41978_ flips HIDE and sends a block update. With any other held item the
 * interaction passes. The shape override returns the parent's shape unchanged.
 */
package com.lansavik.vaultbeacon.blocks;

import iskallia.vault.init.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class VaultBeaconCatalyst extends Block {

    public VaultBeaconCatalyst() {
        super(Properties.m_60926_(ModBlocks.VAULT_STONE).m_155956_(1200.0F));
        // HIDE can be set here because m_7926_ adds it to this block's state definition.
        m_49959_(f_49792_.m_61090_().m_61124_(HIDE, false));
    }

    @Override
    public InteractionResult m_6227_(BlockState blockState, Level level, BlockPos blockPos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // On the client this returns SUCCESS without changing anything, and the state change
        // happens only on the server.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        if(player.m_21120_(hand).m_150930_(Items.f_41978_)) {
            // HIDE is boolean, so each matching use toggles it: false becomes true and true
            // becomes false.
            level.m_7731_(blockPos, blockState.m_61122_(HIDE), 3);
            level.m_7260_(blockPos, blockState, blockState, 3);

            return InteractionResult.SUCCESS;
        }

        // PASS rather than FAIL lets any other held item carry on with its own use behaviour.
        return InteractionResult.PASS;
    }

    @Override
    public VoxelShape m_5939_(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, CollisionContext collisionContext) {
        return super.m_5939_(blockState, blockGetter, blockPos, collisionContext);
    }

    @Override
    public @Nullable BlockState m_5573_(BlockPlaceContext blockPlaceContext) {
        return this.m_49966_().m_61124_(HIDE, false);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(HIDE);
    }

    /**
     * This is the only property in this block's state definition.
     */
    public static final BooleanProperty HIDE = BooleanProperty.m_61465_("hide");
}
