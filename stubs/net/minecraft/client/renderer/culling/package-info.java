// Stand-in for Minecraft 1.16.5's package net.minecraft.client.renderer.culling (host, not rebuilt): its package class, beside which the loader defines the package's mixin targets.
package net.minecraft.client.renderer.culling;
