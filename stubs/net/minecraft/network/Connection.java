// Stand-in for Minecraft's Connection.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Queue;

public class Connection {
    private final Queue<Runnable> received = new ArrayDeque<>();

    public void receive(Runnable packet) { received.add(packet); }

    /**
     * Packets run only when tick is called.
     */
    public void tick() { for (Runnable packet; (packet = received.poll()) != null; ) packet.run(); }
}
