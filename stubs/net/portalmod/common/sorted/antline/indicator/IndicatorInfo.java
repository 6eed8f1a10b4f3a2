// Stand-in for the extended mod (portalmod)'s IndicatorInfo (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.antline.indicator;

public class IndicatorInfo {
}
