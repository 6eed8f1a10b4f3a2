// Stand-in for Forge 36's ModelLoader (host, not rebuilt): only what this mod calls.
package net.minecraftforge.client.model;

public class ModelLoader {
}
