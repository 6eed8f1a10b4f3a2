/*
 * Defines a thin half-panel covering that can face any of six directions and carries a TEXTURE
 * value which a wrench right-click steps through. Its outline is a one-pixel plate over half of
 * one face, chosen from FACING, and its occlusion shape is empty. Collision is handed to
 * CoveringCollision.of together with a supplier for that outline. Placement is decided by
 * CoveringHalfPlacement.pick, which is given four registered variant blocks. Both FACING and
 * TEXTURE must be registered in the state container before the constructor's default state can set
 * them.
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

public class BlackplateCoveringHalfBlock extends Block {
	public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;
	/**
	 * Shared with Coverings so that Coverings.cycleTexture can step the same property that this
	 * block registers.
	 */
	public static final EnumProperty<PanelScreenFace> TEXTURE = Coverings.TEXTURE;

	public BlackplateCoveringHalfBlock() {
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i())
				.func_200947_a(SoundType.field_235594_P_)
				.func_200948_a(1f, 10f)
				.func_226896_b_()
				.func_235828_a_((bs, br, bp) -> false));
		// Sets the default to NORTH and TOP; this only works because func_206840_a adds both
		// properties, otherwise setting a missing property throws.
		this.func_180632_j(this.field_176227_L.func_177621_b()
				.func_206870_a(FACING, Direction.NORTH)
				.func_206870_a(TEXTURE, PanelScreenFace.TOP));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Client-only because of @OnlyIn, so it must be called from client setup and never from
		// common code.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.BLACKPLATE_COVERING_HALF.get(), RenderType.func_228643_e_());
	}

	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return true;
	}

	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return 0;
	}

	// Empty occlusion shape; outline and collision come from the methods below.
	public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
		return VoxelShapes.func_197880_a();
	}

	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// The outline is passed as a supplier, so it is only built if CoveringCollision.of
		// actually asks for it.
		return CoveringCollision.of(state, state.func_177229_b(FACING), () -> this.func_220053_a(state, world, pos, context));
	}

	@Override
	public VoxelShape func_220053_a(BlockState blockstate, IBlockReader world, BlockPos pos, ISelectionContext ctx) {
		// Coordinates are in sixteenths of a block; for example, NORTH gives x 0 to 16, y 8 to 16,
		// z 15 to 16, which is a full-width, half-height plate one pixel thick on the south edge.
		// The default branch is reached only by WEST, because the other five directions are
		// listed.
		switch ((Direction) blockstate.func_177229_b(FACING)) {
		case UP:
			return Block.func_208617_a(0, 0, 8, 16, 1, 16);
		case DOWN:
			return Block.func_208617_a(0, 15, 0, 16, 16, 8);
		case SOUTH:
			return Block.func_208617_a(0, 8, 0, 16, 16, 1);
		case NORTH:
			return Block.func_208617_a(0, 8, 15, 16, 16, 16);
		case EAST:
			return Block.func_208617_a(0, 8, 0, 1, 16, 16);
		default:
			return Block.func_208617_a(15, 8, 0, 16, 16, 16);
		}
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		builder.func_206894_a(FACING, TEXTURE);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// The same four variant blocks are always passed in this order, whichever variant is being
		// placed, and the chosen block and state come back from pick.
		return CoveringHalfPlacement.pick(context,
				PortalmodModModBlocks.BLACKPLATE_COVERING_HALF.get(),
				PortalmodModModBlocks.BLACKPLATE_COVERING_HALF_2.get(),
				PortalmodModModBlocks.BLACKPLATE_COVERING_HALF_3.get(),
				PortalmodModModBlocks.BLACKPLATE_COVERING_HALF_4.get());
	}

	public BlockState func_185499_a(BlockState state, Rotation rot) {
		// Only FACING is rotated; TEXTURE keeps its value under rotation and mirroring.
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	@Override
	public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand,
			BlockRayTraceResult hit) {
		// Right-click with a wrench cycles the panel texture.
		if (PanelWrenchHandler.isWrench(entity.func_184586_b(hand))
				&& Coverings.cycleTexture(world, pos, blockstate, entity)) {
			PanelWrenchHandler.playWrenchSound(world, pos);
			return ActionResultType.SUCCESS;
		}
		return ActionResultType.PASS;
	}
}
