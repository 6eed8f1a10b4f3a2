// Stand-in for Minecraft 1.16.5's DefaultVertexFormats (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.vertex;

/** The vertex layouts the game draws with. */
public class DefaultVertexFormats {
	/** BLOCK: position (3 floats), colour (4 bytes), uv (2 floats), light (2 shorts), normal (3 bytes + padding): 8 ints. */
	public static final VertexFormat field_176600_a = new VertexFormat("block", 32, "position", "color", "uv0", "uv2", "normal", "padding");
	/** ENTITY: position, colour, uv, overlay (2 shorts), light, normal + padding: 9 ints. */
	public static final VertexFormat field_227849_i_ = new VertexFormat("entity", 36, "position", "color", "uv0", "uv1", "uv2", "normal", "padding");
	/** POSITION_COLOR: position and colour: 4 ints. */
	public static final VertexFormat field_181706_f = new VertexFormat("position_color", 16, "position", "color");
}
