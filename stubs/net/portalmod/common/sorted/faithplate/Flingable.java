// Stand-in for the extended mod (portalmod)'s Flingable (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.faithplate;

/** An entity that knows when a faith plate has flung it. */
public interface Flingable {
	void setFlinging(boolean flinging);
}
