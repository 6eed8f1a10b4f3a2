/*
 * Defines a decorative block with four horizontal orientations whose outline is an L-shaped pair
 * of boxes: a full-width back slab half a block deep, plus a quarter column in front of it.
 * Placement stores the direction opposite the player's look, rotation and mirroring rewrite that
 * stored direction, and the shape switch reads it back, so all three must agree on the same FACING
 * property. The block lets light through and registers a cutout render layer on the client.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class VerticalLunecastStairsBlock extends Block {
	/**
	 * Reuses the shared horizontal-facing property, so only NORTH, SOUTH, EAST and WEST can reach
	 * the shape switch.
	 */
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Looks up the registered block, so this must run only after block registration has filled
		// that registry entry.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.VERTICAL_LUNECAST_STAIRS.get(), RenderType.func_228643_e_());
	}

	public VerticalLunecastStairsBlock() {
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e)
				.func_200948_a(1f, 10f).func_226896_b_().func_235828_a_((bs, br, bp) -> false));
		// NORTH is the default state, used until a placement sets a direction.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
	}

	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return true;
	}

	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return 0;
	}

	public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
		return VoxelShapes.func_197880_a();
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// Box coordinates are in sixteenths of a block; for NORTH the union is a column at x 0–8,
		// z 0–8 plus a slab filling z 8–16, and WEST falls through to the default branch.
		switch ((Direction) state.func_177229_b(FACING)) {
			case SOUTH :
				return VoxelShapes.func_197872_a(func_208617_a(8, 0, 8, 16, 16, 16), func_208617_a(0, 0, 0, 16, 16, 8));
			case NORTH :
				return VoxelShapes.func_197872_a(func_208617_a(0, 0, 0, 8, 16, 8), func_208617_a(0, 0, 8, 16, 16, 16));
			case EAST :
				return VoxelShapes.func_197872_a(func_208617_a(8, 0, 0, 16, 16, 8), func_208617_a(0, 0, 0, 8, 16, 16));
			default :
				return VoxelShapes.func_197872_a(func_208617_a(0, 0, 8, 8, 16, 16), func_208617_a(8, 0, 0, 16, 16, 16));
		}
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		builder.func_206894_a(FACING);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// Stores the opposite of the player's horizontal direction, so a player looking north
		// places a SOUTH-facing block.
		return super.func_196258_a(context).func_206870_a(FACING, context.func_195992_f().func_176734_d());
	}

	public BlockState func_185499_a(BlockState state, Rotation rot) {
		return state.func_206870_a(FACING, rot.func_185831_a((Direction) state.func_177229_b(FACING)));
	}

	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		// The mirror is turned into a rotation of the current facing, so a mirror across the
		// facing's axis reverses it while one along that axis leaves it unchanged.
		return state.func_185907_a(mirrorIn.func_185800_a((Direction) state.func_177229_b(FACING)));
	}
}
