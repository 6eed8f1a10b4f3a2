package net.mcreator.portalmodmod.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.MethodNode;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.Test;

/**
 * The mixin configuration the host's Mixin reads (§R): every class of the mixin package listed once, and every
 * refmap entry naming a member (SRG name and descriptor) that its target class holds.
 */
class MixinConfigTest {
	private static final String PACKAGE = "net/mcreator/portalmodmod/mixin";

	private static JsonObject json(String resource) throws IOException {
		try (InputStream in = MixinConfigTest.class.getClassLoader().getResourceAsStream(resource)) {
			assertNotNull(in, resource);
			return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		}
	}

	private static ClassNode read(String internalName) throws IOException {
		try (InputStream in = MixinConfigTest.class.getClassLoader().getResourceAsStream(internalName + ".class")) {
			assertNotNull(in, internalName);
			ClassNode node = new ClassNode();
			new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
			return node;
		}
	}

	/** The class the mixin applies to, from its @Mixin. */
	private static String targetOf(String mixin) throws IOException {
		for (AnnotationNode annotation : read(mixin).invisibleAnnotations)
			if (annotation.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;"))
				for (int i = 0; i < annotation.values.size(); i += 2)
					if (annotation.values.get(i).equals("value"))
						return ((Type) ((List<?>) annotation.values.get(i + 1)).get(0)).getInternalName();
		throw new AssertionError(mixin + " has no class target");
	}

	private static boolean holdsMethod(String owner, String name, String descriptor) throws IOException {
		for (String at = owner; at != null; ) {
			ClassNode node = read(at);
			for (MethodNode method : node.methods)
				if (method.name.equals(name) && method.desc.equals(descriptor))
					return true;
			at = node.superName;
		}
		return false;
	}

	private static boolean holdsField(String owner, String name, String descriptor) throws IOException {
		for (FieldNode field : read(owner).fields)
			if (field.name.equals(name) && field.desc.equals(descriptor))
				return true;
		return false;
	}

	@Test
	void everyMixinIsListedAndEveryRefmapEntryNamesARealMember() throws Exception {
		JsonObject config = json("portalmod_mod.mixins.json");
		assertEquals(PACKAGE.replace('/', '.'), config.get("package").getAsString());
		List<String> listed = new ArrayList<>();
		for (String side : new String[] {"mixins", "client"})
			for (JsonElement name : config.getAsJsonArray(side))
				listed.add(name.getAsString());
		TreeSet<String> present = new TreeSet<>();
		File folder = new File(MixinConfigTest.class.getClassLoader().getResource(PACKAGE).toURI());
		for (String file : folder.list())
			if (file.endsWith(".class") && !file.contains("$"))
				present.add(file.substring(0, file.length() - ".class".length()));
		assertEquals(present.size(), listed.size(), "each listed once: " + listed);
		assertEquals(present, new TreeSet<>(listed));

		JsonObject refmap = json(config.get("refmap").getAsString());
		assertEquals(refmap.getAsJsonObject("mappings"), refmap.getAsJsonObject("data").getAsJsonObject("searge"));
		int checked = 0;
		for (Map.Entry<String, JsonElement> mixin : refmap.getAsJsonObject("mappings").entrySet()) {
			assertTrue(present.contains(mixin.getKey().substring(PACKAGE.length() + 1)), mixin.getKey());
			String target = targetOf(mixin.getKey());
			for (Map.Entry<String, JsonElement> entry : mixin.getValue().getAsJsonObject().entrySet()) {
				String mapped = entry.getValue().getAsString();
				if (mapped.startsWith("L")) {
					// Lowner;name(descriptor)
					String owner = mapped.substring(1, mapped.indexOf(';'));
					String name = mapped.substring(mapped.indexOf(';') + 1, mapped.indexOf('('));
					assertTrue(holdsMethod(owner, name, mapped.substring(mapped.indexOf('('))), mixin.getKey() + ": " + mapped);
				} else {
					// name:descriptor, on the mixin's own target
					String[] field = mapped.split(":");
					assertTrue(holdsField(target, field[0], field[1]), mixin.getKey() + ": " + target + "." + mapped);
				}
				checked++;
			}
		}
		assertEquals(44, checked);
	}
}
