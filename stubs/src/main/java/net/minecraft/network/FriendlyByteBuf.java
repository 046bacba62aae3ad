// Stand-in for Minecraft's net.minecraft.network.FriendlyByteBuf: a netty ByteBuf with varints and UTF-8 strings.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

/**
 * This class wraps a ByteBuf without being one, whereas Minecraft's FriendlyByteBuf extends
 * ByteBuf, so here only readableBytes of the ByteBuf methods is reachable.
 */
public class FriendlyByteBuf {
    private static final int MAX_STRING_LENGTH = 32767;

    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public int readableBytes() {
        return source.readableBytes();
    }

    /** writeVarInt: 7 bits a byte, low bits first, the high bit set while more bytes follow. */
    public FriendlyByteBuf m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            source.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        source.writeByte(value);
        return this;
    }

    /** readVarInt. */
    public int m_130242_() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = source.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalStateException("VarInt longer than 5 bytes");
    }

    /** writeUtf: the UTF-8 byte count as a varint, then the bytes. */
    public FriendlyByteBuf m_130070_(String text) {
        if (text.length() > MAX_STRING_LENGTH) {
            // Minecraft throws netty's EncoderException here, and DecoderException for the length
            // checks in readUtf.
            throw new IllegalArgumentException("String longer than " + MAX_STRING_LENGTH + " characters");
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    /** readUtf. */
    public String m_130277_() {
        int length = m_130242_();
        if (length < 0 || length > MAX_STRING_LENGTH * 3) {
            throw new IllegalStateException("String of " + length + " bytes is too long");
        }
        if (length > source.readableBytes()) {
            throw new IllegalStateException("String of " + length + " bytes runs past the buffer");
        }
        String text = source.readCharSequence(length, StandardCharsets.UTF_8).toString();
        if (text.length() > MAX_STRING_LENGTH) {
            throw new IllegalStateException("String longer than " + MAX_STRING_LENGTH + " characters");
        }
        return text;
    }
}
