// Stand-in for the vault mod's ModEffects.
package iskallia.vault.init;

import net.minecraft.world.effect.MobEffect;

public class ModEffects {
    public static final MobEffect REACH = new MobEffect();
}
