// Stand-in for Forge 36's FMLJavaModLoadingContext (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml.javafmlmod;

public class FMLJavaModLoadingContext {
}
