// Stand-in for the vault mod's ServerVaults.
package iskallia.vault.world.data;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import net.minecraft.world.level.Level;

public class ServerVaults {
    private static final Set<Level> VAULTS = new HashSet<>();

    public static void add(Level level) { VAULTS.add(level); }

    public static Optional<Level> get(Level level) { return Optional.of(level).filter(VAULTS::contains); }
}
