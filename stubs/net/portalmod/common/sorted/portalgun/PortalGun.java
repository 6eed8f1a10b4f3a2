// Stand-in for the extended mod (portalmod)'s PortalGun (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.portalgun;

import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.portalmod.common.sorted.portal.PortalEnd;
import net.portalmod.common.sorted.portal.PortalPlacer;
import net.portalmod.core.math.Vec3;

/**
 * The portal gun. Used on a block it shoots along the player's look (up to RANGE blocks): the
 * primary (blue) portal, or the secondary (orange) one while sneaking. Each gun stack carries its
 * own id, which links its two portals.
 */
public class PortalGun extends Item {
	public static final double RANGE = 128.0;

	public PortalGun(Item.Properties properties) {
		super(properties);
	}

	/**
	 * The block a portal shot along context hits: the world's ray trace. The gun traces the blocks'
	 * outlines, as the player sees them (a thin coat or covering stops the shot on its face).
	 */
	public static BlockRayTraceResult customClip(World world, RayTraceContext context) {
		return world.func_217299_a(context);
	}

	/** The gun's id, made when the stack first needs one. */
	public static UUID getGunUUID(ItemStack stack) {
		CompoundNBT tag = stack.func_196082_o();
		if (!tag.func_74764_b("GunUUID"))
			tag.func_74778_a("GunUUID", UUID.randomUUID().toString());
		return UUID.fromString(tag.func_74779_i("GunUUID"));
	}

	@Override
	public ActionResultType func_195939_a(ItemUseContext context) {
		PlayerEntity player = context.func_195999_j();
		World world = context.func_195991_k();
		if (player == null)
			return ActionResultType.PASS;
		if (world.field_72995_K || !(player instanceof ServerPlayerEntity))
			return ActionResultType.SUCCESS;
		Vector3d eyes = player.func_174824_e(1.0F);
		Vector3d end = eyes.func_178787_e(player.func_70676_i(1.0F).func_186678_a(RANGE));
		BlockRayTraceResult hit = customClip(world,
				new RayTraceContext(eyes, end, RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.NONE, player));
		if (hit == null || hit.func_216346_c() != RayTraceResult.Type.BLOCK)
			return ActionResultType.SUCCESS;
		PortalEnd portalEnd = player.func_225608_bj_() ? PortalEnd.SECONDARY : PortalEnd.PRIMARY;
		Direction heading = player.func_174811_aO();
		// The portal's up: UP on a wall; on a floor or ceiling the way the player faces.
		Direction up = hit.func_216354_b().func_176740_k().func_176722_c() ? Direction.UP : heading;
		PortalPlacer.placePortal(world, portalEnd, portalEnd == PortalEnd.PRIMARY ? "blue" : "orange",
				getGunUUID(context.func_195996_i()), new Vec3(hit.func_216347_e()), hit.func_216354_b(), up,
				false, false, new Direction[] { heading }, (ServerPlayerEntity) player);
		return ActionResultType.SUCCESS;
	}
}
