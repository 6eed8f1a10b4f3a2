// Stand-in for GeckoLib 3's Animation (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.core.builder;

public class Animation {
}
