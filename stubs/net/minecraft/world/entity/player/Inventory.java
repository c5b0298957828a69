// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];
    public ItemStack offhand = ItemStack.f_41583_;

    public Inventory() { Arrays.fill(items, ItemStack.f_41583_); }

    public boolean add(ItemStack stack) {
        for (int slot = 0; slot < items.length; slot++) {
            // Only empty slots are filled; stacks of the same item are never merged.
            if (items[slot].m_41619_()) {
                items[slot] = stack;
                return true;
            }
        }
        return false;
    }

    public void m_36057_(ItemStack stack) {
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] == stack) items[slot] = ItemStack.f_41583_;
        }
        if (offhand == stack) offhand = ItemStack.f_41583_;
    }
}
