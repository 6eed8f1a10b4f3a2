// Stand-in for Forge 36's mixin loading (ModLauncher with Mixin; host, not rebuilt): applies the mod's mixin configs.
package net.minecraftforge.fml.loading;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.objectweb.asm.ClassReader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.IMixinService;
import org.spongepowered.asm.service.MixinService;

/**
 * Plays the part ModLauncher and Mixin play when the game starts: Mixin is bootstrapped with this host's service
 * ({@link StandInMixinService}), the configs the mod names in its {@code MixinConfigs} manifest entry are added for
 * a physical client with the refmap's {@code searge} names, and every class those configs target is read from the
 * class path, transformed by Mixin and defined in the class loader of the game before anything loads it.
 */
public final class StandInMixins {
	private static final Logger LOGGER = LogManager.getLogger();
	private static final String MANIFEST_ENTRY = "MixinConfigs";
	private static boolean applied;
	/** Why applying failed: every later start fails with it too, rather than run without the mixins. */
	private static IllegalStateException failure;
	private static final Set<String> mixinPackages = new HashSet<>();

	private StandInMixins() {
	}

	/** Applies the mod's mixins once per JVM; must run before any target class is loaded. */
	public static synchronized void apply() {
		if (failure != null)
			throw failure;
		if (applied)
			return;
		try {
			applyConfigs();
			applied = true;
		} catch (RuntimeException | Error e) {
			failure = new IllegalStateException("applying the mod's mixins", e);
			throw failure;
		}
	}

	private static void applyConfigs() {
		ClassLoader loader = StandInMixins.class.getClassLoader();
		URL toml = loader.getResource("META-INF/mods.toml");
		if (toml == null)
			throw new IllegalStateException("no META-INF/mods.toml on the class path");
		List<String> configs = mixinConfigs(toml);

		MixinBootstrap.init();
		IMixinService chosen = MixinService.getService();
		if (!(chosen instanceof StandInMixinService))
			throw new IllegalStateException("Mixin chose the service " + chosen.getName() + ", not the stand-in's");
		StandInMixinService service = (StandInMixinService) chosen;
		MixinEnvironment environment = MixinEnvironment.getDefaultEnvironment();
		environment.setSide(MixinEnvironment.Side.CLIENT);
		environment.setObfuscationContext("searge");
		for (String config : configs)
			Mixins.addConfiguration(config);
		service.gotoPhase(MixinEnvironment.Phase.INIT);
		service.gotoPhase(MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = service.transformerFactory().createTransformer();

		// Asking about any class selects and prepares the queued configs (taking them off the queue); then their
		// targets are known.
		List<Config> queued = new ArrayList<>(Mixins.getConfigs());
		transformer.couldTransformClass(MixinEnvironment.getCurrentEnvironment(), StandInMixins.class.getName());
		Set<String> targets = new TreeSet<>();
		for (Config config : queued) {
			targets.addAll(config.getConfig().getTargets());
			mixinPackages.add(config.getConfig().getMixinPackage());
		}
		Definer definer = new Definer(service, transformer, targets);
		for (String target : targets)
			definer.define(target);
		definer.defined.values().removeIf(c -> c == null);
		LOGGER.info("Applied mixin configs {} to {} classes", configs, definer.defined.size());
	}

	/** True for a class of a mixin package: Mixin's own input, never to be loaded as a class. */
	public static boolean isMixinClass(String className) {
		for (String mixinPackage : mixinPackages)
			if (className.startsWith(mixinPackage))
				return true;
		return false;
	}

	/**
	 * The configs of the mod's {@code MixinConfigs} manifest entry (the build writes it into the jar). A class
	 * folder has no manifest of the build: there the configs are the {@code *.mixins.json} beside {@code META-INF}.
	 */
	private static List<String> mixinConfigs(URL toml) {
		List<String> configs = new ArrayList<>();
		try {
			if ("jar".equals(toml.getProtocol())) {
				addEntry(((JarURLConnection) toml.openConnection()).getManifest(), configs);
				return configs;
			}
			File root = new File(toml.toURI()).getParentFile().getParentFile();
			File manifestFile = new File(new File(root, "META-INF"), "MANIFEST.MF");
			if (manifestFile.isFile()) {
				try (InputStream in = new FileInputStream(manifestFile)) {
					addEntry(new Manifest(in), configs);
				}
				return configs;
			}
			String[] files = root.list();
			if (files != null)
				for (String file : files)
					if (file.endsWith(".mixins.json"))
						configs.add(file);
			Collections.sort(configs);
			return configs;
		} catch (Exception e) {
			throw new IllegalStateException("reading the mixin configs next to " + toml, e);
		}
	}

	private static void addEntry(Manifest manifest, List<String> configs) {
		String entry = manifest == null ? null : manifest.getMainAttributes().getValue(MANIFEST_ENTRY);
		if (entry != null)
			for (String name : entry.split(","))
				if (!name.trim().isEmpty())
					configs.add(name.trim());
	}

	/** Defines each target, transformed, in the game's class loader: supertypes that are targets come first. */
	private static final class Definer {
		private final StandInMixinService service;
		private final IMixinTransformer transformer;
		private final Set<String> targets;
		private final Map<String, Class<?>> defined = new HashMap<>();
		private final Map<String, Class<?>> anchors = new HashMap<>();
		private final Method privateLookupIn;
		private final Method defineClass;

		Definer(StandInMixinService service, IMixinTransformer transformer, Set<String> targets) {
			this.service = service;
			this.transformer = transformer;
			this.targets = targets;
			try {
				// Java 9's Lookup.defineClass, looked up by name as the build targets Java 8's API.
				privateLookupIn = MethodHandles.class.getMethod("privateLookupIn", Class.class, MethodHandles.Lookup.class);
				defineClass = MethodHandles.Lookup.class.getMethod("defineClass", byte[].class);
			} catch (NoSuchMethodException e) {
				throw new IllegalStateException("defining transformed classes needs Java 9 or later", e);
			}
		}

		void define(String name) {
			if (defined.containsKey(name))
				return;
			byte[] bytes = bytes(name);
			if (bytes == null) {
				// Only a @Pseudo mixin may name an absent class (Mixin checks the others): an optional mod that is not here.
				LOGGER.debug("Mixin target {} is not present, skipped", name);
				defined.put(name, null);
				return;
			}
			for (String supertype : supertypes(bytes))
				if (targets.contains(supertype))
					define(supertype);
			byte[] transformed = transformer.transformClassBytes(name, name, bytes);
			Class<?> anchor = anchor(name.substring(0, name.lastIndexOf('.')));
			try {
				Object lookup = privateLookupIn.invoke(null, anchor, MethodHandles.lookup());
				defined.put(name, (Class<?>) defineClass.invoke(lookup, (Object) transformed));
			} catch (InvocationTargetException e) {
				throw new IllegalStateException("defining " + name + " (was it loaded before the mixins were applied?)", e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException("defining " + name, e);
			}
		}

		/**
		 * A class of the package that is no target and has no target among its supertypes still to be defined: it
		 * can load as it is, and its lookup defines classes in its package and class loader. A package whose
		 * classes are all targets has its {@code package-info} class (the build writes one for every package-info).
		 */
		private Class<?> anchor(String packageName) {
			Class<?> anchor = anchors.get(packageName);
			if (anchor != null)
				return anchor;
			for (String candidate : classesOf(packageName)) {
				if (targets.contains(candidate) || dependsOnPendingTarget(candidate))
					continue;
				try {
					anchor = Class.forName(candidate, false, service.loader());
				} catch (ClassNotFoundException | LinkageError e) {
					continue;
				}
				anchors.put(packageName, anchor);
				return anchor;
			}
			throw new IllegalStateException("no class of package " + packageName + " can anchor its mixin targets");
		}

		private boolean dependsOnPendingTarget(String name) {
			byte[] bytes = bytes(name);
			if (bytes == null)
				return false;
			for (String supertype : supertypes(bytes))
				if ((targets.contains(supertype) && !defined.containsKey(supertype)) || dependsOnPendingTarget(supertype))
					return true;
			return false;
		}

		/** The binary names of the classes of a package on the class path, sorted. */
		private Set<String> classesOf(String packageName) {
			String path = packageName.replace('.', '/');
			Set<String> names = new TreeSet<>();
			try {
				for (Enumeration<URL> roots = service.loader().getResources(path); roots.hasMoreElements();) {
					URL root = roots.nextElement();
					if ("jar".equals(root.getProtocol())) {
						try (JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile()) {
							for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
								String entry = e.nextElement().getName();
								if (entry.startsWith(path + "/") && entry.endsWith(".class") && entry.indexOf('/', path.length() + 1) < 0)
									names.add(entry.substring(0, entry.length() - ".class".length()).replace('/', '.'));
							}
						}
					} else if ("file".equals(root.getProtocol())) {
						String[] files = new File(root.toURI()).list();
						if (files != null)
							for (String file : files)
								if (file.endsWith(".class"))
									names.add(packageName + "." + file.substring(0, file.length() - ".class".length()));
					}
				}
			} catch (Exception e) {
				throw new IllegalStateException("listing package " + packageName, e);
			}
			names.removeIf(n -> n.endsWith("module-info"));
			return names;
		}

		private byte[] bytes(String name) {
			try {
				return service.classBytes(name);
			} catch (IOException e) {
				throw new IllegalStateException("reading class " + name, e);
			}
		}

		/** Superclass and interfaces, as binary names. */
		private static List<String> supertypes(byte[] bytes) {
			ClassReader reader = new ClassReader(bytes);
			List<String> supertypes = new ArrayList<>();
			if (reader.getSuperName() != null)
				supertypes.add(reader.getSuperName().replace('/', '.'));
			for (String anInterface : reader.getInterfaces())
				supertypes.add(anInterface.replace('/', '.'));
			return supertypes;
		}
	}
}
