// Stand-in for Minecraft's FriendlyByteBuf, on a Netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

/**
 * Wraps a buffer instead of extending ByteBuf, and has only four methods.
 */
public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public ByteBuf writeInt(int value) { return source.writeInt(value); }

    public int readInt() { return source.readInt(); }

    public ByteBuf writeByte(int value) { return source.writeByte(value); }

    public short readUnsignedByte() { return source.readUnsignedByte(); }
}
