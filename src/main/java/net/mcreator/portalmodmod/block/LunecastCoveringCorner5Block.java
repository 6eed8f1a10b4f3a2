/*
 * Builds a one-pixel-thick covering panel that sits against the block face opposite its FACING
 * value, with one 8x8 quarter cut away so it forms an L. FACING is set from the placement context
 * and kept in step by rotate and mirror. The outline shape is chosen per facing, and collision
 * goes to CoveringCollision, which gets that outline through a lazy supplier. Using a wrench item
 * cycles the TEXTURE property shared with Coverings. Pick-block gives the half covering item
 * rather than this block.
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
public class LunecastCoveringCorner5Block extends Block {
	/**
	 * Six-way facing: the shape switch below has a case for each direction, and WEST also serves
	 * as the fallback.
	 */
	public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;
	/**
	 * The same property object as Coverings.TEXTURE, so the state container below registers the
	 * shared property itself.
	 */
	public static final EnumProperty<PanelScreenFace> TEXTURE = Coverings.TEXTURE;

	public LunecastCoveringCorner5Block() {
		// Strength 1 with resistance 10; the trailing predicate answers false for every state and
		// position.
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i())
				.func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10.0f).func_226896_b_()
				.func_235828_a_((bs, br, bp) -> false));
		// The default is NORTH with the TOP texture; placement replaces only FACING, so every
		// newly placed block starts on TOP.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH)
				.func_206870_a(TEXTURE, PanelScreenFace.TOP));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Client-only; it resolves the registered block through get(), so it can only run once
		// that entry exists.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.LUNECAST_COVERING_CORNER_5.get(), RenderType.func_228643_e_());
	}

	/**
	 * Returns true for every state, whatever the facing or texture.
	 */
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return true;
	}

	/**
	 * A constant 0 for all states.
	 */
	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return 0;
	}

	/**
	 * An empty shape, separate from the L-shaped outline that the shape method below returns.
	 */
	public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
		return VoxelShapes.func_197880_a();
	}

	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos,
			ISelectionContext context) {
		// The lambda builds the outline only when CoveringCollision invokes it, using the same
		// state, world, pos and context.
		return CoveringCollision.of(state, state.func_177229_b(FACING),
				() -> this.func_220053_a(state, world, pos, context));
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos,
			ISelectionContext context) {
		// Each case takes a full one-pixel panel on the side opposite FACING and subtracts an 8x8
		// quarter. For UP, the panel x 0–16, y 0–1, z 0–16 minus x 8–16, z 8–16 drops the +X/+Z
		// quarter of the floor.
		switch (state.func_177229_b(FACING)) {
		case UP:
			return VoxelShapes.func_197878_a(func_208617_a(0, 0, 0, 16, 1, 16), func_208617_a(8, 0, 8, 16, 1, 16),
					IBooleanFunction.field_223234_e_);
		case DOWN:
			return VoxelShapes.func_197878_a(func_208617_a(0, 15, 0, 16, 16, 16), func_208617_a(8, 15, 0, 16, 16, 8),
					IBooleanFunction.field_223234_e_);
		case SOUTH:
			return VoxelShapes.func_197878_a(func_208617_a(0, 0, 0, 16, 16, 1), func_208617_a(0, 8, 0, 8, 16, 1),
					IBooleanFunction.field_223234_e_);
		case NORTH:
			return VoxelShapes.func_197878_a(func_208617_a(0, 0, 15, 16, 16, 16), func_208617_a(8, 8, 15, 16, 16, 16),
					IBooleanFunction.field_223234_e_);
		case EAST:
			return VoxelShapes.func_197878_a(func_208617_a(0, 0, 0, 1, 16, 16), func_208617_a(0, 8, 8, 1, 16, 16),
					IBooleanFunction.field_223234_e_);
		case WEST:
		// WEST is also the fallback: the panel at x 15–16 loses y 8–16, z 0–8, its upper north
		// quarter.
		default:
			return VoxelShapes.func_197878_a(func_208617_a(15, 0, 0, 16, 16, 16), func_208617_a(15, 8, 0, 16, 16, 8),
					IBooleanFunction.field_223234_e_);
		}
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		// Calling super first keeps any parent properties, and FACING and TEXTURE must be added
		// here for the constructor's default state to set them.
		super.func_206840_a(builder);
		builder.func_206894_a(FACING, TEXTURE);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// Only FACING comes from the use context, and TEXTURE keeps the TOP value from the default
		// state.
		return super.func_196258_a(context).func_206870_a(FACING, context.func_196000_l());
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		// Rotation maps only horizontal facings, so UP and DOWN stay unchanged.
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		// The mirror becomes a rotation based on the current facing, which goes back through the
		// rotate override and changes only FACING.
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	@Override
	public net.minecraft.item.ItemStack getPickBlock(BlockState state, net.minecraft.util.math.RayTraceResult target,
			IBlockReader world, BlockPos pos, PlayerEntity player) {
		// Ignores state, target and player and always yields the half covering item.
		return new net.minecraft.item.ItemStack(PortalmodModModBlocks.LUNECAST_COVERING_HALF.get());
	}

	@Override
	public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos,
			PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		// Short-circuit: cycleTexture runs only when the item in the used hand is a wrench, and
		// the sound plays only when it returns true.
		if (PanelWrenchHandler.isWrench(entity.func_184586_b(hand))
				&& Coverings.cycleTexture(world, pos, blockstate, entity)) {
			PanelWrenchHandler.playWrenchSound(world, pos);
			return ActionResultType.SUCCESS;
		}
		// PASS covers non-wrench items and a false cycleTexture result alike.
		return ActionResultType.PASS;
	}
}
