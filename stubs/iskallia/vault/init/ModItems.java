// Stand-in for the vault mod's ModItems.
package iskallia.vault.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public class ModItems {
    public static final CreativeModeTab VAULT_MOD_GROUP = new CreativeModeTab("the_vault");
    public static final Item VAULT_CRYSTAL = new Item(new Item.Properties().m_41491_(VAULT_MOD_GROUP).m_41487_(1)).setRegistryName(new ResourceLocation("the_vault", "vault_crystal"));
}
