// Stand-in for the extended mod (portalmod)'s PlatformBeamBlock (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.platform;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;

/** A platform beam: a post laid along FACING, the face it was placed against. */
public class PlatformBeamBlock extends Block implements BeamBearer {
	public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;

	public PlatformBeamBlock(AbstractBlock.Properties properties) {
		super(properties);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.UP));
	}

	/** Whether item places a platform beam (plain or rusty). */
	public static boolean isBeamItem(Item item) {
		return item instanceof BlockItem && ((BlockItem) item).func_179223_d() instanceof PlatformBeamBlock;
	}

	@Override
	public Direction getBeamDirection(BlockState state) {
		return state.func_177229_b(FACING);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		return this.func_176223_P().func_206870_a(FACING, context.func_196000_l());
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(FACING);
	}
}
