// Stand-in for Minecraft's Containers.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    public static void m_18992_(Level level, double x, double y, double z, ItemStack stack) {
        // A second drop at one block replaces the first.
        level.drops.put(new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)), stack);
    }
}
