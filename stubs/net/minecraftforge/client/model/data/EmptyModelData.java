// Stand-in for Forge 36's EmptyModelData (host, not rebuilt): only what this mod calls.
package net.minecraftforge.client.model.data;

public enum EmptyModelData implements net.minecraftforge.client.model.data.IModelData {
	;
}
