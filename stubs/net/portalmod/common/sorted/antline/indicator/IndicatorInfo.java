// Stand-in for the extended mod (portalmod)'s IndicatorInfo (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.antline.indicator;

/** What the indicators around a block say. */
public class IndicatorInfo {
	public final boolean hasIndicators;
	public final boolean allIndicatorsActivated;

	public IndicatorInfo(boolean hasIndicators, boolean allIndicatorsActivated) {
		this.hasIndicators = hasIndicators;
		this.allIndicatorsActivated = allIndicatorsActivated;
	}
}
