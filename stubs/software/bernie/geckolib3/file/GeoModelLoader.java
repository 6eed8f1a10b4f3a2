// Stand-in for GeckoLib 3's .geo.json reader (host, not rebuilt): builds the model tree the renderers walk.
package software.bernie.geckolib3.file;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.IResource;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoCube;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.geo.render.built.GeoQuad;
import software.bernie.geckolib3.geo.render.built.GeoVertex;

/**
 * Reads a Bedrock-style geometry file ("minecraft:geometry" list, or the older "geometry.*" keys).
 * Game space is the file's space with x mirrored: a cube spanning x 0..4 in the file spans -4..0 here,
 * pivots have their x negated, and bone and cube rotations (degrees in the file, radians here) have
 * their x and y negated. Positions are divided by 16 (pixels to blocks); texture coordinates by the
 * sheet size given in the description (64x64 when absent).
 */
public class GeoModelLoader {
	/** Reads and builds the model at location through the client's resource manager. */
	public static GeoModel load(ResourceLocation location) {
		try (IResource resource = Minecraft.func_71410_x().func_195551_G().func_199002_a(location)) {
			InputStream stream = resource.func_199027_b();
			JsonObject root = new JsonParser().parse(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
			return build(root);
		} catch (Exception e) {
			throw new RuntimeException("Could not load model " + location + ": " + e, e);
		}
	}

	public static GeoModel build(JsonObject root) {
		JsonObject geometry = findGeometry(root);
		if (geometry == null)
			throw new IllegalArgumentException("no geometry in model file");
		JsonObject description = geometry.has("description") ? geometry.getAsJsonObject("description") : geometry;
		float textureWidth = number(description, "texture_width", number(description, "texturewidth", 64));
		float textureHeight = number(description, "texture_height", number(description, "textureheight", 64));

		GeoModel model = new GeoModel();
		Map<String, GeoBone> byName = new HashMap<>();
		Map<GeoBone, String> parents = new HashMap<>();
		JsonArray bones = geometry.has("bones") ? geometry.getAsJsonArray("bones") : new JsonArray();
		for (JsonElement element : bones) {
			JsonObject json = element.getAsJsonObject();
			GeoBone bone = new GeoBone();
			bone.name = json.get("name").getAsString();
			float[] pivot = vector(json, "pivot", 0);
			bone.pivotX = -pivot[0];
			bone.pivotY = pivot[1];
			bone.pivotZ = pivot[2];
			float[] rotation = vector(json, "rotation", 0);
			bone.rotationX = (float) -Math.toRadians(rotation[0]);
			bone.rotationY = (float) -Math.toRadians(rotation[1]);
			bone.rotationZ = (float) Math.toRadians(rotation[2]);
			bone.isHidden = json.has("neverRender") && json.get("neverRender").getAsBoolean();
			boolean boneMirror = json.has("mirror") && json.get("mirror").getAsBoolean();
			float boneInflate = number(json, "inflate", 0);
			if (json.has("cubes")) {
				for (JsonElement cube : json.getAsJsonArray("cubes")) {
					bone.childCubes.add(cube(cube.getAsJsonObject(), textureWidth, textureHeight, boneMirror, boneInflate));
				}
			}
			byName.put(bone.name, bone);
			if (json.has("parent"))
				parents.put(bone, json.get("parent").getAsString());
			else
				model.topLevelBones.add(bone);
		}
		// Parents are linked after every bone is read, so a file may list a child before its parent.
		for (JsonElement element : bones) {
			GeoBone bone = byName.get(element.getAsJsonObject().get("name").getAsString());
			String parentName = parents.get(bone);
			if (parentName == null)
				continue;
			GeoBone parent = byName.get(parentName);
			if (parent == null) {
				model.topLevelBones.add(bone);
			} else {
				parent.childBones.add(bone);
			}
		}
		return model;
	}

	private static JsonObject findGeometry(JsonObject root) {
		if (root.has("minecraft:geometry")) {
			JsonArray list = root.getAsJsonArray("minecraft:geometry");
			return list.size() == 0 ? null : list.get(0).getAsJsonObject();
		}
		for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
			if (entry.getKey().startsWith("geometry.") && entry.getValue().isJsonObject())
				return entry.getValue().getAsJsonObject();
		}
		return null;
	}

	private static GeoCube cube(JsonObject json, float textureWidth, float textureHeight, boolean boneMirror, float boneInflate) {
		float[] origin = vector(json, "origin", 0);
		float[] size = vector(json, "size", 0);
		float[] pivot = vector(json, "pivot", 0);
		float[] rotation = vector(json, "rotation", 0);
		float inflate = number(json, "inflate", boneInflate);
		boolean mirror = json.has("mirror") ? json.get("mirror").getAsBoolean() : boneMirror;

		GeoCube cube = new GeoCube(
				new Vector3f(-pivot[0], pivot[1], pivot[2]),
				new Vector3f((float) -Math.toRadians(rotation[0]), (float) -Math.toRadians(rotation[1]), (float) Math.toRadians(rotation[2])),
				new Vector3f(size[0], size[1], size[2]));

		// corners in game space, in blocks
		float x0 = (-(origin[0] + size[0]) - inflate) / 16f;
		float x1 = (-origin[0] + inflate) / 16f;
		float y0 = (origin[1] - inflate) / 16f;
		float y1 = (origin[1] + size[1] + inflate) / 16f;
		float z0 = (origin[2] - inflate) / 16f;
		float z1 = (origin[2] + size[2] + inflate) / 16f;

		// texture rectangles {u, v, width, height} in pixels, keyed by the face names of the file
		Map<String, float[]> faces = new HashMap<>();
		JsonElement uv = json.get("uv");
		if (uv != null && uv.isJsonArray()) {
			// box layout: the top row holds up and down, the row below the four sides
			float u = uv.getAsJsonArray().get(0).getAsFloat();
			float v = uv.getAsJsonArray().get(1).getAsFloat();
			float w = (float) Math.floor(size[0]);
			float h = (float) Math.floor(size[1]);
			float d = (float) Math.floor(size[2]);
			faces.put("up", new float[] { u + d, v, w, d });
			faces.put("down", new float[] { u + d + w, v, w, d });
			faces.put("east", new float[] { u, v + d, d, h });
			faces.put("north", new float[] { u + d, v + d, w, h });
			faces.put("west", new float[] { u + d + w, v + d, d, h });
			faces.put("south", new float[] { u + d + w + d, v + d, w, h });
			if (mirror) {
				for (float[] rect : faces.values()) {
					rect[0] += rect[2];
					rect[2] = -rect[2];
				}
				float[] east = faces.get("east");
				faces.put("east", faces.get("west"));
				faces.put("west", east);
			}
		} else if (uv != null && uv.isJsonObject()) {
			for (Map.Entry<String, JsonElement> entry : uv.getAsJsonObject().entrySet()) {
				JsonObject face = entry.getValue().getAsJsonObject();
				if (!face.has("uv"))
					continue;
				float[] at = vector(face, "uv", 0);
				float[] extent = face.has("uv_size") ? vector(face, "uv_size", 0) : new float[] { 0, 0, 0 };
				faces.put(entry.getKey(), new float[] { at[0], at[1], extent[0], extent[1] });
			}
		}

		// The file's east side (+x there) lies on the game's west side, and its west on the game's east.
		cube.quads[0] = quad(faces.get("north"), Direction.NORTH, textureWidth, textureHeight,
				x1, y1, z0, x1, y0, z0, x0, y0, z0, x0, y1, z0);
		cube.quads[1] = quad(faces.get("south"), Direction.SOUTH, textureWidth, textureHeight,
				x0, y1, z1, x0, y0, z1, x1, y0, z1, x1, y1, z1);
		cube.quads[2] = quad(faces.get("east"), Direction.WEST, textureWidth, textureHeight,
				x0, y1, z0, x0, y0, z0, x0, y0, z1, x0, y1, z1);
		cube.quads[3] = quad(faces.get("west"), Direction.EAST, textureWidth, textureHeight,
				x1, y1, z1, x1, y0, z1, x1, y0, z0, x1, y1, z0);
		cube.quads[4] = quad(faces.get("up"), Direction.UP, textureWidth, textureHeight,
				x0, y1, z0, x0, y1, z1, x1, y1, z1, x1, y1, z0);
		cube.quads[5] = quad(faces.get("down"), Direction.DOWN, textureWidth, textureHeight,
				x0, y0, z1, x0, y0, z0, x1, y0, z0, x1, y0, z1);
		return cube;
	}

	/**
	 * A face from its corners listed top-left, bottom-left, bottom-right, top-right as seen from
	 * outside; the texture rectangle is laid on in the same order. Null when the face has no rectangle.
	 */
	private static GeoQuad quad(float[] rect, Direction direction, float textureWidth, float textureHeight,
			float ax, float ay, float az, float bx, float by, float bz,
			float cx, float cy, float cz, float dx, float dy, float dz) {
		if (rect == null)
			return null;
		float u0 = rect[0] / textureWidth;
		float v0 = rect[1] / textureHeight;
		float u1 = (rect[0] + rect[2]) / textureWidth;
		float v1 = (rect[1] + rect[3]) / textureHeight;
		return new GeoQuad(new GeoVertex[] {
				new GeoVertex(ax, ay, az, u0, v0),
				new GeoVertex(bx, by, bz, u0, v1),
				new GeoVertex(cx, cy, cz, u1, v1),
				new GeoVertex(dx, dy, dz, u1, v0) }, direction);
	}

	static float[] vector(JsonObject json, String key, float fallback) {
		float[] result = { fallback, fallback, fallback };
		JsonElement element = json.get(key);
		if (element == null)
			return result;
		if (element.isJsonArray()) {
			JsonArray array = element.getAsJsonArray();
			for (int i = 0; i < 3 && i < array.size(); i++) {
				result[i] = array.get(i).getAsFloat();
			}
		} else if (element.isJsonPrimitive()) {
			float value = element.getAsFloat();
			result[0] = result[1] = result[2] = value;
		}
		return result;
	}

	static float number(JsonObject json, String key, float fallback) {
		JsonElement element = json.get(key);
		return element == null || !element.isJsonPrimitive() ? fallback : element.getAsFloat();
	}
}
