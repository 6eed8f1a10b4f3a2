// Stand-in for GeckoLib 3's IValue (host, not rebuilt): only what this mod calls.
package software.bernie.shadowed.eliotlash.mclib.math;

public interface IValue {
}
