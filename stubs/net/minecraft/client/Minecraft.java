// Stand-in for Minecraft 1.16.5's Minecraft (host, not rebuilt): only what this mod calls.
package net.minecraft.client;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.LoadingGui;
import net.minecraft.client.gui.ResourceLoadProgressGui;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderTypeBuffers;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.resources.ClassPathResourceManager;
import net.minecraft.resources.IAsyncReloader;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

/**
 * The client, one per process: the constructor makes it the instance getInstance() returns. It owns the window
 * (854×480 framebuffer at GUI scale 2, i.e. 427×240 scaled), options, font, sounds, particles, textures and the
 * class-path resource manager ("assets"). The launcher fills the rest: player, world, and the renderer objects
 * (worldRenderer, gameRenderer, block renderer dispatcher, entity renderer manager, block colours).
 */
public class Minecraft {
	/** IS_RUNNING_ON_MAC */
	public static final boolean field_142025_a = System.getProperty("os.name", "").toLowerCase(Locale.ROOT).contains("mac");
	private static Minecraft instance;

	/** player */
	@Nullable
	public ClientPlayerEntity field_71439_g;
	/** world */
	@Nullable
	public ClientWorld field_71441_e;
	/** particles */
	public final ParticleManager field_71452_i;
	/** worldRenderer (filled by the launcher) */
	public WorldRenderer field_71438_f;
	/** gameRenderer (filled by the launcher) */
	public GameRenderer field_71460_t;
	/** currentScreen */
	@Nullable
	public Screen field_71462_r;
	/** fontRenderer */
	public final FontRenderer field_71466_p;
	/** gameSettings */
	public GameSettings field_71474_y;
	/** Filled by the launcher. */
	public BlockRendererDispatcher blockRenderDispatcher;
	/** Filled by the launcher. */
	public EntityRendererManager renderManager;
	/** Filled by the launcher. */
	public BlockColors blockColors;

	private final MainWindow mainWindow;
	private final Framebuffer framebuffer;
	private final TextureManager textureManager;
	private final SoundHandler soundHandler;
	private final RenderTypeBuffers renderTypeBuffers;
	private final IResourceManager resourceManager;
	@Nullable
	private LoadingGui loadingGui;

	public Minecraft() {
		instance = this;
		this.mainWindow = new MainWindow(854, 480, 2.0D);
		this.framebuffer = new Framebuffer();
		this.field_71474_y = new GameSettings();
		this.field_71466_p = new FontRenderer();
		this.textureManager = new TextureManager();
		this.soundHandler = new SoundHandler();
		this.renderTypeBuffers = new RenderTypeBuffers();
		this.resourceManager = new ClassPathResourceManager("assets");
		this.field_71452_i = new ParticleManager(this.textureManager);
	}

	/** getInstance */
	public static Minecraft func_71410_x() {
		return instance;
	}

	/**
	 * displayGuiScreen: the open screen is told it is closing (onClose), then the new one, if any, is initialised
	 * for the window's scaled size and becomes the current screen.
	 */
	public void func_147108_a(@Nullable Screen guiScreen) {
		if (this.field_71462_r != null) {
			this.field_71462_r.func_231164_f_();
		}
		this.field_71462_r = guiScreen;
		if (guiScreen != null) {
			guiScreen.func_231158_b_(this, this.mainWindow.func_198107_o(), this.mainWindow.func_198087_p());
		}
	}

	/**
	 * runTick, the client half of one game tick: the open screen ticks, and unless the game is paused the particles
	 * tick. The Forge client tick events around it are the launcher's to post.
	 */
	public void func_71407_l() {
		if (this.field_71462_r != null) {
			this.field_71462_r.func_231023_e_();
		}
		if (this.field_71441_e != null && !this.func_147113_T()) {
			this.field_71452_i.func_78868_a();
		}
	}

	/** getMainWindow */
	public MainWindow func_228018_at_() {
		return this.mainWindow;
	}

	/** getFramebuffer */
	public Framebuffer func_147110_a() {
		return this.framebuffer;
	}

	/** getTextureManager */
	public TextureManager func_110434_K() {
		return this.textureManager;
	}

	/** getAtlasSpriteGetter: looks sprites up by name on the atlas at that location. */
	public Function<ResourceLocation, TextureAtlasSprite> func_228015_a_(ResourceLocation atlas) {
		return this.textureManager.getAtlas(atlas)::func_195424_a;
	}

	/** getSoundHandler */
	public SoundHandler func_147118_V() {
		return this.soundHandler;
	}

	/** getResourceManager */
	public IResourceManager func_195551_G() {
		return this.resourceManager;
	}

	/** getRenderTypeBuffers */
	public RenderTypeBuffers func_228019_au_() {
		return this.renderTypeBuffers;
	}

	/** getBlockRendererDispatcher */
	public BlockRendererDispatcher func_175602_ab() {
		return this.blockRenderDispatcher;
	}

	/** getRenderManager */
	public EntityRendererManager func_175598_ae() {
		return this.renderManager;
	}

	/** getBlockColors */
	public BlockColors func_184125_al() {
		return this.blockColors;
	}

	/** isGamePaused: single player with a pausing screen open. */
	public boolean func_147113_T() {
		return this.field_71462_r != null && this.field_71462_r.func_231177_au__();
	}

	/** setLoadingGui */
	public void func_213268_a(@Nullable LoadingGui loadingGui) {
		this.loadingGui = loadingGui;
	}

	/**
	 * reloadResources (F3+T): the resource packs are read again behind the loading overlay. The
	 * class-path resources are read when asked for, so the reload itself is done at once; once the
	 * overlay hands over, the renderers are rebuilt and the returned future completes.
	 */
	public CompletableFuture<Void> func_213237_g() {
		CompletableFuture<Void> reloaded = new CompletableFuture<>();
		IAsyncReloader reloader = new IAsyncReloader() {
			@Override
			public boolean func_219553_c() {
				return true;
			}

			@Override
			public boolean func_219554_d() {
				return true;
			}

			@Override
			public void func_219556_e() {
			}
		};
		this.func_213268_a(new ResourceLoadProgressGui(this, reloader, error -> {
			if (this.field_71438_f != null)
				this.field_71438_f.func_72712_a();
			if (error.isPresent())
				reloaded.completeExceptionally(error.get());
			else
				reloaded.complete(null);
		}, true));
		return reloaded;
	}

	/** getLoadingGui */
	@Nullable
	public LoadingGui getLoadingGui() {
		return this.loadingGui;
	}

	/** isFabulousGraphicsEnabled */
	public static boolean func_238218_y_() {
		return instance != null && instance.field_71474_y.fabulousGraphics;
	}

	/** isAmbientOcclusionEnabled */
	public static boolean func_71379_u() {
		return instance != null && instance.field_71474_y.ambientOcclusion;
	}
}
