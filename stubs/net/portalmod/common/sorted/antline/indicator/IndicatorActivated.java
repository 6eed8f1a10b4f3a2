// Stand-in for the extended mod (portalmod)'s IndicatorActivated (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.antline.indicator;

public interface IndicatorActivated {
}
