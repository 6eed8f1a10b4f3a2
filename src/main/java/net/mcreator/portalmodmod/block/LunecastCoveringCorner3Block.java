/*
 * Defines a thin corner covering that stores the face it was placed against in FACING and a
 * Coverings texture variant in TEXTURE. When placed, the clicked face becomes FACING. The outline
 * switch maps FACING to a single 8x8 pixel plate: on the floor or ceiling, or on the lower half of
 * a wall. CoveringCollision decides the collision shape and is given that outline as a deferred
 * fallback. A wrench click asks Coverings to cycle TEXTURE and plays the wrench sound only if that
 * reports a change; rotation and mirroring touch only FACING.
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

public class LunecastCoveringCorner3Block extends Block {
	/**
	 * Six-way facing, so the plate can face up, down or any of the four horizontal directions.
	 */
	public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;
	/**
	 * Shared with Coverings as the identical property object.
	 */
	public static final EnumProperty<PanelScreenFace> TEXTURE = Coverings.TEXTURE;

	public LunecastCoveringCorner3Block() {
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f)
				.func_226896_b_().func_235828_a_((bs, br, bp) -> false));
		// Defaults are NORTH and TOP. Setting them works only because func_206840_a registered
		// both properties during the superclass constructor.
		this.func_180632_j((BlockState) ((BlockState) ((BlockState) this.field_176227_L.func_177621_b()).func_206870_a(FACING, Direction.NORTH)).func_206870_a(TEXTURE, PanelScreenFace.TOP));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Client side only: the block renders in the cutout layer.
		RenderTypeLookup.setRenderLayer((Block) PortalmodModModBlocks.LUNECAST_COVERING_CORNER_3.get(), RenderType.func_228643_e_());
	}

	@Override
	public boolean func_200123_i(BlockState bs, IBlockReader br, BlockPos bp) {
		// Skylight passes down through this block, and opacity is zero, so the plate casts no
		// shade.
		return true;
	}

	@Override
	public int func_200011_d(BlockState bs, IBlockReader worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape func_199600_g(BlockState bs, IBlockReader br, BlockPos bp) {
		return VoxelShapes.func_197880_a();
	}

	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext ctx) {
		// FACING is read once here. The outline stays unevaluated until the supplier is called.
		return CoveringCollision.of(state, (Direction) state.func_177229_b(FACING), () -> this.func_220053_a(state, world, pos, ctx));
	}

	// A one-pixel-thick 8x8 quarter panel on the face it was placed against.
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		// Pixel boxes in minX, minY, minZ, maxX, maxY, maxZ order. With UP the plate lies on the
		// floor, covering x 0-8 and z 0-8 at 1 pixel high. The four wall cases cover only y 0-8,
		// the lower half.
		Direction f = (Direction) state.func_177229_b(FACING);
		switch (f) {
			case UP:
				return func_208617_a(0, 0, 0, 8, 1, 8);
			case DOWN:
				// DOWN hangs the plate from the ceiling at y 15-16, over x 0-8 and z 8-16.
				return func_208617_a(0, 15, 8, 8, 16, 16);
			case SOUTH:
				return func_208617_a(8, 0, 0, 16, 8, 1);
			case NORTH:
				return func_208617_a(0, 0, 15, 8, 8, 16);
			case EAST:
				return func_208617_a(0, 0, 0, 1, 8, 8);
			case WEST:
			default:
				// WEST and any unmatched value give x 15-16, against the clicked block's west
				// face.
				return func_208617_a(15, 0, 8, 16, 8, 16);
		}
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		builder.func_206894_a(FACING, TEXTURE);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// FACING comes from the clicked face. TEXTURE is left at TOP from the default state.
		return (BlockState) super.func_196258_a(context).func_206870_a(FACING, context.func_196000_l());
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		// Rotation changes FACING only, for example NORTH to EAST under CLOCKWISE_90. Vertical
		// facings are unchanged.
		return (BlockState) state.func_206870_a(FACING, rot.func_185831_a((Direction) state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		// Mirroring reuses the rotation path: the mirror becomes a Rotation for the current
		// FACING.
		return state.func_185907_a(mirrorIn.func_185800_a((Direction) state.func_177229_b(FACING)));
	}

	@Override
	public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
		// Pick-block returns the half covering item.
		return new ItemStack(PortalmodModModBlocks.LUNECAST_COVERING_HALF.get());
	}

	@Override
	public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		// Non-wrench items return PASS so other interactions can proceed.
		if (!PanelWrenchHandler.isWrench(entity.func_184586_b(hand))) return ActionResultType.PASS;
		// No sound and PASS when Coverings leaves the state as it was.
		if (!Coverings.cycleTexture(world, pos, blockstate, entity)) return ActionResultType.PASS;
		PanelWrenchHandler.playWrenchSound(world, pos);
		return ActionResultType.SUCCESS;
	}
}
