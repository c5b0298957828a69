// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11737_ = new SoundEvent(new ResourceLocation("block.beacon.ambient"));
    public static final SoundEvent f_11738_ = new SoundEvent(new ResourceLocation("block.beacon.deactivate"));
}
