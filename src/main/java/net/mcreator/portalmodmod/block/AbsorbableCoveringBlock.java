/*
 * A thin covering block that can be turned to face any direction, holding an AbsorbableTileEntity;
 * FACING and the CoveringPiece variant decide its outline, and its collision is built from that
 * outline. Half pieces are placed through CoveringHalfPlacement across four half blocks. Breaking
 * or replacing it with a non-covering block releases its multi-screen group, using the cell read
 * from the tile entity. Using it with a wrench removes the quadrant that was hit; any other use
 * absorbs. Portals are accepted only on the side it faces.
 */
package net.mcreator.portalmodmod.block;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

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
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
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
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.portalmod.core.util.ModUtil;

public class AbsorbableCoveringBlock extends Block implements AbsorbableBlock {
	public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;
	/**
	 * Fixed per block instance; it picks the outline shape, the placement path and the tooltip
	 * key.
	 */
	private final CoveringPiece variant;

	public AbsorbableCoveringBlock(CoveringPiece variant) {
		// The opacity predicate always answers false; hardness 1 and blast resistance 10.
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i())
				.func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f).func_226896_b_()
                .func_235828_a_((status, world, pos) -> false));
		this.variant = variant;

		// Every block starts facing NORTH until placement sets a real direction.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
	}

	public CoveringPiece getVariant() {
		return variant;
	}
	
	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Called on the client; each variant's absorbable block renders in either of two layers,
		// so it covers every CoveringPiece value.
		for (CoveringPiece variant : CoveringPiece.VALUES) {
			RenderTypeLookup.setRenderLayer(CoveringFamily.ABSORBABLE.blockFor(variant), (Predicate<RenderType>) layer ->
					layer == RenderType.func_228643_e_() || layer == RenderType.func_228645_f_());
		}
	}
	
	/**
	 * Returning true here together with an opacity of 0 below lets light pass through the thin
	 * covering.
	 */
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
		// The same empty shape is returned whatever the state.
		return VoxelShapes.func_197880_a();
	}
	
	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// The outline is handed over as a supplier rather than a computed value, along with the
		// state and its facing.
		return CoveringCollision.of(state, state.func_177229_b(FACING), () -> this.func_220053_a(state, world, pos, context));
	}

    @Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // The variant maps each facing to its own outline, so turning the block moves the thin
        // shape to the other side.
        return variant.getShape(state.func_177229_b(FACING));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		// Every FACING read and write in this class relies on the property being registered here.
		builder.func_206894_a(FACING);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// Half pieces return whatever CoveringHalfPlacement picks from the four half blocks
		// instead of the plain facing state below.
		if (variant == CoveringPiece.HALF) {
			return CoveringHalfPlacement.pick(context,
					PortalmodModModBlocks.ABSORBABLE_COVERING_HALF.get(),
					PortalmodModModBlocks.ABSORBABLE_COVERING_HALF_2.get(),
					PortalmodModModBlocks.ABSORBABLE_COVERING_HALF_3.get(),
					PortalmodModModBlocks.ABSORBABLE_COVERING_HALF_4.get());
		}

		// Faces the clicked side; for example, clicking the top of a block gives FACING UP.
		return super.func_196258_a(context).func_206870_a(FACING, context.func_196000_l());
	}

	@Override
	public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean moving) {
		// Swapping one covering block for another keeps the group; only replacement by a different
		// kind of block releases it.
		if (!(newState.func_177230_c() instanceof AbsorbableCoveringBlock)) {
			// The cell is read before super runs, because the base handling drops the tile entity
			// once the block changes.
			AbsorbableTileEntity covering = Absorbables.at(world, pos);
			// No tile entity at the position means there is no group to release.
			if (covering != null) {
				CoveringMultiScreen.releaseGroup(world, pos, state, covering.getCell());
			}
		}

		super.func_196243_a(state, world, pos, newState, moving);
	}
	
	@Override
	public BlockState func_185499_a(BlockState state, Rotation rotation) {
		return state.func_206870_a(FACING, rotation.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
    public BlockState func_185471_a(BlockState state, Mirror mirror) {
        // Mirroring is done as the rotation that the mirror maps FACING to.
        return state.func_185907_a(mirror.func_185800_a(state.func_177229_b(FACING)));
    }
	
	@Override
	public boolean supportsPortalInOwnCell() {
		return false;
	}

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new AbsorbableTileEntity();
    }

	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        if (PanelWrenchHandler.isWrench(entity.func_184586_b(hand))) {
            // The hit vector picks the quadrant; if nothing is removed, PASS lets other handling
            // run.
            if (!Coverings.removeQuadrant(world, pos, state, hit.func_216347_e())) {
                return ActionResultType.PASS;
            }

            // The sound plays only on the server side, but SUCCESS is returned on both sides.
            if (!world.field_72995_K) {
                PanelWrenchHandler.playWrenchSound(world, pos);
            }

            return ActionResultType.SUCCESS;
        }

		// Any non-wrench use goes to absorbing, and its result is returned unchanged.
		return Absorbables.absorb(world, pos, entity, hand);
	}

    @OnlyIn(Dist.CLIENT)
    @Override
    public void func_190948_a(ItemStack stack, IBlockReader world, List<ITextComponent> list, ITooltipFlag flag) {
        super.func_190948_a(stack, world, list, flag);
        // FULL gets its own key; every other variant shares the half-covering key.
        ModUtil.addTooltip(variant == CoveringPiece.FULL ? "portalmod_mod.absorbable_covering" : "portalmod_mod.absorbable_covering_half", list);
    }

	@Override
	public boolean isPortalableAt(BlockState state, BlockRayTraceResult hit, World world) {
		Direction face = state.func_177229_b(FACING);
		// Only hits on the side the covering faces count; for example, a covering facing UP
		// rejects a hit on its NORTH side.
		if(hit.func_216354_b() != face)
			return false;

		return Absorbables.isPortalable(world, hit.func_216350_a(), face);
	}
}
