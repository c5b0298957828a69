// Stand-in for the vault mod's PlayerReference.
package iskallia.vault.util;

import java.util.UUID;

public record PlayerReference(UUID getId, String getName) {
    }
