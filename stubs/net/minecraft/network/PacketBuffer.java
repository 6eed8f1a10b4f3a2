// Stand-in for Minecraft 1.16.5's PacketBuffer (host, not rebuilt): only what this mod calls.
package net.minecraft.network;

public class PacketBuffer extends io.netty.buffer.UnpooledHeapByteBuf {
	public PacketBuffer() {
		super(io.netty.buffer.UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
	}
}
