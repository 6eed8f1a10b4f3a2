// Stand-in for Forge 36's mod loader (host, not rebuilt): loads this mod as FML does and opens a single-player game.
package net.minecraftforge.fml.loading;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.config.builder.api.ConfigurationBuilder;
import org.apache.logging.log4j.core.config.builder.api.ConfigurationBuilderFactory;
import org.apache.logging.log4j.core.config.builder.impl.BuiltConfiguration;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ModelBakery;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.item.Items;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.portalmod.PortalMod;

/**
 * Plays Forge's part for the mod found through {@code META-INF/mods.toml}, as a physical client with its
 * integrated server: constructs the {@code @Mod} class with its mod bus set, registers every
 * {@code @Mod.EventBusSubscriber} class of the mod, loads the extended mod's stand-in, fires the registry,
 * attribute, setup and client resource events, then opens a world ({@link Game}).
 */
public final class StandInLauncher {
	private static String modId;
	private static IEventBus modBus;
	private static final List<Class<?>> subscribers = new ArrayList<>();
	private static Class<?> modClass;

	static {
		// The game's console log: INFO and above, one line each.
		if (System.getProperty("log4j.configurationFile") == null) {
			ConfigurationBuilder<BuiltConfiguration> log = ConfigurationBuilderFactory.newConfigurationBuilder();
			log.add(log.newAppender("console", "Console").add(log.newLayout("PatternLayout").addAttribute("pattern", "[%t/%level] [%c]: %msg%n")));
			log.add(log.newRootLogger(Level.INFO).add(log.newAppenderRef("console")));
			Configurator.initialize(log.build());
		}
		// There is no game window (MainWindow's handle is 0): LWJGL's pointer checks are off, so a GLFW call on
		// that handle (e.g. glfwSetCursor) reaches GLFW, which is not initialised and ignores it.
		org.lwjgl.system.Configuration.DISABLE_CHECKS.set(true);
	}

	private StandInLauncher() {
	}

	/** Starts the game, prints what got registered, runs the ticks asked for (20 by default) and exits. */
	public static void main(String[] args) {
		bootstrap();
		int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 20;
		Game game = start();
		System.out.println("mod " + modId + " (" + modClass.getName() + ")");
		print("blocks", ForgeRegistries.BLOCKS);
		print("items", ForgeRegistries.ITEMS);
		print("tile entity types", ForgeRegistries.TILE_ENTITIES);
		print("entity types", ForgeRegistries.ENTITIES);
		print("sounds", ForgeRegistries.SOUND_EVENTS);
		print("particle types", ForgeRegistries.PARTICLE_TYPES);
		for (SimpleChannel channel : NetworkRegistry.getChannels())
			System.out.println("network channel " + channel.getName() + ": " + channel.getMessageTypes().size() + " messages");
		System.out.println("event subscribers: " + subscribers.size());
		game.tick(ticks);
		System.out.println("ran " + ticks + " ticks; server tick counter " + game.server.func_71259_af());
		game.close();
		System.exit(0);
	}

	private static void print(String what, IForgeRegistry<?> registry) {
		long own = registry.getKeys().stream().filter(k -> k.func_110624_b().equals(modId)).count();
		System.out.println(what + ": " + own + " of " + modId + ", " + registry.getKeys().size() + " in all");
	}

	/**
	 * Applies the mod's mixins ({@code MixinConfigs}) as Forge's loader does before any game class loads: the
	 * first act of a start, and of a test run before its test classes load. Later calls do nothing.
	 */
	public static void bootstrap() {
		StandInMixins.apply();
	}

	/** Loads the mod once, then opens a new world; later calls only open a new world. */
	public static synchronized Game start() {
		bootstrap();
		if (modId == null)
			load();
		return Game.open();
	}

	private static void load() {
		URL toml = Thread.currentThread().getContextClassLoader().getResource("META-INF/mods.toml");
		if (toml == null)
			throw new IllegalStateException("no META-INF/mods.toml on the class path");
		String id = readModId(toml);
		// Aperture Props (an optional mod this one works with) is installed: its stand-in is in stubs/org/lex.
		for (String loaded : new String[] {"minecraft", "forge", "geckolib3", "portalmod", "apertureprops", id})
			ModList.get().addLoaded(loaded);

		// The game's own content comes first, as in the game.
		Blocks.registerAll(ForgeRegistries.BLOCKS);
		Items.registerAll(ForgeRegistries.ITEMS);
		EntityType.registerAll(ForgeRegistries.ENTITIES);
		ParticleTypes.registerAll(ForgeRegistries.PARTICLE_TYPES);
		SoundEvents.registerAll(ForgeRegistries.SOUND_EVENTS);

		// The extended mod loads before this one (mods.toml: ordering AFTER).
		ModLoadingContext.get().setActiveNamespace("portalmod");
		IEventBus portalmodBus = FMLJavaModLoadingContext.forMod("portalmod").getModEventBus();
		PortalMod.register(portalmodBus);

		ModLoadingContext.get().setActiveNamespace(id);
		modBus = FMLJavaModLoadingContext.forMod(id).getModEventBus();
		List<Class<?>> classes = scan(toml);
		for (Class<?> c : classes) {
			Mod mod = c.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(id))
				modClass = c;
		}
		if (modClass == null)
			throw new IllegalStateException("no @Mod(\"" + id + "\") class next to " + toml);
		String ownPackage = modClass.getPackage().getName() + ".";
		try {
			modClass.getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("constructing " + modClass.getName(), e);
		}
		for (Class<?> c : classes) {
			Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (sub == null || !c.getName().startsWith(ownPackage) || !(sub.modid().isEmpty() || sub.modid().equals(id)))
				continue;
			// A physical client loads the subscribers of both dists.
			if (sub.bus() == Mod.EventBusSubscriber.Bus.MOD)
				modBus.register(c);
			else
				MinecraftForge.EVENT_BUS.register(c);
			subscribers.add(c);
		}
		modId = id;

		IEventBus[] buses = {portalmodBus, modBus};
		IForgeRegistry<?>[] order = {ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.SOUND_EVENTS,
				ForgeRegistries.PARTICLE_TYPES, ForgeRegistries.ENTITIES, ForgeRegistries.TILE_ENTITIES};
		for (IForgeRegistry<?> registry : order)
			for (IEventBus bus : buses)
				fireRegister(bus, registry);
		EntityAttributeCreationEvent attributes = new EntityAttributeCreationEvent(GlobalEntityTypeAttributes.getAttributeMap());
		for (IEventBus bus : buses)
			bus.post(attributes);

		for (ModConfig config : ModLoadingContext.get().getConfigs())
			config.getSpec().load(config.getFullPath());

		Minecraft mc = new Minecraft();
		BlockColors colors = new BlockColors();
		BlockModelShapes shapes = new BlockModelShapes(mc.func_110434_K().getAtlas(AtlasTexture.field_110575_b));
		mc.blockColors = colors;
		mc.blockRenderDispatcher = new BlockRendererDispatcher(shapes, colors);
		mc.renderManager = new EntityRendererManager();
		mc.field_71438_f = new WorldRenderer(mc, mc.func_228019_au_());
		mc.field_71460_t = new GameRenderer();

		for (IEventBus bus : buses) {
			bus.post(new FMLCommonSetupEvent());
			bus.post(new FMLClientSetupEvent());
		}
		RenderingRegistry.getFactories().forEach((type, factory) -> registerRenderer(mc.renderManager, type, factory));
		// Model loading: special models asked for, sprites stitched, block-state and special models baked,
		// then the bake event, on every mod's bus in turn.
		for (IEventBus bus : buses)
			bus.post(new ModelRegistryEvent());
		for (IEventBus bus : buses)
			bus.post(new TextureStitchEvent.Pre(mc.func_110434_K().getAtlas(AtlasTexture.field_110575_b), new HashSet<>()));
		new ModelBakery(mc.func_195551_G(), mc.func_110434_K().getAtlas(AtlasTexture.field_110575_b))
				.bakeAll(ForgeRegistries.BLOCKS, ModelLoader.getSpecialModels(), shapes.getModelRegistry());
		for (IEventBus bus : buses)
			bus.post(new ModelBakeEvent(shapes.getModelRegistry()));
		for (IEventBus bus : buses) {
			bus.post(new ColorHandlerEvent.Block(colors));
			bus.post(new ParticleFactoryRegisterEvent());
		}
		try {
			mc.field_71452_i.reloadSprites(mc.func_195551_G());
		} catch (IOException e) {
			throw new IllegalStateException("particle sprites", e);
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void registerRenderer(EntityRendererManager manager, EntityType type, net.minecraftforge.fml.client.registry.IRenderFactory factory) {
		manager.register(type, factory.createRenderFor(manager));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void fireRegister(IEventBus bus, IForgeRegistry<?> registry) {
		bus.post(new RegistryEvent.Register(registry));
	}

	private static String readModId(URL toml) {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8))) {
			Pattern p = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"");
			boolean inMods = false;
			for (String line; (line = in.readLine()) != null;) {
				if (line.trim().startsWith("[["))
					inMods = line.trim().equals("[[mods]]");
				Matcher m = p.matcher(line);
				if (inMods && m.find())
					return m.group(1);
			}
		} catch (IOException e) {
			throw new IllegalStateException("reading " + toml, e);
		}
		throw new IllegalStateException("no [[mods]] modId in " + toml);
	}

	/** Every class in the class-path root (folder or jar) that holds the mods.toml. */
	private static List<Class<?>> scan(URL toml) {
		List<String> names = new ArrayList<>();
		try {
			if ("jar".equals(toml.getProtocol())) {
				JarURLConnection connection = (JarURLConnection) toml.openConnection();
				try (JarFile jar = connection.getJarFile()) {
					for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
						String name = e.nextElement().getName();
						if (name.endsWith(".class"))
							names.add(name);
					}
				}
			} else {
				Path root = new File(toml.toURI()).toPath().getParent().getParent();
				try (Stream<Path> files = Files.walk(root)) {
					files.filter(f -> f.toString().endsWith(".class")).forEach(f -> names.add(root.relativize(f).toString().replace(File.separatorChar, '/')));
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("scanning the mod's classes", e);
		}
		List<Class<?>> classes = new ArrayList<>();
		Set<String> seen = new HashSet<>();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		for (String name : names) {
			String className = name.substring(0, name.length() - ".class".length()).replace('/', '.');
			if (className.endsWith("module-info") || className.endsWith("package-info") || StandInMixins.isMixinClass(className) || !seen.add(className))
				continue;
			try {
				Class<?> c = Class.forName(className, false, loader);
				if (hasLoaderAnnotation(c))
					classes.add(c);
			} catch (Throwable e) {
				// A class that cannot load (e.g. one naming an absent optional mod) is not the loader's concern.
			}
		}
		return classes;
	}

	private static boolean hasLoaderAnnotation(Class<?> c) {
		for (Annotation a : c.getDeclaredAnnotations())
			if (a instanceof Mod || a instanceof Mod.EventBusSubscriber)
				return true;
		return false;
	}
}
