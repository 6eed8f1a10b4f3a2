// Stand-in for Forge 36's IModelData (host, not rebuilt): only what this mod calls.
package net.minecraftforge.client.model.data;

public interface IModelData {
}
