/*
 * Defines a one-pixel covering plate that can face any of the six directions and carries a TEXTURE
 * value from Coverings. Placement sets FACING from the clicked face, and the outline method maps
 * FACING to a plate on the opposite side of the cell. Collision is delegated to CoveringCollision,
 * with that outline passed as a supplier. A right-click with an item PanelWrenchHandler recognises
 * lets Coverings cycle TEXTURE, and the wrench sound plays only when cycling returns true.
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

public class LunecastCovering2Block extends Block {
	/**
	 * All six directions are allowed, so UP and DOWN plates exist alongside the four wall ones.
	 */
	public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;
	/**
	 * The property object comes from Coverings, so its value set is shared with the cycling logic
	 * there; states start at SIDE.
	 */
	public static final EnumProperty<PanelScreenFace> TEXTURE = Coverings.TEXTURE;

	public LunecastCovering2Block() {
		// Hardness 1, resistance 10, and never a redstone conductor.
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f).func_226896_b_()
				.func_235828_a_((bs, br, bp) -> false));
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(TEXTURE, PanelScreenFace.SIDE));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.LUNECAST_COVERING_2.get(), RenderType.func_228643_e_());
	}

	@Override
	public boolean func_200123_i(BlockState state, IBlockReader world, BlockPos pos) {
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
	public VoxelShape func_220071_b(BlockState blockstate, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		// The outline shape is handed over as a lambda, so CoveringCollision receives the state,
		// its facing and a way to compute the outline rather than a finished shape.
		return CoveringCollision.of(blockstate, blockstate.func_177229_b(FACING), () -> this.func_220053_a(blockstate, worldIn, pos, context));
	}

	@Override
	public VoxelShape func_220053_a(BlockState blockState, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// Each box is one sixteenth thick and lies on the side opposite FACING. UP sits at y 0 to
		// 1, so a plate put on top of a block lies on that block's surface.
		switch ((Direction) blockState.func_177229_b(FACING)) {
			case UP:
				return func_208617_a(0.0, 0.0, 0.0, 16.0, 1.0, 16.0);
			case DOWN:
				return func_208617_a(0.0, 15.0, 0.0, 16.0, 16.0, 16.0);
			case SOUTH:
				return func_208617_a(0.0, 0.0, 0.0, 16.0, 16.0, 1.0);
			case NORTH:
				return func_208617_a(0.0, 0.0, 15.0, 16.0, 16.0, 16.0);
			case EAST:
				return func_208617_a(0.0, 0.0, 0.0, 1.0, 16.0, 16.0);
			default:
				// WEST is the remaining case; its plate occupies x 15 to 16.
				return func_208617_a(15.0, 0.0, 0.0, 16.0, 16.0, 16.0);
		}
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		builder.func_206894_a(FACING, TEXTURE);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// FACING copies the clicked face directly; clicking a block's south side gives SOUTH and
		// the plate at z 0 to 1, while TEXTURE keeps its default.
		return super.func_196258_a(context).func_206870_a(FACING, context.func_196000_l());
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation direction) {
		return state.func_206870_a(FACING, direction.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirror) {
		// Mirroring rotates the whole state by the rotation that matches the current facing;
		// TEXTURE is left untouched by both transforms.
		return state.func_185907_a(mirror.func_185800_a(state.func_177229_b(FACING)));
	}

	@Override
	public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		// Only the item in the hand that triggered this call is checked.
		if (PanelWrenchHandler.isWrench(entity.func_184586_b(hand))) {
			if (Coverings.cycleTexture(world, pos, blockstate, entity)) {
				PanelWrenchHandler.playWrenchSound(world, pos);
				return ActionResultType.SUCCESS;
			}
		}
		// Without a wrench, or when cycling returns false, PASS lets the game try other handling
		// for the click.
		return ActionResultType.PASS;
	}
}
