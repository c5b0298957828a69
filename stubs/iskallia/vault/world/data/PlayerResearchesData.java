// Stand-in for the vault mod's PlayerResearchesData.
package iskallia.vault.world.data;

import iskallia.vault.util.PlayerReference;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;

public class PlayerResearchesData {
    private static final PlayerResearchesData DATA = new PlayerResearchesData();
    private final List<List<PlayerReference>> teams = new ArrayList<>();

    public static PlayerResearchesData get(ServerLevel level) { return DATA; }

    public void addTeam(PlayerReference... members) { teams.add(List.of(members)); }

    public boolean isInTeam(UUID player) { return !getTeamMembers(player).isEmpty(); }

    public List<PlayerReference> getTeamMembers(UUID player) {
        return teams.stream().filter(team -> team.stream().anyMatch(member -> member.getId().equals(player))).findFirst().orElse(List.of());
    }
}
