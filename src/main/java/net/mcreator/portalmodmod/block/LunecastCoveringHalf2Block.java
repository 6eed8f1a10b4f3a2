/*
 * Defines a one-pixel-thick lunecast panel covering half of one face of its block space. FACING is
 * taken from the clicked face when placed and is updated by rotation and mirroring. It decides the
 * wall the panel lies against and which half it fills. TEXTURE advances only when a wrench
 * right-click makes Coverings.cycleTexture report a change. The outline shape from the FACING
 * switch is given to CoveringCollision as a deferred supplier, and pick-block returns the half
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

public class LunecastCoveringHalf2Block extends Block {
	public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;
	/**
	 * The same property object as Coverings.TEXTURE, so Coverings can read and set it on these
	 * states.
	 */
	public static final EnumProperty<PanelScreenFace> TEXTURE = Coverings.TEXTURE;

	public LunecastCoveringHalf2Block() {
		// Hardness 1, resistance 10, and a predicate that returns false for every state and
		// position.
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f).func_226896_b_().func_235828_a_((bs, br, bp) -> false));
		// Works only because func_206840_a has already added FACING and TEXTURE; the defaults are
		// NORTH and TOP.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(TEXTURE, PanelScreenFace.TOP));
	}

	// Registers this block's render layer on the client.
	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.LUNECAST_COVERING_HALF_2.get(), RenderType.func_228643_e_());
	}

	/**
	 * True for all states, and with opacity 0 below, the half panel is treated the same for light
	 * in every orientation.
	 */
	@Override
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
	public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// Passes FACING straight through, and the outline shape only as a supplier that
		// CoveringCollision may or may not call.
		return CoveringCollision.of(state, state.func_177229_b(FACING), () -> this.func_220053_a(state, world, pos, context));
	}

	// Half of the panel on the mounting face.
	@Override
	public VoxelShape func_220053_a(BlockState bs, IBlockReader br, BlockPos bp, ISelectionContext ctx) {
		// Each case is an 8 by 16 by 1 box in sixteenths against the side opposite FACING; UP
		// gives x 0..8, z 0..16 at y 0..1, 128 of 256 square units.
		switch (bs.func_177229_b(FACING)) {
			case UP:
				return func_208617_a(0, 0, 0, 8, 1, 16);
			case DOWN:
				return func_208617_a(0, 15, 0, 8, 16, 16);
			case SOUTH:
				// On every side wall the half spans the full height y 0..16; SOUTH keeps x 8..16
				// while NORTH keeps x 0..8.
				return func_208617_a(8, 0, 0, 16, 16, 1);
			case NORTH:
				return func_208617_a(0, 0, 15, 8, 16, 16);
			case EAST:
				return func_208617_a(0, 0, 0, 1, 16, 8);
			// Only WEST reaches default, keeping z 8..16; EAST keeps z 0..8.
			default: // WEST
				return func_208617_a(15, 0, 8, 16, 16, 16);
		}
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		builder.func_206894_a(FACING, TEXTURE);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// FACING becomes the clicked face, so clicking a wall's north side gives NORTH and a panel
		// at z 15..16; TEXTURE keeps the parent's value.
		return super.func_196258_a(context).func_206870_a(FACING, context.func_196000_l());
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		// Turns the mirror into a rotation of the current FACING and applies it, so TEXTURE is
		// never touched.
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	// --- Pick-block gives the half covering ---
	@Override
	public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
		// The same half covering item that the corner blocks also return, whatever the state.
		return new ItemStack(PortalmodModModBlocks.LUNECAST_COVERING_HALF.get());
	}

	// --- Panel-wrench: right-click to cycle texture ---
	@Override
	public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		// Without a wrench in the used hand this returns PASS before Coverings is consulted.
		if (!PanelWrenchHandler.isWrench(entity.func_184586_b(hand)))
			return ActionResultType.PASS;
		// The sound and SUCCESS require cycleTexture to return true; a false result falls through
		// to PASS.
		if (Coverings.cycleTexture(world, pos, blockstate, entity)) {
			PanelWrenchHandler.playWrenchSound(world, pos);
			return ActionResultType.SUCCESS;
		}
		return ActionResultType.PASS;
	}
}
