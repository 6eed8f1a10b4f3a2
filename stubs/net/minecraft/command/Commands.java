// Stand-in for Minecraft 1.16.5's Commands (host, not rebuilt): only what this mod calls.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EntityTeleportEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The server's command dispatcher. A small interpreter for the command forms the mod runs:
 * {@code playsound <sound> <category> <targets> [x y z] [volume] [pitch] [minVolume]},
 * {@code summon <type> [x y z] [nbt]}, {@code kill [targets]},
 * {@code tp|teleport [targets] <x y z> [yaw pitch]} and
 * {@code execute (align <axes>|at <targets>|as <targets>|positioned <x y z>)... run <command>}.
 * Selectors: {@code @s @a @e @p @r} with {@code type, nbt, sort, limit, x, y, z, dx, dy, dz}.
 */
public class Commands {
	private static final Logger LOGGER = LogManager.getLogger();

	/** Every command run, with its result (host log: "result: command"). */
	public final List<String> history = new CopyOnWriteArrayList<>();

	/** handleCommand: runs the command; the number of successes, 0 when it failed. */
	public int func_197059_a(CommandSource source, String command) {
		// Parsed by hand here rather than through Brigadier; on failure the message is only logged
		// and the result is 0, where Minecraft sends the error message to the source.
		String line = command.startsWith("/") ? command.substring(1) : command;
		int result;
		try {
			result = run(source, new Reader(line));
		} catch (RuntimeException e) {
			LOGGER.warn("Command failed: {} ({})", line, e.getMessage());
			result = 0;
		}
		history.add(result + ": " + line);
		return result;
	}

	private int run(CommandSource source, Reader in) {
		String name = in.word();
		switch (name) {
		case "playsound":
			return playsound(source, in);
		case "summon":
			return summon(source, in);
		case "kill":
			return kill(source, in);
		case "tp":
		case "teleport":
			return teleport(source, in);
		case "execute":
			return execute(source, in);
		default:
			// Every other command fails here; Minecraft's dispatcher has all the vanilla commands
			// and those mods register.
			throw new IllegalArgumentException("Unknown command " + name);
		}
	}

	// ---------------------------------------------------------------- commands

	private int playsound(CommandSource source, Reader in) {
		ResourceLocation id = new ResourceLocation(in.word());
		SoundCategory category = category(in.word());
		List<Entity> targets = select(source, in.token());
		Vector3d pos = in.more() ? position(source, in) : source.pos;
		float volume = in.more() ? Float.parseFloat(in.word()) : 1.0F;
		float pitch = in.more() ? Float.parseFloat(in.word()) : 1.0F;
		float minVolume = in.more() ? Float.parseFloat(in.word()) : 0.0F;
		double range = Math.pow(volume > 1.0F ? volume * 16.0F : 16.0F, 2.0D);
		SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(id);
		int heard = 0;
		for (Entity target : targets) {
			if (!(target instanceof PlayerEntity))
				continue;
			double d = target.func_70092_e(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
			if (d > range && minVolume <= 0.0F)
				continue;
			heard++;
		}
		// Minecraft sends each hearing player its own sound packet, moving the sound closer for
		// players out of range when minVolume is set; here one record at pos stands for all of
		// them.
		if (heard == 0)
			throw new IllegalStateException("No player could hear the sound");
		// One single-player client: the sound is logged once on the server and once on the client.
		source.world.broadcastSound(new World.SoundRecord(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, id,
				sound, category, volume, pitch));
		return heard;
	}

	private int summon(CommandSource source, Reader in) {
		ResourceLocation type = new ResourceLocation(in.word());
		Vector3d pos = in.more() ? position(source, in) : source.pos;
		Map<String, Object> nbt = in.more() ? new Snbt(in.rest()).compound() : Collections.<String, Object>emptyMap();
		ServerWorld world = source.world;
		Entity entity;
		if (type.equals(new ResourceLocation("item"))) {
			entity = new ItemEntity(world, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, stackOf(nbt.get("Item")));
			entity.func_213293_j(0.0D, 0.0D, 0.0D);
		} else {
			// Minecraft's summon applies NBT to any entity type; here only the item form reads it.
			if (!nbt.isEmpty())
				throw new IllegalArgumentException("summon: NBT is read only for items");
			EntityType<?> entityType = ForgeRegistries.ENTITIES.containsKey(type) ? ForgeRegistries.ENTITIES.getValue(type) : null;
			entity = entityType == null ? null : entityType.func_200721_a(world);
			if (entity == null)
				throw new IllegalArgumentException("Unknown entity type " + type);
			// Mobs get no onInitialSpawn here, unlike Minecraft's summon without NBT, which
			// randomizes them.
			entity.func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
		}
		if (!world.func_242106_g(entity))
			throw new IllegalStateException("Unable to summon " + type);
		return 1;
	}

	private int kill(CommandSource source, Reader in) {
		List<Entity> targets = select(source, in.more() ? in.token() : "@s");
		for (Entity target : targets)
			target.onKillCommand();
		if (targets.isEmpty())
			throw new IllegalStateException("No entity was found");
		return targets.size();
	}

	private int teleport(CommandSource source, Reader in) {
		int mark = in.mark();
		String first = in.token();
		List<Entity> targets;
		// Targets can only be selectors here; Minecraft's tp also takes a player name or UUID,
		// which here is read as the x coordinate and fails to parse.
		if (first.startsWith("@")) {
			targets = select(source, first);
		} else {
			// tp <location>: the source entity moves.
			in.reset(mark);
			targets = source.entity == null ? Collections.<Entity>emptyList() : Collections.singletonList(source.entity);
		}
		Vector3d pos = position(source, in);
		Float yaw = null, pitch = null;
		if (in.more()) {
			yaw = angle(in.word(), source.rotation.field_189983_j);
			pitch = angle(in.word(), source.rotation.field_189982_i);
		}
		if (targets.isEmpty())
			throw new IllegalStateException("No entity was found");
		for (Entity target : targets) {
			// Forge asks first (EntityTeleportEvent); a cancelled teleport leaves the target where it is.
			if (MinecraftForge.EVENT_BUS.post(new EntityTeleportEvent(target, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c)))
				continue;
			float toYaw = yaw != null ? wrapDegrees(yaw) : target.field_70177_z;
			float toPitch = pitch != null ? Math.max(-90.0F, Math.min(90.0F, wrapDegrees(pitch))) : target.field_70125_A;
			((ServerWorld) target.field_70170_p).teleport(target, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c,
					toYaw, toPitch);
		}
		return targets.size();
	}

	private int execute(CommandSource source, Reader in) {
		String step = in.word();
		switch (step) {
		case "run":
			return run(source, in);
		case "align": {
			String axes = in.word();
			Vector3d p = source.pos;
			Vector3d aligned = new Vector3d(axes.contains("x") ? Math.floor(p.field_72450_a) : p.field_72450_a,
					axes.contains("y") ? Math.floor(p.field_72448_b) : p.field_72448_b,
					axes.contains("z") ? Math.floor(p.field_72449_c) : p.field_72449_c);
			return execute(source.withPos(aligned), in);
		}
		case "positioned":
			return execute(source.withPos(position(source, in)), in);
		case "at":
		case "as": {
			List<Entity> targets = select(source, in.token());
			int mark = in.mark();
			int total = 0;
			for (Entity target : targets) {
				in.reset(mark);
				CommandSource each;
				// For as, the public constructor is used, so a feedback-disabled source comes back
				// with feedback on; Minecraft's withEntity keeps the flag.
				if (step.equals("at"))
					each = source.withPos(new Vector3d(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_()))
							.withRotation(new Vector2f(target.field_70125_A, target.field_70177_z))
							.withWorld((ServerWorld) target.field_70170_p);
				else
					each = new CommandSource(source.source, source.pos, source.rotation, source.world, source.permissionLevel,
							source.name, source.displayName, source.server, target);
				total += execute(each, in);
			}
			return total;
		}
		default:
			throw new IllegalArgumentException("execute: unknown step " + step);
		}
	}

	// ---------------------------------------------------------------- arguments

	private static SoundCategory category(String name) {
		switch (name) {
		case "block":
			return SoundCategory.BLOCKS;
		case "player":
			return SoundCategory.PLAYERS;
		case "neutral":
			return SoundCategory.NEUTRAL;
		// Only these three names are accepted; Minecraft takes every sound category, such as
		// master, music or hostile.
		default:
			throw new IllegalArgumentException("Unknown sound category " + name);
		}
	}

	// x y z: absolute, or ~ relative to the source position. A whole absolute x or z is the
	// middle of its block.
	private static Vector3d position(CommandSource source, Reader in) {
		double x = coordinate(in.word(), source.pos.field_72450_a, true);
		double y = coordinate(in.word(), source.pos.field_72448_b, false);
		double z = coordinate(in.word(), source.pos.field_72449_c, true);
		return new Vector3d(x, y, z);
	}

	private static double coordinate(String token, double base, boolean center) {
		// Minecraft also accepts ^ local coordinates; here they fail the command.
		if (token.startsWith("^"))
			throw new IllegalArgumentException("Local coordinates are not supported");
		if (token.startsWith("~"))
			return base + (token.length() == 1 ? 0.0D : Double.parseDouble(token.substring(1)));
		double value = Double.parseDouble(token);
		return center && !token.contains(".") ? value + 0.5D : value;
	}

	private static float angle(String token, float base) {
		if (token.startsWith("~"))
			return base + (token.length() == 1 ? 0.0F : Float.parseFloat(token.substring(1)));
		return Float.parseFloat(token);
	}

	private static float wrapDegrees(float degrees) {
		float wrapped = degrees % 360.0F;
		if (wrapped >= 180.0F)
			wrapped -= 360.0F;
		if (wrapped < -180.0F)
			wrapped += 360.0F;
		return wrapped;
	}

	private static ItemStack stackOf(Object itemTag) {
		if (!(itemTag instanceof Map))
			throw new IllegalArgumentException("summon item: no Item tag");
		Map<?, ?> tag = (Map<?, ?>) itemTag;
		Object id = tag.get("id");
		Item item = id == null ? null : ForgeRegistries.ITEMS.getValue(new ResourceLocation(id.toString()));
		if (item == null)
			throw new IllegalArgumentException("Unknown item " + id);
		Object count = tag.get("Count");
		return new ItemStack(item, count instanceof Number ? ((Number) count).intValue() : 1);
	}

	// ---------------------------------------------------------------- selectors

	private static List<Entity> select(CommandSource source, String selector) {
		if (!selector.startsWith("@") || selector.length() < 2)
			throw new IllegalArgumentException("Unsupported target " + selector);
		char kind = selector.charAt(1);
		Map<String, String> options = new LinkedHashMap<>();
		if (selector.length() > 2) {
			if (selector.charAt(2) != '[' || !selector.endsWith("]"))
				throw new IllegalArgumentException("Bad selector " + selector);
			for (String option : splitTopLevel(selector.substring(3, selector.length() - 1))) {
				int eq = option.indexOf('=');
				if (eq < 0)
					throw new IllegalArgumentException("Bad selector option " + option);
				options.put(option.substring(0, eq).trim(), option.substring(eq + 1).trim());
			}
		}
		List<Entity> candidates = new ArrayList<>();
		String sort = "arbitrary";
		int limit = Integer.MAX_VALUE;
		switch (kind) {
		case 's':
			if (source.entity != null)
				candidates.add(source.entity);
			break;
		case 'a':
			candidates.addAll(source.server.getPlayers());
			break;
		case 'p':
			candidates.addAll(source.server.getPlayers());
			sort = "nearest";
			limit = 1;
			break;
		case 'r':
			candidates.addAll(source.server.getPlayers());
			sort = "random";
			limit = 1;
			break;
		case 'e':
			// Only the source's world is searched; Minecraft's @e looks through every loaded world
			// unless a position or volume option restricts it to the current one.
			candidates.addAll(source.world.getHostEntities());
			break;
		default:
			throw new IllegalArgumentException("Unsupported selector " + selector);
		}
		double bx = source.pos.field_72450_a, by = source.pos.field_72448_b, bz = source.pos.field_72449_c;
		Double dx = null, dy = null, dz = null;
		for (Map.Entry<String, String> option : options.entrySet()) {
			String value = option.getValue();
			switch (option.getKey()) {
			case "x":
				bx = Double.parseDouble(value);
				break;
			case "y":
				by = Double.parseDouble(value);
				break;
			case "z":
				bz = Double.parseDouble(value);
				break;
			case "dx":
				dx = Double.parseDouble(value);
				break;
			case "dy":
				dy = Double.parseDouble(value);
				break;
			case "dz":
				dz = Double.parseDouble(value);
				break;
			case "sort":
				sort = value;
				break;
			case "limit":
				limit = Integer.parseInt(value);
				break;
			case "type":
			case "nbt":
				break;
			default:
				throw new IllegalArgumentException("Unsupported selector option " + option.getKey());
			}
		}
		AxisAlignedBB volume = null;
		if (dx != null || dy != null || dz != null) {
			double ex = dx == null ? 0.0D : dx, ey = dy == null ? 0.0D : dy, ez = dz == null ? 0.0D : dz;
			volume = new AxisAlignedBB(bx + Math.min(0.0D, ex), by + Math.min(0.0D, ey), bz + Math.min(0.0D, ez),
					bx + Math.max(0.0D, ex) + 1.0D, by + Math.max(0.0D, ey) + 1.0D, bz + Math.max(0.0D, ez) + 1.0D);
		}
		String type = options.get("type");
		Map<String, Object> nbt = options.containsKey("nbt") ? new Snbt(options.get("nbt")).compound() : null;
		List<Entity> found = new ArrayList<>();
		for (Entity entity : candidates) {
			// Dead entities are dropped for every selector kind here; Minecraft filters on being
			// alive only for @e, so its @s, @a, @p and @r can return dead players.
			if (!entity.func_70089_S())
				continue;
			if (volume != null && !entity.func_174813_aQ().func_72326_a(volume))
				continue;
			if (type != null && !typeMatches(entity, type))
				continue;
			if (nbt != null && !nbtMatches(entity, nbt))
				continue;
			found.add(entity);
		}
		final double ox = bx, oy = by, oz = bz;
		Comparator<Entity> nearest = Comparator.comparingDouble(e -> e.func_70092_e(ox, oy, oz));
		switch (sort) {
		case "nearest":
			found.sort(nearest);
			break;
		case "furthest":
			found.sort(nearest.reversed());
			break;
		case "random":
			Collections.shuffle(found, source.world.field_73012_v);
			break;
		case "arbitrary":
			break;
		default:
			throw new IllegalArgumentException("Unsupported sort " + sort);
		}
		return found.size() > limit ? new ArrayList<>(found.subList(0, limit)) : found;
	}

	private static boolean typeMatches(Entity entity, String type) {
		boolean negate = type.startsWith("!");
		ResourceLocation id = new ResourceLocation(negate ? type.substring(1) : type);
		boolean matches;
		if (id.equals(new ResourceLocation("item")))
			matches = entity instanceof ItemEntity;
		else if (id.equals(new ResourceLocation("player")))
			matches = entity instanceof PlayerEntity;
		else
			matches = id.equals(entity.func_200600_R().getRegistryName());
		return matches != negate;
	}

	// Only an item entity's Item tag (id, Count) can be matched.
	private static boolean nbtMatches(Entity entity, Map<String, Object> nbt) {
		for (Map.Entry<String, Object> entry : nbt.entrySet()) {
			if (!entry.getKey().equals("Item") || !(entry.getValue() instanceof Map))
				throw new IllegalArgumentException("Unsupported nbt selector " + nbt);
			if (!(entity instanceof ItemEntity))
				return false;
			ItemStack stack = ((ItemEntity) entity).func_92059_d();
			for (Map.Entry<?, ?> field : ((Map<?, ?>) entry.getValue()).entrySet()) {
				String key = field.getKey().toString();
				if (key.equals("id")) {
					ResourceLocation item = stack.func_77973_b().getRegistryName();
					if (item == null || !item.equals(new ResourceLocation(field.getValue().toString())))
						return false;
				} else if (key.equals("Count")) {
					if (stack.func_190916_E() != ((Number) field.getValue()).intValue())
						return false;
				} else {
					throw new IllegalArgumentException("Unsupported nbt selector " + nbt);
				}
			}
		}
		return true;
	}

	private static List<String> splitTopLevel(String text) {
		List<String> parts = new ArrayList<>();
		int depth = 0;
		boolean quoted = false;
		int start = 0;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (quoted) {
				if (c == '\\')
					i++;
				else if (c == '"')
					quoted = false;
			} else if (c == '"') {
				quoted = true;
			} else if (c == '{' || c == '[') {
				depth++;
			} else if (c == '}' || c == ']') {
				depth--;
			} else if (c == ',' && depth == 0) {
				parts.add(text.substring(start, i));
				start = i + 1;
			}
		}
		if (start < text.length())
			parts.add(text.substring(start));
		return parts;
	}

	// ---------------------------------------------------------------- reading

	/** Reads a command line word by word; a token keeps brackets, braces and quotes together. */
	private static final class Reader {
		private final String text;
		private int pos;

		Reader(String text) {
			this.text = text;
		}

		boolean more() {
			skipSpaces();
			return pos < text.length();
		}

		int mark() {
			return pos;
		}

		void reset(int mark) {
			pos = mark;
		}

		String word() {
			String token = token();
			if (token.isEmpty())
				throw new IllegalArgumentException("Incomplete command: " + text);
			return token;
		}

		String token() {
			skipSpaces();
			int start = pos;
			int depth = 0;
			boolean quoted = false;
			while (pos < text.length()) {
				char c = text.charAt(pos);
				if (quoted) {
					if (c == '\\')
						pos++;
					else if (c == '"')
						quoted = false;
				} else if (c == '"') {
					quoted = true;
				} else if (c == '{' || c == '[') {
					depth++;
				} else if (c == '}' || c == ']') {
					depth--;
				} else if (c == ' ' && depth == 0) {
					break;
				}
				pos++;
			}
			return text.substring(start, Math.min(pos, text.length()));
		}

		String rest() {
			skipSpaces();
			String rest = text.substring(pos);
			pos = text.length();
			return rest;
		}

		private void skipSpaces() {
			while (pos < text.length() && text.charAt(pos) == ' ')
				pos++;
		}
	}

	/**
	 * A small reader of stringified NBT: compounds become maps, lists lists, quoted or bare words
	 * strings, and numbers with their suffix (b, s, l, f, d) Byte, Short, Long, Float, Double.
	 */
	private static final class Snbt {
		private final String text;
		private int pos;

		Snbt(String text) {
			this.text = text.trim();
		}

		Map<String, Object> compound() {
			Map<String, Object> map = readCompound();
			skip();
			if (pos != text.length())
				throw new IllegalArgumentException("Trailing data in NBT " + text);
			return map;
		}

		private Map<String, Object> readCompound() {
			expect('{');
			Map<String, Object> map = new LinkedHashMap<>();
			skip();
			if (peek() == '}') {
				pos++;
				return map;
			}
			while (true) {
				skip();
				String key = peek() == '"' ? readQuoted() : readBare();
				skip();
				expect(':');
				map.put(key, readValue());
				skip();
				if (peek() == ',') {
					pos++;
					continue;
				}
				expect('}');
				return map;
			}
		}

		private Object readValue() {
			skip();
			char c = peek();
			if (c == '{')
				return readCompound();
			if (c == '[') {
				pos++;
				List<Object> list = new ArrayList<>();
				skip();
				if (peek() == ']') {
					pos++;
					return list;
				}
				while (true) {
					list.add(readValue());
					skip();
					if (peek() == ',') {
						pos++;
						continue;
					}
					expect(']');
					return list;
				}
			}
			if (c == '"')
				return readQuoted();
			return number(readBare());
		}

		private static Object number(String word) {
			try {
				char suffix = Character.toLowerCase(word.charAt(word.length() - 1));
				String digits = word.substring(0, word.length() - 1);
				switch (suffix) {
				case 'b':
					return Byte.parseByte(digits);
				case 's':
					return Short.parseShort(digits);
				case 'l':
					return Long.parseLong(digits);
				case 'f':
					return Float.parseFloat(digits);
				case 'd':
					return Double.parseDouble(digits);
				default:
					return word.contains(".") ? (Object) Double.parseDouble(word) : (Object) Integer.parseInt(word);
				}
			} catch (NumberFormatException e) {
				// A bare true or false stays a string here; Minecraft's SNBT reader turns them
				// into the bytes 1 and 0.
				return word;
			}
		}

		private String readQuoted() {
			expect('"');
			StringBuilder out = new StringBuilder();
			while (pos < text.length() && text.charAt(pos) != '"') {
				char c = text.charAt(pos++);
				if (c == '\\' && pos < text.length())
					c = text.charAt(pos++);
				out.append(c);
			}
			expect('"');
			return out.toString();
		}

		private String readBare() {
			int start = pos;
			while (pos < text.length()) {
				char c = text.charAt(pos);
				if (Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.' || c == '+')
					pos++;
				else
					break;
			}
			if (start == pos)
				throw new IllegalArgumentException("Bad NBT at " + pos + " in " + text);
			return text.substring(start, pos);
		}

		private char peek() {
			if (pos >= text.length())
				throw new IllegalArgumentException("Unexpected end of NBT " + text);
			return text.charAt(pos);
		}

		private void expect(char c) {
			skip();
			if (peek() != c)
				throw new IllegalArgumentException("Expected " + c + " at " + pos + " in " + text);
			pos++;
		}

		private void skip() {
			while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
				pos++;
		}
	}
}
