// Stand-in for Forge's PacketDistributor.
package net.minecraftforge.network;

import java.util.List;

import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;

public class PacketDistributor {
    public static final PacketDistributor ALL = new PacketDistributor();

    public PacketTarget noArg() {
        return new PacketTarget(MinecraftServer.current().players.stream().map(player -> player.f_8906_.f_9742_).toList(), NetworkDirection.PLAY_TO_CLIENT);
    }

    public record PacketTarget(List<Connection> connections, NetworkDirection direction) { }
}
