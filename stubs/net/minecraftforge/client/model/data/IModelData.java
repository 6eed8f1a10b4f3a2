// Stand-in for Forge 36's IModelData (host, not rebuilt): only what this mod calls.
package net.minecraftforge.client.model.data;

/** Extra data a tile entity hands its block's model. */
public interface IModelData {
	/** Null when the property has no value. */
	<T> T getData(ModelProperty<T> prop);
}
