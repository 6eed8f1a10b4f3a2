// Stand-in for the extended mod (portalmod)'s SPortalShotPacket (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.portal;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Server to client: a portal was just shot. Carries the portal's entity id; the client does nothing
 * with it here (the real host starts its opening effect there).
 */
public class SPortalShotPacket {
	private final int entityId;

	public SPortalShotPacket(int entityId) {
		this.entityId = entityId;
	}

	public SPortalShotPacket(PacketBuffer buffer) {
		this.entityId = buffer.readInt();
	}

	public void encode(PacketBuffer buffer) {
		buffer.writeInt(entityId);
	}

	public void handle(Supplier<NetworkEvent.Context> context) {
		context.get().setPacketHandled(true);
	}
}
