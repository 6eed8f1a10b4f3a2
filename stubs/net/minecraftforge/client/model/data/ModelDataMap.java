// Stand-in for Forge 36's ModelDataMap (host, not rebuilt): only what this mod calls.
package net.minecraftforge.client.model.data;

public class ModelDataMap implements net.minecraftforge.client.model.data.IModelData {

	public static class Builder {
	}
}
