/*
 * Defines a thin covering plate that covers one vertical half of whatever face it was placed
 * against, full height on walls and one east-west or north-south half on floors and ceilings. The
 * outline method picks a box from FACING, the collision method defers to CoveringCollision with
 * that box supplied lazily, and a wrench click cycles the TEXTURE property through Coverings. The
 * base half's placement helper receives this block as its fourth candidate, and picking this block
 * gives back that base item.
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

public class LunecastCoveringHalf4Block extends Block {
	/**
	 * Taken from the directional property, so FACING may be any of the six directions.
	 */
	public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;
	/**
	 * Shared with Coverings, so Coverings code that uses Coverings.TEXTURE operates on this same
	 * property.
	 */
	public static final EnumProperty<PanelScreenFace> TEXTURE = Coverings.TEXTURE;

	public LunecastCoveringHalf4Block() {
		// The opacity predicate returns false for every state, and hardness 1 with resistance 10
		// apply to every state.
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f).func_226896_b_()
				.func_235828_a_((bs, br, bp) -> false));
		// Default state faces NORTH with TEXTURE TOP; both properties are registered by the
		// builder override before this line runs.
		func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(TEXTURE, PanelScreenFace.TOP));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Registers this block's render layer on the client; get() requires the block to be
		// registered already.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.LUNECAST_COVERING_HALF_4.get(), RenderType.func_228643_e_());
	}

	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		// Skylight passes through unchanged.
		return true;
	}

	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
		// Blocks no light.
		return 0;
	}

	public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
		// This query sees an empty shape.
		return VoxelShapes.func_197880_a();
	}

	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// The supplier defers the outline lookup until CoveringCollision invokes it.
		return CoveringCollision.of(state, state.func_177229_b(FACING), () -> func_220053_a(state, world, pos, context));
	}
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// Boxes are in sixteenths and sit against the clicked face. Example: on a floor (UP) the
		// box is x 8 to 16 and y 0 to 1, the east half; on a south-facing wall it is x 0 to 8,
		// full height, z 0 to 1. EAST and WEST split along z instead, taking z 8 to 16 and z 0 to
		// 8.
		switch ((Direction) state.func_177229_b(FACING)) {
			case UP:
				return func_208617_a(8, 0, 0, 16, 1, 16);
			case DOWN:
				return func_208617_a(8, 15, 0, 16, 16, 16);
			case SOUTH:
				return func_208617_a(0, 0, 0, 8, 16, 1);
			case NORTH:
				return func_208617_a(8, 0, 15, 16, 16, 16);
			case EAST:
				return func_208617_a(0, 0, 8, 1, 16, 16);
			default:
				// Reached only for WEST.
				return func_208617_a(15, 0, 0, 16, 16, 8);
		}
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		// Both properties must be added for the default state in the constructor to be valid.
		builder.func_206894_a(FACING, TEXTURE);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// The clicked face becomes FACING; TEXTURE stays at the default.
		return super.func_196258_a(context).func_206870_a(FACING, context.func_196000_l());
	}

	public BlockState func_185499_a(BlockState state, Rotation rot) {
		// Vertical facings pass through rotation unchanged.
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		// Applies the mirror as a rotation through the method above.
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}
	@Override
	public ItemStack getPickBlock(BlockState blockState, RayTraceResult rayTraceResult, IBlockReader world, BlockPos pos, PlayerEntity player) {
		// Hands out the base half item instead of this block's own.
		return new ItemStack(PortalmodModModBlocks.LUNECAST_COVERING_HALF.get());
	}

	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		// Without a wrench, cycleTexture is never called; the sound follows only a successful
		// cycle.
		if (PanelWrenchHandler.isWrench(entity.func_184586_b(hand)) && Coverings.cycleTexture(world, pos, state, entity)) {
			PanelWrenchHandler.playWrenchSound(world, pos);
			return ActionResultType.SUCCESS;
		}
		// Any other click is passed on.
		return ActionResultType.PASS;
	}
}
