/*
 * Stores, for one indicator, an insertion-ordered set of linked panel positions and a silent flag,
 * both saved to NBT with the panels packed into a long array. It keeps the shared PanelLinks table
 * in step with that set: onLoad registers the links and removal unregisters them. setPanels swaps
 * old links for new ones and notifies panels on both sides of the change.
 */
package net.mcreator.portalmodmod.block;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.mcreator.portalmodmod.init.PortalmodModModBlockEntities;
import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public class PanelLinkageIndicatorTileEntity extends TileEntity {
	private static final String PANELS_TAG = "Panels";
	private static final String SILENT_TAG = "Silent";

	private final Set<BlockPos> panels = new LinkedHashSet<>();
	private boolean silent;

	public PanelLinkageIndicatorTileEntity() {
		super(PortalmodModModBlockEntities.PANEL_LINKAGE_INDICATOR.get());
	}

	/**
	 * Read-only view of the live set, so callers cannot change links without going through
	 * setPanels.
	 */
	public Set<BlockPos> getPanels() {
		return Collections.unmodifiableSet(panels);
	}

	public boolean isSilent() {
		return silent;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
		func_70296_d();
	}

	/**
	 * Old links are removed from PanelLinks before the set is replaced, so no panel keeps an entry
	 * for this indicator that it no longer holds. Stored positions pass through func_185334_h, the
	 * same call PanelLinks applies to its keys.
	 */
	public void setPanels(Collection<BlockPos> markedPanels) {
		if (field_145850_b != null && !field_145850_b.field_72995_K)
			PanelLinks.unlink(field_145850_b, field_174879_c, panels);
		// Copy of the old set, kept to find the panels that lose their link below.
		Set<BlockPos> dropped = new LinkedHashSet<>(panels);
		panels.clear();
		for (BlockPos panel : markedPanels)
			panels.add(panel.func_185334_h());
		func_70296_d();
		if (field_145850_b != null && !field_145850_b.field_72995_K) {
			PanelLinks.link(field_145850_b, field_174879_c, panels);
			PanelLinkageIndicatorBlock.notifyLinkedPanels(field_145850_b, field_174879_c);
			// Panels left out of the new set are told as well, so one this indicator held on
			// recomputes its power without it.
			dropped.removeAll(panels);
			for (BlockPos panel : dropped)
				if (field_145850_b.func_175667_e(panel) && field_145850_b.func_180495_p(panel).func_177230_c() instanceof AnimatedPanelBlock)
					field_145850_b.func_190524_a(panel, func_195044_w().func_177230_c(), field_174879_c);
		}
	}

	@Override
	public void onLoad() {
		super.onLoad();
		if (field_145850_b != null && !field_145850_b.field_72995_K)
			PanelLinks.link(field_145850_b, field_174879_c, panels);
	}

	@Override
	public void func_145843_s() {
		if (field_145850_b != null && !field_145850_b.field_72995_K)
			PanelLinks.unlink(field_145850_b, field_174879_c, panels);
		super.func_145843_s();
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		super.func_230337_a_(state, nbt);
		silent = nbt.func_74767_n(SILENT_TAG);
		// Clearing first means a reload replaces the set rather than merging into it.
		panels.clear();
		for (long packed : nbt.func_197645_o(PANELS_TAG))
			panels.add(BlockPos.func_218283_e(packed));
	}

	@Override
	public CompoundNBT func_189515_b(CompoundNBT nbt) {
		super.func_189515_b(nbt);
		nbt.func_74757_a(SILENT_TAG, silent);
		long[] packedPanels = new long[panels.size()];
		int i = 0;
		// Positions are packed in set order, so a save and load keeps the link order.
		for (BlockPos panel : panels)
			packedPanels[i++] = panel.func_218275_a();
		nbt.func_197644_a(PANELS_TAG, packedPanels);
		return nbt;
	}
}
