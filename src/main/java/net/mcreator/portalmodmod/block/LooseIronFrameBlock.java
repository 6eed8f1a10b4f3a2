/*
 * Defines a thin frame block that can sit on a floor, a wall or a ceiling, storing a horizontal
 * FACING and an AttachFace FACE in each state. Placement picks both properties from the use
 * context, and the outline method turns them into a two-unit-thick box against the matching side.
 * Rotation and mirroring change only FACING. Right-clicking hands the block position and the
 * player to FrameChangeProcedure and always reports success, while client-only hooks set the
 * render layer and add a tooltip line.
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

public class LooseIronFrameBlock extends Block {
	/**
	 * The same property objects the base horizontal and face-attached blocks use, so FACING only
	 * ever holds one of the four horizontal directions.
	 */
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	public static final EnumProperty<AttachFace> FACE = HorizontalFaceBlock.field_196366_M;

	public LooseIronFrameBlock() {
		// Block settings: a new material built from one map colour, a sound type, the numbers 1.0
		// and 10, and a predicate that answers false for every state, reader and position.
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e).func_200948_a(1.0f, 10f).func_226896_b_().func_235828_a_((bs, br, bp) -> false).func_208770_d());
		// The default state is a north-facing wall mount; setting these values depends on
		// func_206840_a having added FACING and FACE to the state container the base constructor
		// built.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(FACE, AttachFace.WALL));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Reads the block through its registry entry, so this must run on the client after blocks
		// are registered.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.LOOSE_IRON_FRAME.get(), RenderType.func_228645_f_());
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_190948_a(ItemStack itemstack, IBlockReader world, List<ITextComponent> list, ITooltipFlag flag) {
		super.func_190948_a(itemstack, world, list, flag);
		// Adds one translated line after whatever the base method put in the list; the shown text
		// comes from the language entry under this key.
		list.add(new TranslationTextComponent("block.portalmod_mod.loose_iron_frame.description_0"));
	}

	/**
	 * This override and the next two return fixed values (true, 0, an empty shape) for every
	 * state, so facing and attachment never change them.
	 */
	@Override
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return true;
	}

	@Override
	public int func_200011_d(BlockState iblockstate, IBlockReader worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape func_199600_g(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return VoxelShapes.func_197880_a();
	}

	@Override
	public VoxelShape func_220053_a(BlockState blockstate, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// Chooses the outline from FACING and FACE in the 0-to-16 units these boxes use, each box
		// pulled 0.001 in from the cube edges; FLOOR is always a slab up to height 2 and the inner
		// default (CEILING) a slab from 14 to the top, so only WALL depends on FACING.
		switch (blockstate.func_177229_b(FACING)) {
			case SOUTH : {
				switch ((AttachFace) blockstate.func_177229_b(FACE)) {
					case FLOOR :
						return func_208617_a(0.001, 0.001, 0.001, 15.999, 2, 15.999);
					case WALL :
						// A south wall sits on the low-Z side, z from 0.001 to 2.
						return func_208617_a(0.001, 0.001, 0.001, 15.999, 15.999, 2);
					default :
						return func_208617_a(0.001, 14, 0.001, 15.999, 15.999, 15.999);
				}
			}
			case NORTH : {
				switch ((AttachFace) blockstate.func_177229_b(FACE)) {
					case FLOOR :
						return func_208617_a(0.001, 0.001, 0.001, 15.999, 2, 15.999);
					case WALL :
						// A north wall sits on the high-Z side: z from 14 to 15.999, full width
						// and height.
						return func_208617_a(0.001, 0.001, 14, 15.999, 15.999, 15.999);
					default :
						return func_208617_a(0.001, 14, 0.001, 15.999, 15.999, 15.999);
				}
			}
			case EAST : {
				switch ((AttachFace) blockstate.func_177229_b(FACE)) {
					case FLOOR :
						return func_208617_a(0.001, 0.001, 0.001, 15.999, 2, 15.999);
					case WALL :
						// An east wall sits on the low-X side, x from 0.001 to 2.
						return func_208617_a(0.001, 0.001, 0.001, 2, 15.999, 15.999);
					default :
						return func_208617_a(0.001, 14, 0.001, 15.999, 15.999, 15.999);
				}
			}
			// Reached only for WEST, the one horizontal direction the cases above leave.
			default : {
				switch ((AttachFace) blockstate.func_177229_b(FACE)) {
					case FLOOR :
						return func_208617_a(0.001, 0.001, 0.001, 15.999, 2, 15.999);
					case WALL :
						// A west wall sits on the high-X side, x from 14 to 15.999.
						return func_208617_a(14, 0.001, 0.001, 15.999, 15.999, 15.999);
					default :
						return func_208617_a(0.001, 14, 0.001, 15.999, 15.999, 15.999);
				}
			}
		}
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		// Without this registration the default-state and placement setters would have no FACING
		// or FACE to set.
		builder.func_206894_a(FACING, FACE);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// A vertical context direction means floor or ceiling: FACE is CEILING when that
		// direction's func_176734_d is UP and FLOOR otherwise (a DOWN result gives FLOOR), and
		// FACING comes from the context's separate horizontal direction.
		if (context.func_196000_l().func_176740_k() == Direction.Axis.Y) {
			return super.func_196258_a(context).func_206870_a(FACE, context.func_196000_l().func_176734_d() == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR).func_206870_a(FACING, context.func_195992_f());
		}
		// With the Y axis ruled out the direction is horizontal, so it fits FACING directly and
		// the frame becomes a WALL mount.
		return super.func_196258_a(context).func_206870_a(FACE, AttachFace.WALL).func_206870_a(FACING, context.func_196000_l());
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		// FACE is kept, so a floor or ceiling frame stays on its surface while its FACING turns.
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		// The mirror is turned into the rotation it gives for the current FACING, so like rotate
		// it changes only FACING.
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	@Override
	public AbstractBlock.OffsetType func_176218_Q() {
		// The XZ offset type lets the block be shifted sideways in its cell by a position-based
		// amount, which also moves its outline box.
		return AbstractBlock.OffsetType.XZ;
	}

	@Override
	public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		// The base result is discarded; the method's return value is fixed below.
		super.func_225533_a_(blockstate, world, pos, entity, hand, hit);
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		double hitX = hit.func_216347_e().field_72450_a;
		double hitY = hit.func_216347_e().field_72448_b;
		double hitZ = hit.func_216347_e().field_72449_c;
		Direction direction = hit.func_216354_b();

		// Passes whole block coordinates, not the hit point, so the procedure sees the same input
		// wherever the block was clicked.
		FrameChangeProcedure.execute(world, x, y, z, entity);
		return ActionResultType.SUCCESS;
	}
}
