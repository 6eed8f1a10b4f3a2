// Stand-in for the extended mod (portalmod)'s antline indicator block (host, not rebuilt): what IndicatorActivated counts.
package net.portalmod.common.sorted.antline.indicator;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;

/** An antline indicator: a plain block that counts as activated while it is powered. */
public class IndicatorBlock extends Block {
	public IndicatorBlock(AbstractBlock.Properties properties) {
		super(properties);
	}
}
