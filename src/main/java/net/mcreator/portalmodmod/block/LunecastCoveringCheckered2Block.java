/*
 * Defines a one-pixel-thick covering that fills two diagonally opposite 8x8 quadrants of the face
 * it was placed against, forming one half of a checkerboard. FACING comes from the clicked face at
 * placement. The shape method unions two quarter plates for that facing, and collision passes that
 * union lazily to CoveringCollision. Rotation and mirroring remap FACING only. Pick-block yields
 * the half covering item rather than this block. Wrench use cycles TEXTURE through Coverings and
 * plays a sound on success.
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
import net.minecraft.item.ItemStack;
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
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class LunecastCoveringCheckered2Block extends Block {
	/**
	 * The six-way direction property, so the covering can face UP and DOWN as well as the
	 * horizontals.
	 */
	public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;
	/**
	 * The same property instance Coverings uses, so Coverings.cycleTexture can set it on this
	 * block's states.
	 */
	public static final EnumProperty<PanelScreenFace> TEXTURE = Coverings.TEXTURE;

	public LunecastCoveringCheckered2Block() {
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i())
				.func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f).func_226896_b_()
				.func_235828_a_((bs, br, bp) -> false));
		// Relies on func_206840_a having registered FACING and TEXTURE during the super
		// constructor; otherwise these with() calls would fail.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(TEXTURE, PanelScreenFace.TOP));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Client-side only. It resolves the registry entry with get(), so it must not run before
		// block registration.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.LUNECAST_COVERING_CHECKERED_2.get(), RenderType.func_228643_e_());
	}

	@Override
	public boolean func_200123_i(BlockState s, IBlockReader r, BlockPos p) {
		// Together with opacity 0, the covering lets skylight and light through its cell.
		return true;
	}

	@Override
	public int func_200011_d(BlockState s, IBlockReader opacity, BlockPos p) {
		return 0;
	}

	@Override
	public VoxelShape func_199600_g(BlockState s, IBlockReader r, BlockPos p) {
		// An empty shape for this query, regardless of facing.
		return VoxelShapes.func_197880_a();
	}

	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// The outline is wrapped in a supplier so CoveringCollision controls whether and when it
		// is computed.
		return CoveringCollision.of(state, state.func_177229_b(FACING), () -> this.func_220053_a(state, world, pos, context));
	}

	@Override
	public VoxelShape func_220053_a(BlockState blockstate, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		Direction direction = blockstate.func_177229_b(FACING);
		boolean up = direction == Direction.UP;
		boolean down = direction == Direction.DOWN;
		boolean north = direction == Direction.NORTH;
		boolean south = direction == Direction.SOUTH;
		boolean east = direction == Direction.EAST;
		// Each branch unions two 8x8 quarters of the one-pixel plate that touch only at the centre
		// corner. For UP, both plates span y 0 to 1: one covers x 0 to 8 and z 8 to 16, the other
		// x 8 to 16 and z 0 to 8. These are exactly the quarters LunecastCoveringCheckeredBlock
		// leaves empty for the same facing. The last branch can only be WEST, at x 15 to 16.
		return up
				? VoxelShapes.func_197872_a(func_208617_a(0d, 0d, 8d, 8d, 1d, 16d), func_208617_a(8d, 0d, 0d, 16d, 1d, 8d))
				: down
						? VoxelShapes.func_197872_a(func_208617_a(0d, 15d, 0d, 8d, 16d, 8d), func_208617_a(8d, 15d, 8d, 16d, 16d, 16d))
						: south
								? VoxelShapes.func_197872_a(func_208617_a(8d, 8d, 0d, 16d, 16d, 1d), func_208617_a(0d, 0d, 0d, 8d, 8d, 1d))
								: north ? VoxelShapes.func_197872_a(func_208617_a(0d, 8d, 15d, 8d, 16d, 16d), func_208617_a(8d, 0d, 15d, 16d, 8d, 16d))
										: east ? VoxelShapes.func_197872_a(func_208617_a(0d, 8d, 0d, 1d, 16d, 8d), func_208617_a(0d, 0d, 8d, 1d, 8d, 16d))
												: VoxelShapes.func_197872_a(func_208617_a(15d, 8d, 8d, 16d, 16d, 16d), func_208617_a(15d, 0d, 0d, 16d, 8d, 8d));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		// Both properties must be added here for the default state, placement and shape lookups to
		// find them.
		builder.func_206894_a(FACING, TEXTURE);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// Only FACING changes, to the clicked face, so TEXTURE stays at the default TOP. Placing
		// on a ceiling gives DOWN and the plates at y 15 to 16.
		return super.func_196258_a(context).func_206870_a(FACING, context.func_196000_l());
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		// Horizontal rotations leave UP and DOWN as they are, so floor and ceiling coverings keep
		// their facing.
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		// Turns the mirror into the rotation it implies for the current facing, then rotates the
		// whole state.
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	@Override
	public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
		// The same item comes back for every state, including every facing and texture.
		return new ItemStack(PortalmodModModBlocks.LUNECAST_COVERING_HALF.get());
	}

	@Override
	public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		// cycleTexture is evaluated only when a wrench is held in the acting hand, and the sound
		// needs it to return true.
		if (PanelWrenchHandler.isWrench(entity.func_184586_b(hand)) && Coverings.cycleTexture(world, pos, blockstate, entity)) {
			PanelWrenchHandler.playWrenchSound(world, pos);
			return ActionResultType.SUCCESS;
		}
		// Returning PASS leaves the interaction to the held item, for example placing a block.
		return ActionResultType.PASS;
	}
}
