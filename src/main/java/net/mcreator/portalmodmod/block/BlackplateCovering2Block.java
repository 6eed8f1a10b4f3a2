/*
 * Defines a one-pixel-thin covering plate that can face any of six directions and carries the
 * texture property reused from Coverings, defaulting to SIDE. When placed, FACING is taken from
 * the clicked face, and the outline is a slab on the side opposite FACING. Collision comes from
 * CoveringCollision.of, which gets that outline through a supplier. A wrench right-click asks
 * Coverings.cycleTexture to advance the texture and plays the wrench sound only when that call
 * returns true.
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

/**
 * Blackplate covering with the same wrench texture cycle as the original
 * blackplate covering, starting on the side texture.
 */
public class BlackplateCovering2Block extends Block {
	public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;
	/**
	 * This is the same property object as Coverings.TEXTURE, so values read or written under
	 * either name refer to one property.
	 */
	public static final EnumProperty<PanelScreenFace> TEXTURE = Coverings.TEXTURE;

	public BlackplateCovering2Block() {
		super(AbstractBlock.Properties
				.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_235594_P_)
				.func_200948_a(1.0f, 10.0f).func_226896_b_().func_235828_a_((bs, br, bp) -> false));
		// SIDE is the default texture here, so a freshly placed plate starts on the side texture.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(TEXTURE, PanelScreenFace.SIDE));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.BLACKPLATE_COVERING_2.get(), RenderType.func_228643_e_());
	}

	@Override
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return true;
	}

	@Override
	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
		return VoxelShapes.func_197880_a();
	}

	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// The outline is passed as a supplier, so it is only built if CoveringCollision.of calls
		// get on it.
		return CoveringCollision.of(state, state.func_177229_b(FACING), () -> func_220053_a(state, world, pos, context));
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// The slab sits on the side opposite FACING. For example, UP gives y 0..1, NORTH gives z
		// 15..16, and the default branch, reached for WEST, gives x 15..16.
		switch (state.func_177229_b(FACING)) {
		case DOWN:
			return func_208617_a(0, 15, 0, 16, 16, 16);
		case UP:
			return func_208617_a(0, 0, 0, 16, 1, 16);
		case NORTH:
			return func_208617_a(0, 0, 15, 16, 16, 16);
		case SOUTH:
			return func_208617_a(0, 0, 0, 16, 16, 1);
		case EAST:
			return func_208617_a(0, 0, 0, 1, 16, 16);
		default:
			return func_208617_a(15, 0, 0, 16, 16, 16);
		}
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		// Both properties must be registered here, or the constructor's default state could not
		// set them.
		builder.func_206894_a(FACING, TEXTURE);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// FACING becomes the clicked face. Clicking the top of the block below gives UP, so the
		// slab lies at y 0..1, against that block.
		return super.func_196258_a(context).func_206870_a(FACING, context.func_196000_l());
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		// Because of the short-circuit, cycleTexture is only called when the held item is a
		// wrench, and the sound plays only when the texture actually changed.
		if (PanelWrenchHandler.isWrench(entity.func_184586_b(hand)) && Coverings.cycleTexture(world, pos, state, entity)) {
			PanelWrenchHandler.playWrenchSound(world, pos);
			return ActionResultType.SUCCESS;
		}
		// Returning PASS lets the game carry on with its normal handling of the click.
		return ActionResultType.PASS;
	}
}
