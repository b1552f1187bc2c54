// Stand-in for Minecraft's FriendlyByteBuf (not the real game): a growable byte buffer with separate read and write positions.
package net.minecraft.network;

import java.util.Arrays;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    /**
     * Holds its own growable array, while Minecraft's buffer wraps a Netty ByteBuf passed to its
     * constructor.
     */
    private byte[] bytes = new byte[64];
    private int readerIndex;
    private int writerIndex;

    /** Host: an empty buffer. */
    public FriendlyByteBuf() {
    }

    private void put(int b) {
        if (writerIndex == bytes.length) {
            bytes = Arrays.copyOf(bytes, bytes.length * 2);
        }
        bytes[writerIndex++] = (byte) b;
    }

    private int take() {
        if (readerIndex >= writerIndex) {
            throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + 1 exceeds writerIndex(" + writerIndex + ")");
        }
        return bytes[readerIndex++] & 0xFF;
    }

    /** writeVarInt: 7 bits a byte, high bit set while more follow. */
    public FriendlyByteBuf m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            put(value & 0x7F | 0x80);
            value >>>= 7;
        }
        put(value);
        return this;
    }

    /** readVarInt */
    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) {
                throw new RuntimeException("VarInt too big");
            }
            int b = take();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }

    /** writeBlockPos */
    public FriendlyByteBuf m_130064_(BlockPos pos) {
        // Writes three 4-byte big-endian ints, 12 bytes in all, unlike Minecraft, which packs the
        // position into one 8-byte long.
        putInt(pos.m_123341_());
        putInt(pos.m_123342_());
        putInt(pos.m_123343_());
        return this;
    }

    /** readBlockPos */
    public BlockPos m_130135_() {
        int x = getInt();
        int y = getInt();
        int z = getInt();
        return new BlockPos(x, y, z);
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        put(value ? 1 : 0);
        return this;
    }

    public boolean readBoolean() {
        return take() != 0;
    }

    private void putInt(int value) {
        for (int shift = 24; shift >= 0; shift -= 8) {
            put(value >>> shift);
        }
    }

    private int getInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = value << 8 | take();
        }
        return value;
    }

    public FriendlyByteBuf writeLong(long value) {
        for (int shift = 56; shift >= 0; shift -= 8) {
            put((int) (value >>> shift));
        }
        return this;
    }

    public long readLong() {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = value << 8 | take();
        }
        return value;
    }
}
