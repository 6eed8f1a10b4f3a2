// Stand-in for the extended mod (portalmod)'s PacketInit (host, not rebuilt): only what this mod calls.
package net.portalmod.core.init;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.portalmod.common.sorted.faithplate.CFaithPlateTargetPacket;
import net.portalmod.common.sorted.portal.SPortalShotPacket;

/** The host's network channel, portalmod:main, protocol "1". */
public class PacketInit {
	private static final String PROTOCOL_VERSION = "1";

	public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("portalmod", "main"),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	static {
		INSTANCE.registerMessage(0, SPortalShotPacket.class, SPortalShotPacket::encode, SPortalShotPacket::new, SPortalShotPacket::handle);
		INSTANCE.registerMessage(1, CFaithPlateTargetPacket.class, CFaithPlateTargetPacket::encode, CFaithPlateTargetPacket::new,
				CFaithPlateTargetPacket::handle);
	}

	/** Loads the class, so the channel and its messages exist. */
	public static void init() {
	}
}
