// Stand-in for the extended mod (portalmod)'s ShaderInit (host, not rebuilt): only what this mod calls.
package net.portalmod.core.init;

import java.nio.FloatBuffer;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;

/** The host's GUI shaders. The renderer is not rebuilt, so binding and uniforms do nothing. */
public class ShaderInit {
	public static final Supplier<Shader> FAITHPLATE_GUI = shader("faithplate_gui");
	public static final Supplier<Shader> FAITHPLATE_GRID = shader("faithplate_grid");

	private static Supplier<Shader> shader(String name) {
		Shader shader = new Shader(new ResourceLocation("portalmod", "shaders/" + name));
		return () -> shader;
	}

	/** A shader program; every call returns the shader so calls chain. */
	public static class Shader {
		private final ResourceLocation location;

		public Shader(ResourceLocation location) {
			this.location = location;
		}

		public Shader bind() {
			return this;
		}

		public Shader unbind() {
			return this;
		}

		public Shader setMatrix(String uniform, FloatBuffer matrix) {
			return this;
		}

		public Shader setInt(String uniform, int value) {
			return this;
		}

		public Shader setInt(String uniform, int x, int y) {
			return this;
		}

		public Shader setFloat(String uniform, float value) {
			return this;
		}

		public Shader setFloat(String uniform, float x, float y) {
			return this;
		}
	}
}
