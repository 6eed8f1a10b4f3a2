// Stand-in for Minecraft 1.16.5's ParticleManager (host, not rebuilt): only what this mod calls.
package net.minecraft.client.particle;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;
import net.minecraft.resources.IResource;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

/**
 * The client's particles. Factories are registered per particle type (by its registry name); a sprite-set factory
 * gets a sprite set that is filled at resource (re)load from {@code assets/<ns>/particles/<id>.json} ("textures":
 * names of sprites {@code <ns>:particle/<name>} on the particle atlas). addParticle makes the particle through the
 * type's factory in the client world and keeps it; tick() ticks every live particle and drops the expired ones.
 */
public class ParticleManager {
	/** LOCATION_PARTICLES_TEXTURE: the particle atlas. */
	public static final ResourceLocation PARTICLE_ATLAS = new ResourceLocation("textures/atlas/particles.png");

	private final TextureManager textureManager;
	private final Map<ResourceLocation, IParticleFactory<?>> factories = new LinkedHashMap<>();
	private final Map<ResourceLocation, AnimatedSpriteImpl> sprites = new LinkedHashMap<>();
	private final List<Particle> particles = new ArrayList<>();

	public ParticleManager(TextureManager textureManager) {
		this.textureManager = textureManager;
	}

	/** registerFactory: a factory that draws its sprites from the type's sprite set. */
	public <T extends IParticleData> void func_215234_a(ParticleType<T> particleType, IParticleMetaFactory<T> particleMetaFactory) {
		AnimatedSpriteImpl spriteSet = new AnimatedSpriteImpl();
		ResourceLocation id = particleType.getRegistryName();
		this.sprites.put(id, spriteSet);
		this.factories.put(id, particleMetaFactory.create(spriteSet));
	}

	/**
	 * Resource reload: fills every sprite set from its particles/<id>.json, the sprites taken from the particle atlas
	 * of the texture manager. A type with a sprite-set factory but no texture list is an error, as in the game.
	 */
	public void reloadSprites(IResourceManager resourceManager) throws IOException {
		Function<ResourceLocation, TextureAtlasSprite> atlas = this.textureManager.getAtlas(PARTICLE_ATLAS)::func_195424_a;
		for (Map.Entry<ResourceLocation, AnimatedSpriteImpl> entry : this.sprites.entrySet()) {
			ResourceLocation id = entry.getKey();
			ResourceLocation file = new ResourceLocation(id.func_110624_b(), "particles/" + id.func_110623_a() + ".json");
			List<TextureAtlasSprite> list = new ArrayList<>();
			try (IResource resource = resourceManager.func_199002_a(file)) {
				JsonObject json = new JsonParser().parse(new InputStreamReader(resource.func_199027_b(), StandardCharsets.UTF_8)).getAsJsonObject();
				JsonArray textures = json.has("textures") ? json.getAsJsonArray("textures") : new JsonArray();
				for (JsonElement texture : textures) {
					ResourceLocation name = new ResourceLocation(texture.getAsString());
					list.add(atlas.apply(new ResourceLocation(name.func_110624_b(), "particle/" + name.func_110623_a())));
				}
			} catch (FileNotFoundException e) {
				throw new IllegalStateException("Missing texture list for particle " + id, e);
			}
			entry.getValue().setSprites(list);
		}
	}

	/** addParticle: made by the type's factory in the client world, then kept; null when the type has no factory. */
	@Nullable
	public Particle func_199280_a(IParticleData particleData, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		Particle particle = this.makeParticle(particleData, x, y, z, xSpeed, ySpeed, zSpeed);
		if (particle != null) {
			this.func_78873_a(particle);
		}
		return particle;
	}

	@SuppressWarnings("unchecked")
	@Nullable
	private <T extends IParticleData> Particle makeParticle(T particleData, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		IParticleFactory<T> factory = (IParticleFactory<T>)this.factories.get(particleData.func_197554_b().getRegistryName());
		return factory == null ? null : factory.func_199234_a(particleData, Minecraft.func_71410_x().field_71441_e, x, y, z, xSpeed, ySpeed, zSpeed);
	}

	/** addEffect */
	public synchronized void func_78873_a(Particle effect) {
		this.particles.add(effect);
	}

	/** tick: ticks every live particle, then drops the expired ones. */
	public void func_78868_a() {
		List<Particle> live;
		synchronized (this) {
			live = new ArrayList<>(this.particles);
		}
		for (Particle particle : live) {
			particle.func_189213_a();
		}
		synchronized (this) {
			this.particles.removeIf(particle -> !particle.isAlive());
		}
	}

	/** clearEffects: drops every particle (a new world is loaded). */
	public synchronized void clearEffects() {
		this.particles.clear();
	}

	/** The live particles, oldest first (host: read by tests). */
	public synchronized List<Particle> getParticles() {
		return Collections.unmodifiableList(new ArrayList<>(this.particles));
	}

	/** Makes the factory of a sprite-set particle type from its sprite set. */
	public interface IParticleMetaFactory<T extends IParticleData> {
		IParticleFactory<T> create(IAnimatedSprite sprites);
	}

	/** A sprite set: filled at resource reload. */
	static class AnimatedSpriteImpl implements IAnimatedSprite {
		private List<TextureAtlasSprite> sprites = Collections.emptyList();

		@Override
		public TextureAtlasSprite func_217591_a(int particleAge, int particleMaxAge) {
			int last = this.sprites.size() - 1;
			return this.sprites.get(particleMaxAge <= 0 ? 0 : Math.max(0, Math.min(last, particleAge * last / particleMaxAge)));
		}

		@Override
		public TextureAtlasSprite func_217590_a(Random rand) {
			return this.sprites.get(rand.nextInt(this.sprites.size()));
		}

		void setSprites(List<TextureAtlasSprite> sprites) {
			this.sprites = Collections.unmodifiableList(new ArrayList<>(sprites));
		}

		@Override
		public String toString() {
			return "AnimatedSprite" + this.sprites;
		}
	}
}
