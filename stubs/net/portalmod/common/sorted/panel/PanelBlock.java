// Stand-in for the extended mod (portalmod)'s PanelBlock (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.panel;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;

/** A panel block whose state says which part of a multi-panel picture it shows, and on which axis. */
public class PanelBlock extends Block {
	public static final EnumProperty<PanelState> STATE = EnumProperty.func_177709_a("state", PanelState.class);
	public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.field_208148_A;

	public PanelBlock(AbstractBlock.Properties properties) {
		super(properties);
		this.func_180632_j(this.field_176227_L.func_177621_b()
				.func_206870_a(STATE, PanelState.SINGLE)
				.func_206870_a(AXIS, Direction.Axis.X));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(STATE, AXIS);
	}
}
