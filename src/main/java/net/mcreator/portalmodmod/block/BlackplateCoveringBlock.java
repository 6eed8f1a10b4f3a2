/*
 * Behaves like BlackplateCovering2Block except that a new plate starts on the TOP texture. FACING
 * has six directions and comes from the clicked face. The outline is a one-pixel slab on the side
 * opposite FACING, collision is computed by CoveringCollision.of from that outline, and wrench
 * clicks step TEXTURE through Coverings.cycleTexture. Every state query reads FACING, so rotating
 * or mirroring the block moves the slab, its collision and its outline together.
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
 * Thin blackplate covering face. The outline shape (via {@link #func_220053_a})
 * is a single 1px plane against the facing side; the collision shape
 * (via {@link #func_220071_b}) is delegated to {@link CoveringCollision}.
 *
 * <p>Right-clicking with the Panel Wrench cycles the {@link #TEXTURE} face,
 * starting on the top texture.
 */
public class BlackplateCoveringBlock extends Block {
	public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;
	/**
	 * Reusing Coverings.TEXTURE means this block's states carry the very property that
	 * Coverings.cycleTexture is given through the state argument.
	 */
	public static final EnumProperty<PanelScreenFace> TEXTURE = Coverings.TEXTURE;

	public BlackplateCoveringBlock() {
		super(AbstractBlock.Properties
				.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_235594_P_)
				.func_200948_a(1.0f, 10.0f).func_226896_b_().func_235828_a_((bs, br, bp) -> false));
		// TOP is the default texture here, so a newly placed plate starts on the top texture.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(TEXTURE, PanelScreenFace.TOP));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Reads the block back from the registry entry, so this may only run on the client and
		// only after BLACKPLATE_COVERING has been registered.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.BLACKPLATE_COVERING.get(), RenderType.func_228643_e_());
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
		// The slab sits on the side opposite FACING. For example, DOWN gives y 15..16 (under a
		// ceiling), SOUTH gives z 0..1, and the default branch, reached for WEST, gives x 15..16.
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
		// FACING becomes the clicked face, which is why the slab ends up against the block that
		// was clicked.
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

	/**
	 * Right-click with the Panel Wrench to cycle the texture face. Returns {@code PASS} for any
	 * other interaction, or when the texture could not be cycled.
	 */
	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		// Because of the short-circuit, cycleTexture is only called when the held item is a
		// wrench, and the sound plays only when it returns true.
		if (PanelWrenchHandler.isWrench(entity.func_184586_b(hand)) && Coverings.cycleTexture(world, pos, state, entity)) {
			PanelWrenchHandler.playWrenchSound(world, pos);
			return ActionResultType.SUCCESS;
		}
		return ActionResultType.PASS;
	}
}
