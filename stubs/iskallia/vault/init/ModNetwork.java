// Stand-in for the vault mod's ModNetwork.
package iskallia.vault.init;

import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {
    public static final SimpleChannel CHANNEL = new SimpleChannel();
}
