/*
 * Defines a thin panel block that can sit on a floor, a ceiling or a wall, and runs
 * StencilPopperProcedure when a player uses it. Two shared properties, FACING and FACE, are
 * registered in the state builder and given defaults in the constructor. They are chosen from the
 * click when the block is placed, then read back to pick one of three 0.5-unit-thick plates inside
 * the 16-unit cell as its shape. Rotation and mirroring change only FACING, so the surface the
 * panel is attached to survives them.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.mcreator.portalmodmod.procedures.StencilPopperProcedure;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.HorizontalFaceBlock;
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
import net.minecraft.state.properties.AttachFace;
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

public class StencilFBlock extends Block {
	public static final DirectionProperty FACING;
	public static final EnumProperty<AttachFace> FACE;
	
	public StencilFBlock() {
		// The block uses a fresh material and strength values 1 and 10, and the final predicate
		// answers false for every state, reader and position.
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185848_a).func_200948_a(1f, 10f).func_200942_a()
		.func_226896_b_().func_235828_a_((bs, br, bp) -> false));
		// Setting FACING and FACE here works only because func_206840_a registered them in the
		// container this default state comes from; a panel with no other data starts as a
		// north-facing wall piece.
		this.func_180632_j(this.field_176227_L.func_177621_b()
		.func_206870_a(FACING, Direction.NORTH)
		.func_206870_a(FACE, AttachFace.WALL));
	}
	
	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		builder.func_206894_a(FACING, FACE);
	}

	/**
	 * This method and the two below return the same constant for every state and position and
	 * ignore their arguments.
	 */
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
		// Only WALL depends on FACING. FLOOR is always the bottom plate from y 0 to 0.5, and
		// CEILING, reached through each inner default, is the top plate from 15.5 to 16. A WALL
		// plate sits on the side opposite FACING: SOUTH gives z 0 to 0.5, NORTH gives z 15.5 to
		// 16, EAST gives x 0 to 0.5, and WEST falls to the outer default with x 15.5 to 16.
		switch ((Direction) state.func_177229_b(FACING)) {
			case SOUTH:
				switch ((AttachFace) state.func_177229_b(FACE)) {
					case FLOOR:
						return func_208617_a(0, 0, 0, 16, 0.5, 16);
					case WALL:
						return func_208617_a(0, 0, 0, 16, 16, 0.5);
					default:
						return func_208617_a(0, 15.5, 0, 16, 16, 16);
				}
			case NORTH:
				switch ((AttachFace) state.func_177229_b(FACE)) {
					case FLOOR:
						return func_208617_a(0, 0, 0, 16, 0.5, 16);
					case WALL:
						return func_208617_a(0, 0, 15.5, 16, 16, 16);
					default:
						return func_208617_a(0, 15.5, 0, 16, 16, 16);
				}
			case EAST:
				switch ((AttachFace) state.func_177229_b(FACE)) {
					case FLOOR:
						return func_208617_a(0, 0, 0, 16, 0.5, 16);
					case WALL:
						return func_208617_a(0, 0, 0, 0.5, 16, 16);
					default:
						return func_208617_a(0, 15.5, 0, 16, 16, 16);
				}
			default:
				switch ((AttachFace) state.func_177229_b(FACE)) {
					case FLOOR:
						return func_208617_a(0, 0, 0, 16, 0.5, 16);
					case WALL:
						return func_208617_a(15.5, 0, 0, 16, 16, 16);
					default:
						return func_208617_a(0, 15.5, 0, 16, 16, 16);
				}
		}
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// When the direction from func_196000_l lies on the Y axis, FACE becomes CEILING only if
		// its func_176734_d is UP, and FLOOR otherwise. FACING then comes from func_195992_f
		// instead, so floor and ceiling panels still carry a horizontal facing.
		if (context.func_196000_l().func_176740_k() == Direction.Axis.Y) {
			return super.func_196258_a(context).func_206870_a(FACE, (context.func_196000_l().func_176734_d() == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR))
			.func_206870_a(FACING, context.func_195992_f());
		}
		// Reaching this line means the direction is on the X or Z axis, so it is horizontal and
		// FACING, a horizontal-only property, can store it as is.
		return super.func_196258_a(context).func_206870_a(FACE, AttachFace.WALL).func_206870_a(FACING, context.func_196000_l());
	}

	/**
	 * FACE is left unchanged, so a rotated ceiling panel stays on the ceiling and only its
	 * horizontal facing turns.
	 */
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// This must run on the client after STENCIL_F has been registered, because .get() looks
		// the block up at call time.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.STENCIL_F.get(), RenderType.func_228643_e_());
	}

	@Override
	public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		super.func_225533_a_(blockstate, world, pos, entity, hand, hit);
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		double hitX = hit.func_216347_e().field_72450_a;
		double hitY = hit.func_216347_e().field_72448_b;
		double hitZ = hit.func_216347_e().field_72449_c;
		Direction direction = hit.func_216354_b();
		// Only the integer block coordinates and the player reach the procedure, and SUCCESS is
		// returned whatever the procedure does.
		StencilPopperProcedure.execute(world, x, y, z, entity);
		return ActionResultType.SUCCESS;
	}
	static {
		// This static block runs before any constructor, so both shared properties are set before
		// the state builder reads them.
		FACING = HorizontalBlock.field_185512_D;
		FACE = HorizontalFaceBlock.field_196366_M;
	}
}
