// Stand-in for Minecraft's BakedModel.
package net.minecraft.client.resources.model;

import net.minecraft.world.item.Item;

public record BakedModel(Item item) {
    }
