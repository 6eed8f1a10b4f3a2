// Stand-in for Forge 36's ModelProperty (host, not rebuilt): only what this mod calls.
package net.minecraftforge.client.model.data;

/** A key into IModelData; compared by identity. */
public class ModelProperty<T> {
	public ModelProperty() {
	}
}
