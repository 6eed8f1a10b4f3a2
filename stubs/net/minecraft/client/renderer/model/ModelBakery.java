// Stand-in for Minecraft 1.16.5's ModelBakery (host, not rebuilt): reads block model files and bakes them onto the block atlas.
package net.minecraft.client.renderer.model;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.IResource;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;

/**
 * Bakes the models the game draws blocks with. A model file {@code assets/<ns>/models/<path>.json} gives
 * a parent (a model it takes its textures and elements from), textures (names to sprites, or "#name" to
 * another of its names) and elements: boxes from/to in sixteenths of a block, each face with its texture,
 * uv (in sixteenths of the sprite; from the box when absent), cullface and tintindex. Each face becomes a
 * {@link BakedQuad} on the block atlas, filed under its cullface side or with the unculled quads.
 * <p>
 * A block's states take the model {@code <ns>:block/<path>} when that file exists, and otherwise a plain
 * full cube textured {@code <ns>:block/<path>} on every side. Special models are baked from their own
 * file; one that cannot be read is left out of the registry.
 */
public final class ModelBakery {
	private static final Logger LOGGER = LogManager.getLogger();

	private final IResourceManager resources;
	private final AtlasTexture atlas;
	private final Map<ResourceLocation, IBakedModel> baked = new HashMap<>();

	public ModelBakery(IResourceManager resources, AtlasTexture atlas) {
		this.resources = resources;
		this.atlas = atlas;
	}

	/** Bakes every state of every block that is not air, and every special model, into registry. */
	public void bakeAll(Iterable<Block> blocks, Set<ResourceLocation> specialModels, Map<ResourceLocation, IBakedModel> registry) {
		for (Block block : blocks) {
			if (block.func_176223_P().func_196958_f())
				continue;
			ResourceLocation name = block.getRegistryName();
			ResourceLocation own = new ResourceLocation(name.func_110624_b(), "block/" + name.func_110623_a());
			IBakedModel model = this.exists(own) ? this.bake(own) : null;
			if (model == null)
				model = this.cube(own);
			for (BlockState state : block.func_176194_O().func_177619_a())
				registry.put(BlockModelShapes.func_209554_c(state), model);
		}
		for (ResourceLocation special : specialModels) {
			IBakedModel model = this.bake(special);
			if (model != null)
				registry.put(special, model);
		}
	}

	/** The baked model at location, or null (logged) when its file or a parent cannot be read. */
	public IBakedModel bake(ResourceLocation location) {
		if (this.baked.containsKey(location))
			return this.baked.get(location);
		IBakedModel model;
		try {
			model = this.bake(this.read(location, new HashSet<ResourceLocation>()));
		} catch (IOException | RuntimeException e) {
			LOGGER.warn("Unable to load model {}: {}", location, e.toString());
			model = null;
		}
		this.baked.put(location, model);
		return model;
	}

	private boolean exists(ResourceLocation model) {
		try (IResource resource = this.resources.func_199002_a(file(model))) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	private static ResourceLocation file(ResourceLocation model) {
		return new ResourceLocation(model.func_110624_b(), "models/" + model.func_110623_a() + ".json");
	}

	/** A model file read through its parents: the textures merged (own names first), the nearest elements. */
	private static final class Unbaked {
		final Map<String, String> textures = new HashMap<>();
		JsonArray elements;
		boolean ambientOcclusion = true;
	}

	private Unbaked read(ResourceLocation location, Set<ResourceLocation> seen) throws IOException {
		if (!seen.add(location))
			throw new IOException("parent loop at " + location);
		JsonObject json;
		try (IResource resource = this.resources.func_199002_a(file(location))) {
			json = new JsonParser().parse(new InputStreamReader(resource.func_199027_b(), StandardCharsets.UTF_8)).getAsJsonObject();
		}
		Unbaked model = json.has("parent") ? this.read(new ResourceLocation(json.get("parent").getAsString()), seen) : new Unbaked();
		if (json.has("textures"))
			for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("textures").entrySet())
				model.textures.put(entry.getKey(), entry.getValue().getAsString());
		if (json.has("elements"))
			model.elements = json.getAsJsonArray("elements");
		if (json.has("ambientocclusion"))
			model.ambientOcclusion = json.get("ambientocclusion").getAsBoolean();
		return model;
	}

	private IBakedModel bake(Unbaked model) throws IOException {
		List<BakedQuad> general = new ArrayList<>();
		Map<Direction, List<BakedQuad>> culled = new EnumMap<>(Direction.class);
		if (model.elements != null) {
			for (JsonElement element : model.elements) {
				JsonObject box = element.getAsJsonObject();
				float[] from = floats(box.getAsJsonArray("from"), 3);
				float[] to = floats(box.getAsJsonArray("to"), 3);
				boolean shade = !box.has("shade") || box.get("shade").getAsBoolean();
				for (Map.Entry<String, JsonElement> entry : box.getAsJsonObject("faces").entrySet()) {
					Direction side = Direction.func_176739_a(entry.getKey());
					if (side == null)
						throw new IOException("no face called " + entry.getKey());
					JsonObject face = entry.getValue().getAsJsonObject();
					TextureAtlasSprite sprite = this.atlas.func_195424_a(new ResourceLocation(resolve(model.textures, face.get("texture").getAsString())));
					float[] uv = face.has("uv") ? floats(face.getAsJsonArray("uv"), 4) : defaultUv(side, from, to);
					int tint = face.has("tintindex") ? face.get("tintindex").getAsInt() : -1;
					BakedQuad quad = new BakedQuad(vertices(side, from, to, uv, sprite), tint, side, sprite, shade);
					if (face.has("cullface"))
						culled.computeIfAbsent(Direction.func_176739_a(face.get("cullface").getAsString()), d -> new ArrayList<>()).add(quad);
					else
						general.add(quad);
				}
			}
		}
		String particle = model.textures.containsKey("particle") ? "#particle" : null;
		TextureAtlasSprite particleSprite = particle == null ? this.atlas.func_195424_a(new ResourceLocation("minecraft", "missingno"))
				: this.atlas.func_195424_a(new ResourceLocation(resolve(model.textures, particle)));
		return new SimpleBakedModel(general, culled, model.ambientOcclusion, true, true, particleSprite);
	}

	/** A full cube with the sprite on every side, each side culled by its own direction. */
	private IBakedModel cube(ResourceLocation texture) {
		TextureAtlasSprite sprite = this.atlas.func_195424_a(texture);
		float[] from = {0, 0, 0};
		float[] to = {16, 16, 16};
		Map<Direction, List<BakedQuad>> culled = new EnumMap<>(Direction.class);
		for (Direction side : Direction.values())
			culled.put(side, Collections.singletonList(new BakedQuad(vertices(side, from, to, defaultUv(side, from, to), sprite), -1, side, sprite, true)));
		return new SimpleBakedModel(Collections.<BakedQuad>emptyList(), culled, true, true, true, sprite);
	}

	/** Follows "#name" references to a sprite name. */
	private static String resolve(Map<String, String> textures, String reference) throws IOException {
		String name = reference;
		for (int hops = 0; name.startsWith("#"); hops++) {
			String next = textures.get(name.substring(1));
			if (next == null || hops > textures.size())
				throw new IOException("texture " + reference + " is not given");
			name = next;
		}
		return name;
	}

	/** The uv a face takes from the box when the file gives none, as the face is seen from outside. */
	private static float[] defaultUv(Direction side, float[] from, float[] to) {
		switch (side) {
			case NORTH:
				return new float[] {16 - to[0], 16 - to[1], 16 - from[0], 16 - from[1]};
			case SOUTH:
				return new float[] {from[0], 16 - to[1], to[0], 16 - from[1]};
			case WEST:
				return new float[] {from[2], 16 - to[1], to[2], 16 - from[1]};
			case EAST:
				return new float[] {16 - to[2], 16 - to[1], 16 - from[2], 16 - from[1]};
			case UP:
				return new float[] {from[0], from[2], to[0], to[2]};
			case DOWN:
			default:
				return new float[] {from[0], 16 - to[2], to[0], 16 - from[2]};
		}
	}

	/**
	 * The face's four vertices, top-left, bottom-left, bottom-right, top-right as seen from outside
	 * (counter-clockwise), 8 ints each: x, y, z, colour (white), u, v, light (0), normal; with no
	 * sprite, u and v span 0 to 1. Not a host member: the extended mod's stand-in bakes its quad here too.
	 */
	public static int[] vertices(Direction side, float[] from, float[] to, float[] uv, TextureAtlasSprite sprite) {
		float x0 = from[0] / 16, y0 = from[1] / 16, z0 = from[2] / 16;
		float x1 = to[0] / 16, y1 = to[1] / 16, z1 = to[2] / 16;
		float[][] corners;
		switch (side) {
			case NORTH:
				corners = new float[][] {{x1, y1, z0}, {x1, y0, z0}, {x0, y0, z0}, {x0, y1, z0}};
				break;
			case SOUTH:
				corners = new float[][] {{x0, y1, z1}, {x0, y0, z1}, {x1, y0, z1}, {x1, y1, z1}};
				break;
			case WEST:
				corners = new float[][] {{x0, y1, z0}, {x0, y0, z0}, {x0, y0, z1}, {x0, y1, z1}};
				break;
			case EAST:
				corners = new float[][] {{x1, y1, z1}, {x1, y0, z1}, {x1, y0, z0}, {x1, y1, z0}};
				break;
			case UP:
				corners = new float[][] {{x0, y1, z0}, {x0, y1, z1}, {x1, y1, z1}, {x1, y1, z0}};
				break;
			case DOWN:
			default:
				corners = new float[][] {{x0, y0, z1}, {x0, y0, z0}, {x1, y0, z0}, {x1, y0, z1}};
				break;
		}
		float[][] uvs = {{uv[0], uv[1]}, {uv[0], uv[3]}, {uv[2], uv[3]}, {uv[2], uv[1]}};
		int normal = (side.func_82601_c() * 127 & 0xFF) | (side.func_96559_d() * 127 & 0xFF) << 8 | (side.func_82599_e() * 127 & 0xFF) << 16;
		int[] data = new int[32];
		for (int i = 0; i < 4; i++) {
			int at = i * 8;
			data[at] = Float.floatToRawIntBits(corners[i][0]);
			data[at + 1] = Float.floatToRawIntBits(corners[i][1]);
			data[at + 2] = Float.floatToRawIntBits(corners[i][2]);
			data[at + 3] = -1;
			data[at + 4] = Float.floatToRawIntBits(sprite == null ? uvs[i][0] / 16F : sprite.func_94214_a(uvs[i][0]));
			data[at + 5] = Float.floatToRawIntBits(sprite == null ? uvs[i][1] / 16F : sprite.func_94207_b(uvs[i][1]));
			data[at + 6] = 0;
			data[at + 7] = normal;
		}
		return data;
	}

	private static float[] floats(JsonArray array, int size) throws IOException {
		if (array == null || array.size() != size)
			throw new IOException("expected " + size + " numbers");
		float[] values = new float[size];
		for (int i = 0; i < size; i++)
			values[i] = array.get(i).getAsFloat();
		return values;
	}
}
