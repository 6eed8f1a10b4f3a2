// Stand-in for the extended mod (portalmod)'s ShaderInit (host, not rebuilt): only what this mod calls.
package net.portalmod.core.init;

import java.nio.FloatBuffer;
import java.util.function.Supplier;

/** The host's GUI shaders. The renderer is not rebuilt, so binding and uniforms do nothing. */
public class ShaderInit {
	public static final Supplier<Shader> FAITHPLATE_GUI = shader();
	public static final Supplier<Shader> FAITHPLATE_GRID = shader();

	private static Supplier<Shader> shader() {
		Shader shader = new Shader();
		return () -> shader;
	}

	/** A shader program; every call returns the shader so calls chain. */
	public static class Shader {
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
