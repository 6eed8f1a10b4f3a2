/*
 * Defines a thin rusty iron frame plate that can sit on a floor, a wall or a ceiling. Placement
 * picks FACE and FACING from the clicked face and the player's heading. The outline method reads
 * those two values back to choose one of three 2-pixel-thick boxes, and rotate and mirror keep
 * FACING consistent when the block is transformed. Every right-click passes the block position and
 * the player to FrameChangeProcedure and reports success.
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

public class LooseRustyIronFrame4Block extends Block {
	/**
	 * Reuses the horizontal facing property, so FACING only ever holds NORTH, SOUTH, EAST or WEST;
	 * up and down are carried by FACE instead.
	 */
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	/**
	 * FACE records which surface the plate is attached to: FLOOR, WALL or CEILING.
	 */
	public static final EnumProperty<AttachFace> FACE = HorizontalFaceBlock.field_196366_M;

	public LooseRustyIronFrame4Block() {
		// Hardness 1 and resistance 10; the lambda returning false means the block never counts as
		// a redstone conductor, whatever its state.
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f).func_226896_b_().func_235828_a_((bs, br, bp) -> false).func_208770_d());
		// Default state, used until placement overrides it: a wall plate facing north, which the
		// outline method maps to a box against the high-Z side.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(FACE, AttachFace.WALL));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.LOOSE_RUSTY_IRON_FRAME_4.get(), RenderType.func_228645_f_());
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_190948_a(ItemStack itemstack, IBlockReader world, List<ITextComponent> list, ITooltipFlag flag) {
		super.func_190948_a(itemstack, world, list, flag);
		// Adds one translated description line after whatever the parent tooltip already holds.
		list.add(new TranslationTextComponent("block.portalmod_mod.loose_rusty_iron_frame_4.description_0"));
	}

	@Override
	public boolean func_200123_i(BlockState state, IBlockReader world, BlockPos pos) {
		// Returning true here and 0 below lets sky light and block light pass straight through,
		// matching the thin plate.
		return true;
	}

	@Override
	public int func_200011_d(BlockState blockstate, IBlockReader worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape func_199600_g(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return VoxelShapes.func_197880_a();
	}

	@Override
	public VoxelShape func_220053_a(BlockState blockState, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// The outline is chosen by FACING first and FACE second, in sixteenths of a block. The
		// 0.001 and 15.999 bounds keep each box just inside the cell edges. FLOOR and CEILING
		// boxes are the same for every facing, so only WALL varies.
		switch ((Direction) blockState.func_177229_b(FACING)) {
			case SOUTH:
				switch ((AttachFace) blockState.func_177229_b(FACE)) {
					case FLOOR:
						return func_208617_a(0.001, 0.001, 0.001, 15.999, 2.0, 15.999);
					case WALL:
						// A south-facing wall plate was placed on a block's south side, so its
						// support lies toward lower Z and the plate spans z 0.001 to 2.
						return func_208617_a(0.001, 0.001, 0.001, 15.999, 15.999, 2.0);
					default:
						// CEILING falls through to this default: a slab from y 14 up to the top of
						// the cell.
						return func_208617_a(0.001, 14.0, 0.001, 15.999, 15.999, 15.999);
				}
			case NORTH:
				switch ((AttachFace) blockState.func_177229_b(FACE)) {
					case FLOOR:
						return func_208617_a(0.001, 0.001, 0.001, 15.999, 2.0, 15.999);
					case WALL:
						return func_208617_a(0.001, 0.001, 14.0, 15.999, 15.999, 15.999);
					default:
						return func_208617_a(0.001, 14.0, 0.001, 15.999, 15.999, 15.999);
				}
			case EAST:
				switch ((AttachFace) blockState.func_177229_b(FACE)) {
					case FLOOR:
						return func_208617_a(0.001, 0.001, 0.001, 15.999, 2.0, 15.999);
					case WALL:
						return func_208617_a(0.001, 0.001, 0.001, 2.0, 15.999, 15.999);
					default:
						return func_208617_a(0.001, 14.0, 0.001, 15.999, 15.999, 15.999);
				}
			default:
				switch ((AttachFace) blockState.func_177229_b(FACE)) {
					case FLOOR:
						return func_208617_a(0.001, 0.001, 0.001, 15.999, 2.0, 15.999);
					case WALL:
						// WEST is the only facing left for this default branch; its wall plate
						// hugs the high-X side from x 14.
						return func_208617_a(14.0, 0.001, 0.001, 15.999, 15.999, 15.999);
					default:
						return func_208617_a(0.001, 14.0, 0.001, 15.999, 15.999, 15.999);
				}
		}
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		// Both properties must be registered here, or setting them in the constructor and at
		// placement would fail.
		builder.func_206894_a(FACING, FACE);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// A click on the top or bottom of a block gives a vertical clicked face. For example,
		// clicking an underside gives DOWN, whose opposite is UP, so FACE becomes CEILING, while
		// clicking a top gives FLOOR. FACING then takes the player's horizontal heading.
		if (context.func_196000_l().func_176740_k() == Direction.Axis.Y)
			return super.func_196258_a(context).func_206870_a(FACE, context.func_196000_l().func_176734_d() == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR).func_206870_a(FACING,
					context.func_195992_f());
		// Side clicks make a wall plate facing away from its support; clicking a block's east side
		// yields FACING EAST and the box at x 0.001 to 2.
		return super.func_196258_a(context).func_206870_a(FACE, AttachFace.WALL).func_206870_a(FACING, context.func_196000_l());
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation direction) {
		// Only FACING turns with the rotation; FACE is kept, so a floor plate stays on the floor.
		return state.func_206870_a(FACING, direction.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirror) {
		// The mirror is converted into the rotation that takes the current facing to its mirrored
		// one, then applied through the state's rotate, which lands in the method above.
		return state.func_185907_a(mirror.func_185800_a(state.func_177229_b(FACING)));
	}

	@Override
	public OffsetType func_176218_Q() {
		// Requests a position-derived horizontal offset; the outline method above does not add
		// that offset itself.
		return OffsetType.XZ;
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
		// The block position and the acting player are the only inputs forwarded to
		// FrameChangeProcedure. The parent result is ignored and SUCCESS is returned whatever the
		// procedure did.
		FrameChangeProcedure.execute(world, x, y, z, entity);
		return ActionResultType.SUCCESS;
	}
}
