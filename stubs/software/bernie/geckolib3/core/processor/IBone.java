// Stand-in for GeckoLib 3's IBone (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.core.processor;

public interface IBone {
}
