package net.mcreator.portalmodmod.client;

import net.mcreator.portalmodmod.block.TubeTravel;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The suction a tube exerts on the local player, applied as added motion.
 */
@OnlyIn(Dist.CLIENT)
public final class ClientTubeSuction {

	private ClientTubeSuction() {}

	public static void shove(double x, double y, double z) {
		ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
		// Spectators are not pushed.
		if (player == null || player.func_175149_v()) return;
		// A player already travelling through a tube is driven by the ride instead.
		if (TubeTravel.isTravelling(player)) return;
		// The push is added to the current motion and does not replace it.
		player.func_213317_d(player.func_213322_ci().func_72441_c(x, y, z));
		// Flags the motion as changed and clears the fall distance, so a lift by the tube does not
		// end in fall damage.
		player.field_70133_I = true;
		player.field_70143_R = 0;
	}
}
