// Stand-in for Forge 36's ForgeRegistries (host, not rebuilt): only what this mod calls.
package net.minecraftforge.registries;

public class ForgeRegistries {
}
