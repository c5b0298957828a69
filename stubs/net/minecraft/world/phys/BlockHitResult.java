// Stand-in for Minecraft's BlockHitResult.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/**
 * Unlike Minecraft's, carries no hit location.
 */
public record BlockHitResult(Direction direction, BlockPos pos) {
    }
