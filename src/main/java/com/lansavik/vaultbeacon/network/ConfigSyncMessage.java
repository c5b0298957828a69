/*
 * Sends nine integer settings across the network as consecutive ints and, on arrival, passes them
 * to VBConfig.updateFromServer in a map keyed by the full config keys. encode writes the values in
 * array order, and decode reads back exactly KEYS.length ints. handle pairs index i with KEYS[i],
 * so the public constructor's order, KEYS and the reading loop must stay aligned.
 */
package com.lansavik.vaultbeacon.network;

import com.lansavik.vaultbeacon.config.VBConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Carries the server's nine settings to a player, whose side applies them in memory without
 * saving them.
 */
public class ConfigSyncMessage {

    /**
     * Full config keys, in the order the values are written and read.
     */
    private static final String[] KEYS = {"Settings.maxJump", "Settings.maxSpeed", "Settings.maxHaste", "Settings.maxRegen",
            "Settings.maxSaturation", "Settings.maxResistance", "Settings.maxStrength", "Settings.maxReach", "Settings.maxRange"};

    /**
     * Index i holds the value for KEYS[i].
     */
    private final int[] values;

    public ConfigSyncMessage(VBConfig.Settings settings) {
        this(new int[]{settings.MaxJump(), settings.MaxSpeed(), settings.MaxHaste(), settings.MaxRegen(), settings.MaxSaturation(),
                settings.MaxResistance(), settings.MaxStrength(), settings.MaxReach(), settings.MaxRange()});
    }

    private ConfigSyncMessage(int[] values) {
        this.values = values;
    }

    public static void encode(ConfigSyncMessage message, FriendlyByteBuf buffer) {
        // No count is written, so the reader depends on both sides using the same nine keys.
        for (int value : message.values) {
            buffer.writeInt(value);
        }
    }

    public static ConfigSyncMessage decode(FriendlyByteBuf buffer) {
        int[] values = new int[KEYS.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = buffer.readInt();
        }
        return new ConfigSyncMessage(values);
    }

    public static void handle(ConfigSyncMessage message, Supplier<NetworkEvent.Context> context) {
        // The map is built and applied in work enqueued on the network context, while the packet
        // is marked handled straight away.
        context.get().enqueueWork(() -> {
            Map<String, Integer> raw = new HashMap<>();
            for (int i = 0; i < KEYS.length; i++) {
                raw.put(KEYS[i], message.values[i]);
            }
            VBConfig.updateFromServer(raw);
        });
        context.get().setPacketHandled(true);
    }
}
