// Stand-in for the extended mod (portalmod)'s package net.portalmod.common.sorted.portalgun (host, not rebuilt): its package class, beside which the loader defines the package's mixin targets.
package net.portalmod.common.sorted.portalgun;
