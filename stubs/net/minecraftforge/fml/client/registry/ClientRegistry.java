// Stand-in for Forge 36's ClientRegistry (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml.client.registry;

import java.util.function.Function;

import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

public class ClientRegistry {
	private ClientRegistry() {
	}

	/** Makes the renderer with the dispatcher and gives it to the dispatcher for the type. */
	public static synchronized <T extends TileEntity> void bindTileEntityRenderer(TileEntityType<T> tileEntityType,
			Function<? super TileEntityRendererDispatcher, ? extends TileEntityRenderer<? super T>> rendererFactory) {
		TileEntityRendererDispatcher dispatcher = TileEntityRendererDispatcher.field_147556_a;
		dispatcher.setSpecialRendererInternal(tileEntityType, rendererFactory.apply(dispatcher));
	}
}
