// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public ItemStack(Item item) { this(item, 1); }

    public boolean m_41619_() { return item == null || count <= 0; }

    /**
     * An empty stack yields null, where Minecraft gives the air item.
     */
    public Item getItem() { return m_41619_() ? null : item; }

    public void shrink(int amount) { count -= amount; }

    public boolean m_150930_(Item other) { return getItem() == other; }

    public CompoundTag m_41739_(CompoundTag tag) {
        tag.putString("id", item.getRegistryName().toString());
        // Count is stored as an int, where Minecraft writes a byte.
        tag.m_128405_("Count", count);
        return tag;
    }

    public static ItemStack m_41712_(CompoundTag tag) {
        Item item = tag.m_128441_("id") ? ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.getString("id"))) : null;
        return item == null ? f_41583_ : new ItemStack(item, tag.m_128451_("Count"));
    }

    public List<Component> getTooltipLines(Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(new TranslatableComponent(item.getDescriptionId()));
        item.m_7373_(this, player == null ? null : player.f_19853_, lines, flag);
        return lines;
    }
}
