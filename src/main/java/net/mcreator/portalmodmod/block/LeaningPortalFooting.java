/*
 * Answers whether a block should act as footing for an entity, testing the cheapest conditions
 * first: feet at the block's top, a plate in the block above, slanted portals available, and last
 * the plate holding the centre of the closest open portal that nearestPortal finds.
 */
package net.mcreator.portalmodmod.block;

import javax.annotation.Nullable;

import net.mcreator.portalmodmod.compat.SlantedPortals;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.portalmod.common.sorted.portal.PortalEntity;

/**
 * Decides whether a block lying directly under an absorbed leaning plate must hold
 * up the entity standing on it: only when a slanted portal mod is available and the
 * nearest open portal is one the plate holds.
 */
public final class LeaningPortalFooting {
	
	private static final double NEAREST_REACH = 3;
	private static final double ON_TOP_SLACK = 0.0001;
	
	private LeaningPortalFooting() {}
	
	public static boolean mustHoldUp(BlockPos pos, ISelectionContext context) {
		Entity entity = context.getEntity();
		if(entity == null) {
			return false;
		}
		// With pos at y 64, feet at 64.99995 pass and feet at 64.9 do not.
		if(entity.func_174813_aQ().field_72338_b < pos.func_177956_o() + 1 - ON_TOP_SLACK) {
			return false;
		}
		World world = entity.field_70170_p;
		if(world == null) {
			return false;
		}
		SlantedPlate plate = AbsorbableLeanings.footingPlateAt(world, pos.func_177984_a());
		if(plate == null || !SlantedPortals.isAvailable()) {
			return false;
		}
		PortalEntity nearest = nearestPortal(world, entity);
		return nearest != null && plate.holdsPortalAt(nearest.func_174813_aQ().func_189972_c());
	}
	
	@Nullable
	private static PortalEntity nearestPortal(World world, Entity entity) {
		AxisAlignedBB body = entity.func_174813_aQ();
		Vector3d centre = body.func_189972_c();
		PortalEntity nearest = null;
		double nearestDistance = Double.MAX_VALUE;
		// Searches the entity box grown by NEAREST_REACH on each side and keeps the portal with
		// the smallest squared distance; on a tie the earlier one stays.
		for(PortalEntity portal : PortalEntity.getOpenPortals(world, body.func_186662_g(NEAREST_REACH), everyPortal -> true)) {
			double distance = portal.func_213303_ch().func_72436_e(centre);
			if(distance < nearestDistance) {
				nearestDistance = distance;
				nearest = portal;
			}
		}
		return nearest;
	}
	
}
