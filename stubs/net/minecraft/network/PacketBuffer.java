// Stand-in for Minecraft 1.16.5's PacketBuffer (host, not rebuilt): only what this mod calls.
package net.minecraft.network;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

/** A growable heap buffer with the game's packet encodings on top of netty's ByteBuf. */
public class PacketBuffer extends io.netty.buffer.UnpooledHeapByteBuf {
	/** The longest string a resource location may be on the wire. */
	private static final int MAX_LOCATION_LENGTH = 32767;

	public PacketBuffer() {
		super(io.netty.buffer.UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
	}

	/** writeVarInt: 7 bits per byte, low bits first; the top bit of a byte says more follow. */
	public PacketBuffer func_150787_b(int value) {
		while ((value & ~0x7F) != 0) {
			writeByte((value & 0x7F) | 0x80);
			value >>>= 7;
		}
		writeByte(value);
		return this;
	}

	/** readVarInt */
	public int func_150792_a() {
		int value = 0;
		int shift = 0;
		byte b;
		do {
			if (shift >= 35) throw new RuntimeException("VarInt too big");
			b = readByte();
			value |= (b & 0x7F) << shift;
			shift += 7;
		} while ((b & 0x80) != 0);
		return value;
	}

	/** writeBlockPos: the position packed into a long. */
	public PacketBuffer func_179255_a(BlockPos pos) {
		writeLong(pos.func_218275_a());
		return this;
	}

	/** readBlockPos */
	public BlockPos func_179259_c() {
		return BlockPos.func_218283_e(readLong());
	}

	/** writeResourceLocation: as the string "namespace:path". */
	public PacketBuffer func_192572_a(ResourceLocation location) {
		writeUtf(location.toString(), MAX_LOCATION_LENGTH);
		return this;
	}

	/** readResourceLocation */
	public ResourceLocation func_192575_l() {
		return new ResourceLocation(readUtf(MAX_LOCATION_LENGTH));
	}

	/** writeCompoundTag: the compound in the binary tag format; null as a single 0 byte. */
	public PacketBuffer func_150786_a(CompoundNBT compound) {
		if (compound == null) {
			writeByte(0);
			return this;
		}
		try {
			CompressedStreamTools.write(compound, new ByteBufOutputStream(this));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return this;
	}

	/** readCompoundTag: null when a 0 byte was written for it. */
	public CompoundNBT func_150793_b() {
		int start = readerIndex();
		if (readByte() == 0) return null;
		readerIndex(start);
		try {
			return CompressedStreamTools.read(new ByteBufInputStream(this));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** A string as its UTF-8 length (var int) and bytes. */
	private void writeUtf(String text, int maxLength) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		if (bytes.length > maxLength) throw new IllegalArgumentException("String too big (was " + bytes.length + " bytes encoded, max " + maxLength + ")");
		func_150787_b(bytes.length);
		writeBytes(bytes);
	}

	private String readUtf(int maxLength) {
		int length = func_150792_a();
		if (length < 0 || length > maxLength * 4) throw new IllegalStateException("The received encoded string buffer length is not valid: " + length);
		String text = toString(readerIndex(), length, StandardCharsets.UTF_8);
		readerIndex(readerIndex() + length);
		if (text.length() > maxLength) throw new IllegalStateException("The received string length is longer than maximum allowed (" + text.length() + " > " + maxLength + ")");
		return text;
	}
}
