package net.mcreator.portalmodmod.client.renderer;

import javax.annotation.Nullable;

import net.mcreator.portalmodmod.block.AbsorbableTileEntity;
import net.mcreator.portalmodmod.block.Absorbables;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.color.IBlockColor;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Gives placed absorbable blocks the colour of the paint they wear.
 *
 * A quad's tint index carries both the painted face and the coat it belongs to;
 * see {@link AbsorbableModel#tintOf} for how that tag is built.
 */
@Mod.EventBusSubscriber(modid = "portalmod_mod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class AbsorbableColors {
	/** Nothing to tint by: the quad keeps its authored colour. */
	private static final int UNTINTED = -1;

	private AbsorbableColors() {
	}

	@SubscribeEvent
	public static void onBlockColors(ColorHandlerEvent.Block event) {
		// One handler serves every absorbable block, so each block must be listed by
		// Absorbables.blocks() to get any tint.
		IBlockColor colour = AbsorbableColors::tintOf;
		for (Block absorbable : Absorbables.blocks())
			event.getBlockColors().func_186722_a(colour, absorbable);
	}

	private static int tintOf(BlockState state, @Nullable IBlockDisplayReader world, @Nullable BlockPos pos, int tintIndex) {
		// Without a world and position there is no placed tile entity to read, and a negative
		// index means the quad asked for no tint.
		if (world == null || pos == null || tintIndex < 0)
			return UNTINTED;
		Direction face = AbsorbableModel.tintFace(tintIndex);
		int coat = AbsorbableModel.tintCoat(tintIndex);
		AbsorbableTileEntity.Paint paint = paintAt(world, pos, face);
		if (paint == null)
			return UNTINTED;
		AbsorbableModel.Coats layers = AbsorbableModel.coatsOf(paint);
		// The coat in the tag indexes the flat coat list of the paint now read, which may be
		// shorter than the one the quad was built from.
		if (coat >= layers.size())
			return UNTINTED;
		int tint = layers.get(coat).getTintIndex();
		if (tint < 0)
			return UNTINTED;
		// The colour comes from the painted block's default state at this position, asked with the
		// coat's own tint index rather than the packed tag.
		return Minecraft.func_71410_x().func_184125_al()
				.func_228054_a_(paint.getBlock().func_176223_P(), world, pos, tint);
	}

	/**
	 * The paint a tag resolves against, read from the placed block's tile entity.
	 * A tag without a face resolves against the whole block.
	 */
	@Nullable
	private static AbsorbableTileEntity.Paint paintAt(IBlockDisplayReader world, BlockPos pos, @Nullable Direction face) {
		TileEntity tile = world.func_175625_s(pos);
		if (!(tile instanceof AbsorbableTileEntity))
			return null;
		AbsorbableTileEntity absorbable = (AbsorbableTileEntity) tile;
		// A faceless tag means block-wide paint; a tag with a face reads only that face's paint.
		return face == null ? absorbable.getPaint() : absorbable.getPaint(face);
	}
}
