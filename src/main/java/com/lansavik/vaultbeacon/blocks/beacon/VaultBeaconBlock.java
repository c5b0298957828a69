/*
 * Beacon block whose state holds ACTIVE and FACING, while its crystal, owner and effect data live
 * in a VaultBeaconBlockEntity. Server-side use goes to the block entity: sneaking removes the
 * fitted crystal, otherwise a main-hand use tries to fit one. The block entity then writes the
 * result into ACTIVE. A server player who places the block is recorded as owner. Replacing the
 * beacon with a different block drops its crystal. The ticker is bound only for the beacon's block
 * entity type and calls VaultBeaconBlockEntity.tick.
 */
package com.lansavik.vaultbeacon.blocks.beacon;

import com.lansavik.vaultbeacon.VBRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class VaultBeaconBlock extends BaseEntityBlock {

    public VaultBeaconBlock() {
        super(Properties.m_60926_(Blocks.f_50273_).m_155956_(1200.0F));
        // New beacons start inactive and facing up, and placement overrides FACING.
        m_49959_(f_49792_.m_61090_().m_61124_(ACTIVE, false).m_61124_(FACING, Direction.UP));
    }

    @Override
    public InteractionResult m_6227_(BlockState blockState, Level level, BlockPos blockPos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // On the client this returns SUCCESS with no effect, so crystal handling runs on the
        // server only.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        BlockEntity blockEntity = level.m_7702_(blockPos);
        // Returns FAIL when the position holds no beacon block entity, so nothing below works on a
        // missing entity.
        if (!(blockEntity instanceof VaultBeaconBlockEntity vaultBeaconBlockEntity)) {
            return InteractionResult.FAIL;
        }
        // Remove the crystal on sneak right click
        if (player.m_6047_()) {
            // The sneak check comes before the hand test, so removal does not depend on which hand
            // fired the use.
            return vaultBeaconBlockEntity.tryRemoveCrystal(level, player, blockState);
        }
        // Make sure only main hand is used
        if (hand != InteractionHand.MAIN_HAND) {
            return InteractionResult.FAIL;
        }
        return vaultBeaconBlockEntity.tryAddCrystal(level, player, hand, blockState);
    }

    @Override
    public void m_6810_(BlockState blockState, Level level, BlockPos blockPos, BlockState newState, boolean isMoving) {
        // The crystal is dropped when the beacon is replaced by any other block.
        if (level.m_7702_(blockPos) instanceof VaultBeaconBlockEntity te && newState.m_60734_() != this) {
            ItemStack itemStack = te.getCrystal();
            if (!itemStack.m_41619_()) {
                // Drops the stack at the block's integer x, y and z coordinates.
                Containers.m_18992_(level, blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(), itemStack);
            }
        }
        // The parent call comes last because the crystal is read from the block entity while it is
        // still at blockPos.
        super.m_6810_(blockState, level, blockPos, newState, isMoving);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new VaultBeaconBlockEntity(blockPos, blockState);
    }

    @Override
    public void m_6402_(Level level, BlockPos blockPos, BlockState blockState, @Nullable LivingEntity entity, ItemStack itemStack) {
        super.m_6402_(level, blockPos, blockState, entity, itemStack);
        // The owner is set only on the server and only when the placer is a ServerPlayer, so any
        // other or null placer leaves it unset. setOwner also ignores the call once an owner
        // exists.
        if (!level.f_46443_) {
            if (entity instanceof ServerPlayer serverPlayer) {
                BlockEntity be = level.m_7702_(blockPos);
                if (be instanceof VaultBeaconBlockEntity blockEntity) {
                    blockEntity.setOwner(serverPlayer.m_142081_());
                }

            }
        }
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState blockState, BlockEntityType<T> blockEntityType) {
        // m_152132_ gives a ticker only when the requested type is VAULT_BEACON_BLOCK_ENTITY_TYPE.
        // No side check is made here; applyEffects returns early on the client.
        return m_152132_(blockEntityType, VBRegistry.VAULT_BEACON_BLOCK_ENTITY_TYPE, VaultBeaconBlockEntity::tick);
    }



    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext blockPlaceContext) {
        // FACING comes from the placement context's m_43719_ direction, and ACTIVE stays false
        // until a crystal is fitted.
        return this.m_49966_().m_61124_(ACTIVE, false).m_61124_(FACING, blockPlaceContext.m_43719_());
    }

    @Override
    public BlockState m_6843_(BlockState blockState, Rotation rotation) {
        // Rotation and mirroring change only FACING, and ACTIVE carries over.
        return blockState.m_61124_(FACING, rotation.m_55954_(blockState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState blockState, Mirror mirror) {
        return blockState.m_61124_(FACING, mirror.m_54848_(blockState.m_61143_(FACING)));
    }
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be added here before the constructor or placement can set them.
        builder.m_61104_(ACTIVE, FACING);
    }

    @Override
    public RenderShape m_7514_(BlockState blockState) {
        // Overrides the BaseEntityBlock default so that the block's model is drawn.
        return RenderShape.MODEL;
    }

    /**
     * Shows whether a crystal is fitted; VaultBeaconBlockEntity sets it when the crystal is added
     * or removed.
     */
    public static final BooleanProperty ACTIVE = BooleanProperty.m_61465_("active");
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
}
