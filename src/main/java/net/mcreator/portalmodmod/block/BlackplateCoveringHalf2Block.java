/*
 * A thin covering plate that fills one half of the cell face opposite FACING, one unit thick on
 * the 0 to 16 grid, with its look stored in TEXTURE. FACING comes from the placement context, and
 * rotation and mirroring change only FACING. The six-way shape switch feeds both the outline and,
 * through a supplier, CoveringCollision. A wrench click cycles TEXTURE through Coverings and plays
 * a sound only when that call returns true.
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

public class BlackplateCoveringHalf2Block extends Block {

	public static final EnumProperty<PanelScreenFace> TEXTURE = Coverings.TEXTURE;

	public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;

	public BlackplateCoveringHalf2Block() {

		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_235594_P_).func_200948_a(1f, 10f).func_226896_b_()
				.func_235828_a_((bs, br, bp) -> false));
		// New blocks start facing NORTH with the TOP texture; both properties exist here because
		// func_206840_a ran inside the super constructor.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(TEXTURE, PanelScreenFace.TOP));

	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Client-only through @OnlyIn, and the registry object's get() must already hold a value
		// when this runs.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.BLACKPLATE_COVERING_HALF_2.get(), RenderType.func_228643_e_());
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
		// CoveringCollision receives the state, its FACING and a lazy supplier of the outline
		// below.
		return CoveringCollision.of(state, state.func_177229_b(FACING), () -> func_220053_a(state, world, pos, context));
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {

		// Worked case: UP spans x 0 to 8, y 0 to 1, z 0 to 16, the negative-x half of the floor;
		// SOUTH instead takes x 8 to 16 on the north face.
		switch ((Direction) state.func_177229_b(FACING)) {
			case UP: {

				return Block.func_208617_a(0.0, 0.0, 0.0, 8.0, 1.0, 16.0);

			}
			case DOWN: {

				return Block.func_208617_a(0.0, 15.0, 0.0, 8.0, 16.0, 16.0);

			}
			case SOUTH: {

				return Block.func_208617_a(8.0, 0.0, 0.0, 16.0, 16.0, 1.0);

			}
			case NORTH: {

				return Block.func_208617_a(0.0, 0.0, 15.0, 8.0, 16.0, 16.0);

			}
			case EAST: {

				return Block.func_208617_a(0.0, 0.0, 0.0, 1.0, 16.0, 8.0);

			}
			// Only WEST reaches here; the plate lies on the east face, covering z 8 to 16.
			default: {

				return Block.func_208617_a(15.0, 0.0, 8.0, 16.0, 16.0, 16.0);

			}

		}

	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);

		// Both properties must be registered, since setting a property on a state whose container
		// lacks it throws, breaking the constructor and placement.
		builder.func_206894_a(FACING, TEXTURE);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		return super.func_196258_a(context).func_206870_a(FACING, context.func_196000_l());
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		// Only FACING turns; a rotation leaves UP and DOWN as they are, so those plates keep their
		// shape.
		return state.func_206870_a(FACING, rot.func_185831_a((Direction) state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a((Direction) state.func_177229_b(FACING)));
	}

	@Override
	public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
		// Every state gives the half covering item, not this block's own.
		return new ItemStack(PortalmodModModBlocks.BLACKPLATE_COVERING_HALF.get());
	}

	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		// cycleTexture runs only when the used hand holds a wrench; a false result from either
		// call gives PASS and no sound.
		if (PanelWrenchHandler.isWrench(entity.func_184586_b(hand)) && Coverings.cycleTexture(world, pos, state, entity)) {
			PanelWrenchHandler.playWrenchSound(world, pos);
			return ActionResultType.SUCCESS;
		}
		return ActionResultType.PASS;
	}

}
