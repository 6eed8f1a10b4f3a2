// Stand-in for GeckoLib 3's RenderUtils (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.util;

public class RenderUtils {
}
