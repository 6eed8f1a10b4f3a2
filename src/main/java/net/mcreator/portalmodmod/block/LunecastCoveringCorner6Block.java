/*
 * Builds a one-pixel-thick covering panel set against the face opposite its FACING value, with an
 * 8x8 quarter removed so it forms an L. The quarter removed is mirrored relative to the
 * neighbouring corner blocks. Placement sets FACING from the use context, and rotate and mirror
 * keep it consistent. Collision goes to CoveringCollision with the facing-specific outline
 * supplied lazily. A wrench cycles the shared TEXTURE property, and pick-block returns the half
 * covering item.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.event.PanelWrenchHandler;
import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.IBooleanFunction;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

// Placed covering corner; pick-block yields the half covering item.
public class LunecastCoveringCorner6Block extends Block {
	/**
	 * Covers all six directions, and the shape switch falls back to the WEST geometry.
	 */
	public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;
	/**
	 * Shares the exact property object from Coverings, so both refer to one TEXTURE definition.
	 */
	public static final EnumProperty<PanelScreenFace> TEXTURE = Coverings.TEXTURE;

	public LunecastCoveringCorner6Block() {
		// Resistance 10 against strength 1; the lambda predicate is false for any state and
		// position.
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i())
				.func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10.0f).func_226896_b_()
				.func_235828_a_((bs, br, bp) -> false));
		// Starts as NORTH with TOP; only FACING changes on placement, so TOP is the starting
		// texture.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH)
				.func_206870_a(TEXTURE, PanelScreenFace.TOP));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Client-side registration that looks up the block through get(), so it needs the registry
		// entry in place first.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.LUNECAST_COVERING_CORNER_6.get(),
				RenderType.func_228643_e_());
	}

	@Override
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		// Constant true, independent of the block's properties.
		return true;
	}

	@Override
	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
		// Returns 0 for every state.
		return 0;
	}

	@Override
	public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
		// Empty, unlike the L-shaped outline from the shape method.
		return VoxelShapes.func_197880_a();
	}

	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos,
			ISelectionContext context) {
		// Collision passes the facing and a deferred outline lambda; the outline is built only if
		// the lambda is invoked.
		return CoveringCollision.of(state, state.func_177229_b(FACING),
				() -> this.func_220053_a(state, world, pos, context));
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos,
			ISelectionContext context) {
		// Every case is a full one-pixel panel minus an 8x8 quarter. For UP, the floor panel y 0–1
		// minus x 0–8, z 8–16 removes the −X/+Z quarter, the reverse of the sibling that cuts
		// +X/+Z.
		switch (state.func_177229_b(FACING)) {
		case UP:
			return VoxelShapes.func_197878_a(func_208617_a(0, 0, 0, 16, 1, 16), func_208617_a(0, 0, 8, 8, 1, 16),
					IBooleanFunction.field_223234_e_);
		case DOWN:
			return VoxelShapes.func_197878_a(func_208617_a(0, 15, 0, 16, 16, 16), func_208617_a(0, 15, 0, 8, 16, 8),
					IBooleanFunction.field_223234_e_);
		case SOUTH:
			return VoxelShapes.func_197878_a(func_208617_a(0, 0, 0, 16, 16, 1), func_208617_a(8, 8, 0, 16, 16, 1),
					IBooleanFunction.field_223234_e_);
		case NORTH:
			return VoxelShapes.func_197878_a(func_208617_a(0, 0, 15, 16, 16, 16), func_208617_a(0, 8, 15, 8, 16, 16),
					IBooleanFunction.field_223234_e_);
		case EAST:
			return VoxelShapes.func_197878_a(func_208617_a(0, 0, 0, 1, 16, 16), func_208617_a(0, 8, 0, 1, 16, 8),
					IBooleanFunction.field_223234_e_);
		case WEST:
		default:
			// Fallback and WEST: the panel at x 15–16 minus y 8–16, z 8–16 drops its upper south
			// quarter.
			return VoxelShapes.func_197878_a(func_208617_a(15, 0, 0, 16, 16, 16), func_208617_a(15, 8, 8, 16, 16, 16),
					IBooleanFunction.field_223234_e_);
		}
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		// Parent properties first, then FACING and TEXTURE, which the constructor's default state
		// and the placement logic read and write.
		super.func_206840_a(builder);
		builder.func_206894_a(FACING, TEXTURE);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// The context supplies FACING only, so TEXTURE remains the default TOP.
		return super.func_196258_a(context).func_206870_a(FACING, context.func_196000_l());
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		// Horizontal facings rotate, while UP and DOWN pass through Rotation unchanged.
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		// Converts the mirror into a rotation for the current facing and reuses the rotate
		// override.
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	@Override
	public net.minecraft.item.ItemStack getPickBlock(BlockState state, net.minecraft.util.math.RayTraceResult target,
			IBlockReader world, BlockPos pos, PlayerEntity player) {
		// Whatever the hit or the player, the picked stack is one half covering item.
		return new net.minecraft.item.ItemStack(PortalmodModModBlocks.LUNECAST_COVERING_HALF.get());
	}

	@Override
	public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos,
			PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		// The wrench check comes first, so a non-wrench item never reaches cycleTexture.
		if (PanelWrenchHandler.isWrench(entity.func_184586_b(hand))
				&& Coverings.cycleTexture(world, pos, blockstate, entity)) {
			PanelWrenchHandler.playWrenchSound(world, pos);
			return ActionResultType.SUCCESS;
		}
		// Falls through to PASS unless a wrench both applied and cycleTexture returned true.
		return ActionResultType.PASS;
	}
}
