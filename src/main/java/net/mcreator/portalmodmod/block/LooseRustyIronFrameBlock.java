/*
 * Defines a 2-pixel-thick rusty iron frame plate for floors, walls or ceilings, with the same
 * logic as LooseRustyIronFrame4Block apart from its registry entry and tooltip key. Placement
 * derives FACE and FACING from the clicked surface and the player's heading. The outline method
 * turns that pair into a box, and rotation and mirroring touch only FACING. Any right-click runs
 * FrameChangeProcedure with the block position and the player and reports success.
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

public class LooseRustyIronFrameBlock extends Block {
	/**
	 * Horizontal-only facing; vertical attachment is expressed through FACE, not through UP or
	 * DOWN here.
	 */
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	public static final EnumProperty<AttachFace> FACE = HorizontalFaceBlock.field_196366_M;

	public LooseRustyIronFrameBlock() {
		// Strength is hardness 1 and resistance 10; the constant-false lambda rules out redstone
		// conduction in every state.
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f).func_226896_b_().func_235828_a_((bs, br, bp) -> false).func_208770_d());
		// Until placement sets them, states start as a north-facing wall plate.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(FACE, AttachFace.WALL));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Client-only hook that assigns this block's registered instance a render layer; the get
		// call needs registration to have completed first.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.LOOSE_RUSTY_IRON_FRAME.get(), RenderType.func_228645_f_());
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_190948_a(ItemStack itemstack, IBlockReader world, List<ITextComponent> list, ITooltipFlag flag) {
		super.func_190948_a(itemstack, world, list, flag);
		// Appends a single translated line after the parent's tooltip entries.
		list.add(new TranslationTextComponent("block.portalmod_mod.loose_rusty_iron_frame.description_0"));
	}

	@Override
	public boolean func_200123_i(BlockState state, IBlockReader world, BlockPos pos) {
		// Together with the zero light-block value below, this makes the plate transparent to both
		// sky and block light.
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
		// Selection works on FACING, then FACE, in sixteenth-of-a-block units. FLOOR gives y 0.001
		// to 2 and the default (CEILING) gives y 14 to 15.999 for every facing. Only WALL changes
		// with direction, sitting against the supporting neighbour.
		switch ((Direction) blockState.func_177229_b(FACING)) {
			case SOUTH:
				switch ((AttachFace) blockState.func_177229_b(FACE)) {
					case FLOOR:
						return func_208617_a(0.001, 0.001, 0.001, 15.999, 2.0, 15.999);
					case WALL:
						// SOUTH wall: the support is on the north, low-Z side, so the plate covers
						// z 0.001 to 2.
						return func_208617_a(0.001, 0.001, 0.001, 15.999, 15.999, 2.0);
					default:
						return func_208617_a(0.001, 14.0, 0.001, 15.999, 15.999, 15.999);
				}
			case NORTH:
				switch ((AttachFace) blockState.func_177229_b(FACE)) {
					case FLOOR:
						return func_208617_a(0.001, 0.001, 0.001, 15.999, 2.0, 15.999);
					case WALL:
						// NORTH wall: the support is to the south, so the plate starts at z 14.
						return func_208617_a(0.001, 0.001, 14.0, 15.999, 15.999, 15.999);
					default:
						return func_208617_a(0.001, 14.0, 0.001, 15.999, 15.999, 15.999);
				}
			case EAST:
				switch ((AttachFace) blockState.func_177229_b(FACE)) {
					case FLOOR:
						return func_208617_a(0.001, 0.001, 0.001, 15.999, 2.0, 15.999);
					case WALL:
						// The EAST wall plate runs x 0.001 to 2; the default branch below handles
						// WEST with the mirror image from x 14.
						return func_208617_a(0.001, 0.001, 0.001, 2.0, 15.999, 15.999);
					default:
						return func_208617_a(0.001, 14.0, 0.001, 15.999, 15.999, 15.999);
				}
			default:
				switch ((AttachFace) blockState.func_177229_b(FACE)) {
					case FLOOR:
						return func_208617_a(0.001, 0.001, 0.001, 15.999, 2.0, 15.999);
					case WALL:
						return func_208617_a(14.0, 0.001, 0.001, 15.999, 15.999, 15.999);
					default:
						return func_208617_a(0.001, 14.0, 0.001, 15.999, 15.999, 15.999);
				}
		}
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		// Declares the two properties so the state container can hold them; the constructor's
		// default state depends on this.
		builder.func_206894_a(FACING, FACE);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// On top or bottom clicks the clicked face is UP or DOWN. If its opposite is UP, the click
		// was on an underside and FACE becomes CEILING; otherwise it becomes FLOOR. For example,
		// placing on top of a block yields FLOOR, with FACING equal to the player's heading.
		if (context.func_196000_l().func_176740_k() == Direction.Axis.Y)
			return super.func_196258_a(context).func_206870_a(FACE, context.func_196000_l().func_176734_d() == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR).func_206870_a(FACING,
					context.func_195992_f());
		// Wall placement stores the clicked side as FACING, so clicking a block's north side gives
		// NORTH and the plate box starting at z 14.
		return super.func_196258_a(context).func_206870_a(FACE, AttachFace.WALL).func_206870_a(FACING, context.func_196000_l());
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation direction) {
		// Turns FACING by the rotation, for example a quarter turn clockwise takes NORTH to EAST,
		// while FACE is kept.
		return state.func_206870_a(FACING, direction.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirror) {
		// The mirror is expressed as a rotation for the present facing and applied via the state,
		// which routes back into the rotate method.
		return state.func_185907_a(mirror.func_185800_a(state.func_177229_b(FACING)));
	}

	@Override
	public OffsetType func_176218_Q() {
		// Requests a per-position horizontal offset; the shapes above are returned without it.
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
		// Only x, y, z and the player reach FrameChangeProcedure. The parent result is discarded
		// and SUCCESS is returned regardless.
		FrameChangeProcedure.execute(world, x, y, z, entity);
		return ActionResultType.SUCCESS;
	}
}
