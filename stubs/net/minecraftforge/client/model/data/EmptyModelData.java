// Stand-in for Forge 36's EmptyModelData (host, not rebuilt): only what this mod calls.
package net.minecraftforge.client.model.data;

public enum EmptyModelData implements IModelData {
	INSTANCE;

	@Override
	public <T> T getData(ModelProperty<T> prop) {
		return null;
	}
}
