/*
 * Defines a one-pixel-thick covering panel that sits inside its own block space, pressed against
 * the block it was placed on. Placement stores the clicked face in FACING, and the shape method
 * turns FACING into a full 16x16x1 slab. The collision method hands that slab, computed lazily, to
 * CoveringCollision. Rotation and mirroring only remap FACING. Using the block while holding a
 * wrench asks Coverings to cycle TEXTURE and plays the wrench sound only when that succeeds.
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
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class LunecastCoveringBlock extends Block {
	/**
	 * Uses the vanilla six-way direction property, so UP and DOWN are valid values alongside the
	 * four horizontals.
	 */
	public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;
	/**
	 * Shares the property object held by Coverings, which lets Coverings.cycleTexture change this
	 * block's states.
	 */
	public static final EnumProperty<PanelScreenFace> TEXTURE = Coverings.TEXTURE;

	public LunecastCoveringBlock() {
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i())
				.func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f).func_226896_b_()
				.func_235828_a_((bs, br, bp) -> false));
		// Setting FACING and TEXTURE here only works because func_206840_a already added both
		// properties while the super constructor built the state container.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(TEXTURE, PanelScreenFace.TOP));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Client only, and it calls get() on the registry entry, so it must run after blocks are
		// registered.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.LUNECAST_COVERING.get(), RenderType.func_228643_e_());
	}

	@Override
	public boolean func_200123_i(BlockState s, IBlockReader r, BlockPos p) {
		// Always true and opacity 0 below, so the thin panel lets skylight and light pass as if
		// the cell were open.
		return true;
	}

	@Override
	public int func_200011_d(BlockState s, IBlockReader opacity, BlockPos p) {
		return 0;
	}

	@Override
	public VoxelShape func_199600_g(BlockState s, IBlockReader r, BlockPos p) {
		// An empty shape for this query, independent of FACING.
		return VoxelShapes.func_197880_a();
	}

	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// Passes a supplier rather than the shape itself, so CoveringCollision decides whether the
		// outline below is ever built.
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
		// Boxes are in 1/16-block units and put the slab on the side toward the clicked face.
		// Placing on a block's top gives UP, so y runs 0 to 1 and the panel lies on that block.
		// NORTH gives z 15 to 16. The final fallback can only be WEST, giving x 15 to 16.
		return up ? func_208617_a(0d, 0d, 0d, 16d, 1d, 16d)
				: down ? func_208617_a(0d, 15d, 0d, 16d, 16d, 16d)
						: south ? func_208617_a(0d, 0d, 0d, 16d, 16d, 1d)
								: north ? func_208617_a(0d, 0d, 15d, 16d, 16d, 16d) : east ? func_208617_a(0d, 0d, 0d, 1d, 16d, 16d) : func_208617_a(15d, 0d, 0d, 16d, 16d, 16d);
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		// Without this registration, the property lookups in the constructor and the shape method
		// would fail for this block.
		builder.func_206894_a(FACING, TEXTURE);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// TEXTURE keeps the parent's default of TOP. Clicking the east side of a wall gives EAST,
		// which puts the slab at x 0 to 1, against the wall.
		return super.func_196258_a(context).func_206870_a(FACING, context.func_196000_l());
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		// Vanilla rotation leaves UP and DOWN unchanged, so floor and ceiling panels keep their
		// facing under structure rotation.
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	@Override
	public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		// The && short-circuits, so cycleTexture runs only with a wrench in that hand, and the
		// sound plays only when it reports a change.
		if (PanelWrenchHandler.isWrench(entity.func_184586_b(hand)) && Coverings.cycleTexture(world, pos, blockstate, entity)) {
			PanelWrenchHandler.playWrenchSound(world, pos);
			return ActionResultType.SUCCESS;
		}
		// PASS lets the held item's own use proceed, for example placing another block.
		return ActionResultType.PASS;
	}
}
