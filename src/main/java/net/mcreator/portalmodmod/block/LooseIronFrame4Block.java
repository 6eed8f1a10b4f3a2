/*
 * Defines a thin, orientable plate block whose state combines FACE (floor, wall or ceiling) with a
 * horizontal FACING. Placement fills both from the clicked face, and the shape method turns each
 * combination into a 2/16-thick box against the matching side of the cell. Rotation and mirroring
 * update FACING. Using the block passes its coordinates and the player to FrameChangeProcedure.
 */
package net.mcreator.portalmodmod.block;

import java.util.List;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.mcreator.portalmodmod.procedures.FrameChangeProcedure;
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
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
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
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class LooseIronFrame4Block extends Block {
	/**
	 * FACING reuses the four-direction horizontal property, so UP and DOWN never occur; FACE
	 * reuses the floor/wall/ceiling property.
	 */
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	public static final EnumProperty<AttachFace> FACE = HorizontalFaceBlock.field_196366_M;

	public LooseIronFrame4Block() {
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i())
				.func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f).func_226896_b_().func_235828_a_((bs, br, bp) -> false).func_208770_d());
		// The NORTH/WALL default relies on the state-container method below having added both
		// properties during the super constructor.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(FACE, AttachFace.WALL));
	}

	/**
	 * Client-only. It reads the LOOSE_IRON_FRAME_4 registry entry, so it needs that entry to be
	 * filled first, and it assigns one render type to every state.
	 */
	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.LOOSE_IRON_FRAME_4.get(), RenderType.func_228645_f_());
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_190948_a(ItemStack itemstack, IBlockReader world, List<ITextComponent> list, ITooltipFlag flag) {
		super.func_190948_a(itemstack, world, list, flag);
		list.add(new TranslationTextComponent("block.portalmod_mod.loose_iron_frame_4.description_0"));
	}

	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return true;
	}

	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return 0;
	}

	public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
		return VoxelShapes.func_197880_a();
	}

	/**
	 * Returns a box in sixteenths of a block, chosen by FACING and then FACE. FLOOR is always y
	 * 0.001 to 2, for example a 2/16-high slab, and CEILING (the inner default) is y 14 to 15.999.
	 * Only WALL varies with FACING, and the 0.001 edges keep the box inside the cell.
	 */
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		switch (state.func_177229_b(FACING)) {
			case SOUTH : {
				switch (state.func_177229_b(FACE)) {
					case FLOOR :
						return func_208617_a(0.001, 0.001, 0.001, 15.999, 2, 15.999);
					case WALL :
						return func_208617_a(0.001, 0.001, 0.001, 15.999, 15.999, 2);
					default :
						return func_208617_a(0.001, 14, 0.001, 15.999, 15.999, 15.999);
				}
			}
			case NORTH : {
				switch (state.func_177229_b(FACE)) {
					case FLOOR :
						return func_208617_a(0.001, 0.001, 0.001, 15.999, 2, 15.999);
					case WALL :
						// A NORTH wall plate fills z 14 to 15.999 at the high-z side, while SOUTH
						// puts the same slab at z 0.001 to 2.
						return func_208617_a(0.001, 0.001, 14, 15.999, 15.999, 15.999);
					default :
						return func_208617_a(0.001, 14, 0.001, 15.999, 15.999, 15.999);
				}
			}
			case EAST : {
				switch (state.func_177229_b(FACE)) {
					case FLOOR :
						return func_208617_a(0.001, 0.001, 0.001, 15.999, 2, 15.999);
					case WALL :
						return func_208617_a(0.001, 0.001, 0.001, 2, 15.999, 15.999);
					default :
						return func_208617_a(0.001, 14, 0.001, 15.999, 15.999, 15.999);
				}
			}
			// With horizontal FACING only, this branch is WEST; its wall plate is x 14 to 15.999,
			// across from EAST's plate.
			default : {
				switch (state.func_177229_b(FACE)) {
					case FLOOR :
						return func_208617_a(0.001, 0.001, 0.001, 15.999, 2, 15.999);
					case WALL :
						return func_208617_a(14, 0.001, 0.001, 15.999, 15.999, 15.999);
					default :
						return func_208617_a(0.001, 14, 0.001, 15.999, 15.999, 15.999);
				}
			}
		}
	}

	/**
	 * Adds FACING and FACE to the parent's properties; setting either one, including in the
	 * constructor default, depends on this.
	 */
	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		builder.func_206894_a(FACING, FACE);
	}

	/**
	 * Clicking a top or bottom face lays the plate flat. A DOWN face has opposite UP, which gives
	 * CEILING, and an UP face gives FLOOR, with FACING taken from the context's horizontal
	 * direction. A side click gives WALL and uses the clicked face as FACING: for example, the
	 * west side yields WEST/WALL.
	 */
	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		if (context.func_196000_l().func_176740_k() == Direction.Axis.Y) {
			return super.func_196258_a(context).func_206870_a(FACE, context.func_196000_l().func_176734_d() == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR)
					.func_206870_a(FACING, context.func_195992_f());
		} else {
			return super.func_196258_a(context).func_206870_a(FACE, AttachFace.WALL).func_206870_a(FACING, context.func_196000_l());
		}
	}

	/**
	 * Rotates FACING alone, so a floor or ceiling plate keeps its FACE.
	 */
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	public OffsetType func_176218_Q() {
		return OffsetType.XZ;
	}

	/**
	 * Calls the superclass handler first, then passes the world, the integer block coordinates and
	 * the player to FrameChangeProcedure, and returns SUCCESS whatever it does.
	 */
	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		super.func_225533_a_(state, world, pos, entity, hand, hit);
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		double hitX = hit.func_216347_e().field_72450_a;
		double hitY = hit.func_216347_e().field_72448_b;
		double hitZ = hit.func_216347_e().field_72449_c;
		Direction direction = hit.func_216354_b();

		FrameChangeProcedure.execute(world, x, y, z, entity);
		return ActionResultType.SUCCESS;
	}
}
