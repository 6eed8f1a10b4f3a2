package net.mcreator.portalmodmod.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.mcreator.portalmodmod.block.AnimatedPanelTileEntity;
import net.mcreator.portalmodmod.block.PanelAnimationMode;
import net.mcreator.portalmodmod.block.PanelDeployDirection;
import net.mcreator.portalmodmod.block.PanelFamily;
import net.mcreator.portalmodmod.block.PanelScreenTexture;
import net.mcreator.portalmodmod.block.PanelSkin;
import net.mcreator.portalmodmod.client.model.AnimatedPanelModel;
import net.mcreator.portalmodmod.client.model.TallPanelModel;
import net.mcreator.portalmodmod.client.renderer.PanelPlateScreen;
import net.mcreator.portalmodmod.client.renderer.PanelRenderTypes;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.util.text.StringTextComponent;

import software.bernie.geckolib3.geo.render.built.GeoCube;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

/**
 * A turnable, animated 3-D preview of the panel in the animation screen: the family's model posed
 * by the picked mode, deploy direction and beam, drawn with the picked skin, its plate painted
 * with the picked screen texture as the world renderer would paint it. Regular modes play out and
 * back again, loops and one-shots play over and over. Dragging with the left button turns it.
 */
public class PanelPreviewWidget extends Widget {
	private static final float DEPTH = 100;
	private static final int FULL_BRIGHT = 0xF000F0;
	private static final float DEFAULT_YAW = 30.0F;
	private static final float DEFAULT_PITCH = 20.0F;
	private static final float DEGREES_PER_PIXEL = 1.0F;

	private final BlockPos pos;
	private final PanelFamily family;
	private final AnimatedPanelModel model;
	private final PanelPlateScreen screen = new PanelPlateScreen();
	private final Drawer drawer = new Drawer();

	private PanelAnimationMode mode;
	private PanelDeployDirection direction;
	private PanelScreenTexture screenTexture;
	private PanelSkin skin;
	private boolean beam;
	private double speedFactor = 1.0D;

	/** Runs from 0 to 2: out and back for a regular mode, twice through for the others. */
	private double phase;
	private double previousPhase;

	private float yaw = DEFAULT_YAW;
	private float pitch = DEFAULT_PITCH;
	private boolean dragging;
	private double dragX;
	private double dragY;

	public PanelPreviewWidget(int x, int y, int width, int height, BlockPos pos, PanelFamily family, PanelAnimationMode mode, PanelDeployDirection direction,
			PanelScreenTexture screenTexture, PanelSkin skin, boolean beam) {
		super(x, y, width, height, new StringTextComponent(""));
		this.pos = pos;
		this.family = family;
		this.model = family == PanelFamily.TALL ? new TallPanelModel() : new AnimatedPanelModel();
		this.mode = mode;
		this.direction = direction;
		this.screenTexture = screenTexture;
		this.skin = skin;
		this.beam = beam;
	}

	public void setSpeedFactor(double speedFactor) {
		this.speedFactor = speedFactor;
	}

	/** A new mode starts its animation from the beginning. */
	public void setMode(PanelAnimationMode mode) {
		this.mode = mode;
		this.phase = 0.0D;
		this.previousPhase = 0.0D;
	}

	public void setDirection(PanelDeployDirection direction) {
		this.direction = direction;
	}

	public void setScreenTexture(PanelScreenTexture screenTexture) {
		this.screenTexture = screenTexture;
	}

	public void setSkin(PanelSkin skin) {
		this.skin = skin;
	}

	public void setBeam(boolean beam) {
		this.beam = beam;
	}

	/** Advances the animation by one tick, at the same rate as a panel in the world. */
	public void tick() {
		previousPhase = phase;
		phase += 0.05D / model.getClipLengthSeconds(mode) * speedFactor;
		if (phase >= 2.0D) {
			phase -= 2.0D;
			previousPhase -= 2.0D;
		}
	}

	/** The progress the model is posed at: 0 to 1 and back for regular modes, 0 to 1 again and again for the others. */
	private double progressAt(double phase) {
		if (mode.getKind() != PanelAnimationMode.Kind.REGULAR)
			return phase % 1.0D;
		return phase <= 1.0D ? phase : 2.0D - phase;
	}

	/** Starts turning the preview with the left button. */
	@Override
	public boolean func_231044_a_(double mouseX, double mouseY, int button) {
		if (button != 0)
			return false;
		dragging = true;
		dragX = mouseX;
		dragY = mouseY;
		return true;
	}

	/** Turns the preview while dragging: across for yaw, up and down for pitch. */
	@Override
	public void func_212927_b(double mouseX, double mouseY) {
		if (!dragging)
			return;
		yaw += (float) (mouseX - dragX) * DEGREES_PER_PIXEL;
		pitch = MathHelper.func_76131_a(pitch + (float) (mouseY - dragY) * DEGREES_PER_PIXEL, -90.0F, 90.0F);
		dragX = mouseX;
		dragY = mouseY;
	}

	/** Stops turning, wherever the button was released. */
	public void mouseReleasedAnywhere() {
		dragging = false;
	}

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		Minecraft minecraft = Minecraft.func_71410_x();
		if (!this.field_230694_p_ || minecraft.field_71441_e == null)
			return;
		GeoModel geo;
		try {
			geo = model.getModel(model.getModelLocation(null));
		} catch (RuntimeException e) {
			// Nothing is drawn while the model cannot be read.
			return;
		}
		TileEntity tileEntity = minecraft.field_71441_e.func_175625_s(pos);
		AnimatedPanelTileEntity panel = tileEntity instanceof AnimatedPanelTileEntity ? (AnimatedPanelTileEntity) tileEntity : null;
		double shownPhase = previousPhase + (phase - previousPhase) * partialTicks;
		model.pose(mode, direction, progressAt(shownPhase), beam, panel != null && panel.isCavityHidden());

		// Room for the panel and its travel: three blocks across for one screen, five for two.
		float scale = this.field_230688_j_ / (2.0F * family.getScreenCount() + 1.0F);
		RenderSystem.pushMatrix();
		RenderSystem.translatef(this.field_230690_l_ + this.field_230688_j_ / 2.0F, this.field_230691_m_ + this.field_230689_k_ / 2.0F, DEPTH);
		// Y is negated because screen Y grows downward while model Y grows upward.
		RenderSystem.scalef(scale, -scale, scale);
		MatrixStack stack = new MatrixStack();
		stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(pitch));
		stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(yaw));
		// The model stands on its block's floor, centred across it; it turns about the block's centre.
		stack.func_227861_a_(0.0D, -0.5D, 0.0D);

		IRenderTypeBuffer.Impl buffer = minecraft.func_228019_au_().func_228487_b_();
		RenderSystem.enableDepthTest();
		RenderSystem.color4f(1, 1, 1, 1);
		drawer.panel = panel;
		drawer.paintable = panel != null && isPaintable(panel.func_195044_w().func_177230_c());
		screen.begin(geo, family);
		try {
			ResourceLocation texture = skin.getSheet(family);
			drawer.render(geo, panel, partialTicks, PanelRenderTypes.getEntityCutoutFlat(texture), stack, buffer, null, FULL_BRIGHT, OverlayTexture.field_229196_a_, 1.0F, 1.0F,
					1.0F, 1.0F);
			screen.flush(buffer);
			buffer.func_228461_a_();
		} finally {
			drawer.panel = null;
			RenderSystem.popMatrix();
		}
	}

	private static boolean isPaintable(Block block) {
		return block instanceof AnimatedPanelBlock && ((AnimatedPanelBlock) block).isPaintable();
	}

	/**
	 * Draws the posed model as the panel renderer does, but with the picked skin and screen
	 * texture in place of the panel's own.
	 */
	private final class Drawer implements IGeoRenderer<AnimatedPanelTileEntity> {
		/** The panel the screen was opened on, if it is still there; it supplies custom screen blocks. */
		private AnimatedPanelTileEntity panel;
		private boolean paintable;

		@Override
		public GeoModelProvider getGeoModelProvider() {
			return model;
		}

		@Override
		public ResourceLocation getTextureLocation(AnimatedPanelTileEntity instance) {
			return skin.getSheet(family);
		}

		@Override
		public void renderCube(GeoCube cube, MatrixStack stack, IVertexBuilder builder, int packedLight, int packedOverlay, float red, float green, float blue,
				float alpha) {
			if (paintable && screen.hasPaintedFace(cube, panel)) {
				screen.renderCube(this, cube, stack, builder, packedLight, packedOverlay, red, green, blue, alpha, panel, screenTexture, skin);
				return;
			}
			PanelPlateScreen.renderCubePlain(this, cube, stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
		}
	}
}
