package net.mcreator.portalmodmod.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

import org.lwjgl.glfw.GLFW;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.mcreator.portalmodmod.block.TubeActivation;
import net.mcreator.portalmodmod.block.TubeContents;
import net.mcreator.portalmodmod.block.TubeFilter;
import net.mcreator.portalmodmod.block.TubeGel;
import net.mcreator.portalmodmod.block.TubeParticleStyle;
import net.mcreator.portalmodmod.block.TubeReach;
import net.mcreator.portalmodmod.block.TubeSpeed;
import net.mcreator.portalmodmod.block.TubeTumble;
import net.mcreator.portalmodmod.block.VacuumGrateMode;
import net.mcreator.portalmodmod.network.VacuumActivationSetMessage;
import net.mcreator.portalmodmod.network.VacuumCameraSetMessage;
import net.mcreator.portalmodmod.network.VacuumContentsSetMessage;
import net.mcreator.portalmodmod.network.VacuumCubeRollingSetMessage;
import net.mcreator.portalmodmod.network.VacuumFilterSetMessage;
import net.mcreator.portalmodmod.network.VacuumGelSetMessage;
import net.mcreator.portalmodmod.network.VacuumModeSetMessage;
import net.mcreator.portalmodmod.network.VacuumParticlesSetMessage;
import net.mcreator.portalmodmod.network.VacuumReachSetMessage;
import net.mcreator.portalmodmod.network.VacuumSpeedSetMessage;
import net.mcreator.portalmodmod.network.VacuumSuctionSetMessage;
import net.mcreator.portalmodmod.network.VacuumTurretRollingSetMessage;
import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SimpleSound;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The vacuum tube's configuration screen: a navigation panel of sections beside a page of
 * folding groups, with popups for entity lists, choice menus, frequencies and a colour picker.
 */
public class VacuumTubeConfigScreen extends Screen {
	private static final int NAV_WIDTH = 108;
	private static final int PAGE_WIDTH = 224;
	private static final int PANEL_HEIGHT = 239;
	/** The gap keeping the page panel clear of the navigation panel. */
	private static final int GAP = 6;
	private static final int TITLE_BAR = 20;
	private static final int BUTTON_HEIGHT = 18;
	private static final int ROW_SPACING = 22;
	private static final int SIDE_PAD = 10;
	private static final int SEGMENT_WIDTH = 42;
	private static final int CUSTOM_BUTTON_WIDTH = 92;
	private static final int FIRST_HEADER_Y = 27;
	private static final int HEADER_ROW = 13;
	private static final int FOLD_GAP = 4;
	/** How far a fold header's hit area reaches past the header itself. */
	private static final int HEADER_REACH = 3;
	private static final int SCROLL_STEP = 16;
	private static final int VIEW_BOTTOM = 237;
	private static final int POPUP_ROW = 12;
	private static final int THUMB_HALF_WIDTH = 3;
	private static final int THUMB_HALF_HEIGHT = 6;
	private static final int RANGE_ROW_SPACING = 32;
	private static final int RANGE_TRACK_BELOW = 22;
	private static final int RANGE_HEIGHT = 62;
	private static final int SPACING_HEIGHT = 30;
	private static final int DISCLAIMER_HEIGHT = 22;

	/** Colours: the panel palette, the gold accent and the hover grey. */
	private static final int COLOUR_SHADOW = 0x60000000;
	private static final int COLOUR_BORDER = 0xFF5A5A5A;
	private static final int COLOUR_BACKGROUND = 0xF2141414;
	private static final int COLOUR_TITLE_BAR = 0xFF262626;
	private static final int COLOUR_BUTTON = 0xFF262626;
	private static final int COLOUR_BUTTON_HOVER = 0xFF3C3C3C;
	private static final int COLOUR_ACCENT = 0xFFFFE77B;
	/** The accent, faded heavily, for the rules drawn beside headers. */
	private static final int COLOUR_DIVIDER = 0x40FFE77B;
	private static final int COLOUR_LABEL = 0xFFC6C6C6;
	private static final int COLOUR_HINT = 0xFF7F7F7F;
	private static final int COLOUR_DARK_TEXT = 0xFF141414;
	private static final int COLOUR_WHITE = 0xFFFFFFFF;

	/**
	 * The settings pages. Declaration order is also the order the navigation buttons are
	 * listed in, top to bottom.
	 */
	private enum Section {
		FILTERS,
		TUBE_ELEMENTS,
		/** Has no folds, so its page shows the coming-soon text. */
		TEXTURES,
		CAMERA,
		TUBE_CONTENTS;

		/** The suffix used for this page's text - "gui.portalmod_mod.vacuum_tube.section.&lt;key&gt;". */
		String key() {
			return name().toLowerCase(Locale.ROOT);
		}
	}

	/** The draggable sliders; each sends its value when released. */
	private enum Slider {
		SPEED,
		INTAKE_REACH,
		EXHAUST_REACH,
		INTAKE_PUFFS,
		EXHAUST_PUFFS,
		SPACING,
		ROLL_VIOLENCE,
		TURRET_ROLL_VIOLENCE,
		GEL_AMOUNT,
		/** The random-mode spacing bounds. */
		SPACING_MIN,
		SPACING_MAX
	}

	/** Which list the entity picker is editing. */
	private enum PickerList {
		ALLOW,
		DENY,
		/** The tube's contents list. */
		CONTENTS
	}

	/** The rows that open a small list menu: the particle rows, the gel rows, and activation. */
	private enum ChoiceMenu {
		INTAKE_PARTICLES,
		EXHAUST_PARTICLES,
		GEL_COLOUR,
		GEL_SHAPE,
		GEL_LOOK,
		ACTIVATION;

		/** The menu title - "gui.portalmod_mod.vacuum_tube.&lt;title&gt;". */
		String title() {
			return name().toLowerCase(Locale.ROOT);
		}
	}

	/** The three rows that share the gel menu machinery; the amount fader is a slider. */
	private static final ChoiceMenu[] GEL_MENUS = {ChoiceMenu.GEL_COLOUR, ChoiceMenu.GEL_SHAPE,
			ChoiceMenu.GEL_LOOK};

	/** The width of the value button each gel row opens its menu from. */
	private static final int GEL_BUTTON_WIDTH = 116;

	/** Hex field text colours: a valid colour, and text that is not one. */
	private static final int COLOUR_TEXT_FIELD = 0xFFE0E0E0;
	private static final int COLOUR_BAD_HEX = 0xFFFF6060;
	/** A frequency row's height, its track's offset within the row, and the reset button's width. */
	private static final int WEIGHT_ROW = 24;
	private static final int WEIGHT_TRACK_BELOW = 17;
	private static final int WEIGHT_RESET_WIDTH = 56;

	/** Which part of the colour picker a drag started on. */
	private enum PickerDrag {
		SQUARE,
		HUE
	}

	/** The folding groups, each on one page, listed in page order with their open content heights. */
	private enum Fold {
		/**
		 * The Categories fold is one 22 px row per category.
		 */
		CATEGORIES(Section.FILTERS, "categories", TubeFilter.Category.values().length * ROW_SPACING),
		CUSTOM(Section.FILTERS, "custom", 44),
		ACTIVATION(Section.TUBE_ELEMENTS, "activation", 22),
		MOVEMENT(Section.TUBE_ELEMENTS, "movement", 46),
		PARTICLES(Section.TUBE_ELEMENTS, "particles", 106),
		SUCTION(Section.TUBE_ELEMENTS, "suction", 106),
		CUBE_ROLLING(Section.TUBE_ELEMENTS, "cube_rolling", 104),
		RIDING(Section.CAMERA, "riding", 22),
		CONTENTS(Section.TUBE_CONTENTS, "contents", 66),
		SPACING(Section.TUBE_CONTENTS, "spacing", 116),
		GELS(Section.TUBE_CONTENTS, "gels", 96);

		private static final Map<Section, List<Fold>> BY_PAGE;
		final Section section;
		final String key;
		final int height;
		/** The fold's position on its page. */
		int index;

		static {
			BY_PAGE = new EnumMap<>(Section.class);
			for (Section page : Section.values())
				BY_PAGE.put(page, new ArrayList<>());
			for (Fold fold : values()) {
				List<Fold> page = BY_PAGE.get(fold.section);
				// Each fold's index is its place in its page's list, in declaration order, which
				// the constructor's heights array follows.
				fold.index = page.size();
				page.add(fold);
			}
		}

		Fold(Section section, String key, int height) {
			this.section = section;
			this.key = key;
			this.height = height;
		}

		static List<Fold> of(Section page) {
			return BY_PAGE.get(page);
		}
	}

	/** One entity type in the picker, with its display name and lower-cased search text. */
	private static final class EntityEntry {
		final ResourceLocation id;
		final String name;
		final String search;

		EntityEntry(ResourceLocation id, String name) {
			this.id = id;
			this.name = name;
			// The search text holds the display name and the full id, so the namespace and path
			// are searchable too.
			search = (name + " " + id).toLowerCase(Locale.ROOT);
		}
	}

	private final BlockPos vent;
	private final boolean configurable;
	private final boolean linked;
	private final VacuumGrateMode mode;
	private final TubeFilter filter;
	/** The travel speed, as a percentage. */
	private int speedPercent;
	/** The last speed sent, so the speed is only sent when it changed. */
	private int sentSpeedPercent;
	/** The slider the mouse is currently dragging, if any. */
	@Nullable
	private Slider dragging;
	private TubeActivation activation;
	/** The particle styles; a pick is sent immediately. */
	private TubeParticleStyle intakeParticles;
	private TubeParticleStyle exhaustParticles;
	/** The reach per endpoint, in half-blocks. */
	private int intakeReach;
	private int exhaustReach;
	/** The last reach values sent, per endpoint. */
	private int sentIntakeReach;
	private int sentExhaustReach;
	/** The puff reach per endpoint - the Particles fold's range sliders. */
	private int intakePuffs;
	private int exhaustPuffs;
	private int sentIntakePuffs;
	private int sentExhaustPuffs;
	/** Whether the endpoint locks a rider's camera. */
	private boolean cameraLock;
	private boolean cubeRolling;
	private int rollViolence;
	private int sentRollViolence;
	private boolean turretRolling;
	private int turretRollViolence;
	private int sentTurretRollViolence;
	private boolean forcedSuction;
	private boolean suctionThroughWalls;
	/** The contents list - entity types in order, each at most once. */
	private final List<ResourceLocation> contents = new ArrayList<>();
	/** The fixed spawn spacing. Greyed out while random spacing is on. */
	private int contentsSpacing;
	private int sentContentsSpacing;
	/** The random draw's weights, parallel to the contents list. */
	private final List<Integer> contentsWeights = new ArrayList<>();
	/** Whether the contents are drawn at random instead of in order. */
	private boolean contentsRandom;
	/** Whether the spacing is a random range instead of a fixed interval. */
	private boolean contentsRandomSpacing;
	/** The random spacing range's bounds (min &lt;= max). */
	private int contentsSpacingMin;
	private int contentsSpacingMax;
	private int sentSpacingMin;
	private int sentSpacingMax;
	/** Whether the weight overlay is open, and which list row its view is scrolled to. */
	private boolean weightsOpen;
	private int weightScroll;
	/** The weight row being dragged, or -1. */
	private int draggingWeight = -1;
	/** Whether any weight has changed since the last send. */
	private boolean weightsUnsent;
	/** Entity display names, cached once. */
	private final Map<ResourceLocation, String> entityNames = new HashMap<>();
	private TubeGel.Colour gelColour;
	private TubeGel.Shape gelShape;
	private TubeGel.Look gelLook;
	/** The gel amount, as a percentage. */
	private int gelAmount;
	private int sentGelAmount;
	/** The custom gel colour, 0xRRGGBB - used while Colour is Custom. */
	private int gelCustomRgb;
	/**
	 * The colour picker overlay: the picked colour as 0xRRGGBB, its hue/saturation/value,
	 * and the drag in progress, if any.
	 */
	private boolean colourPicker;
	private int pickRgb;
	private double pickHue;
	private double pickSaturation;
	private double pickValue;
	@Nullable
	private PickerDrag pickerDrag;
	/** The colour picker's hex field. */
	private TextFieldWidget hexField;
	/** Whether the hex text is being written by the picker itself, not typed by the player. */
	private boolean writingHex;
	/** The small list menu currently open, if any - drawn over the page, clicked before it. */
	@Nullable
	private ChoiceMenu menu;
	/** Which page is on display, or null for none. */
	@Nullable
	private Section section;
	/** Which entity picker is open. Drawn over the page, clicked before it. */
	@Nullable
	private PickerList picker;
	private TextFieldWidget search;
	private final List<EntityEntry> allEntities = new ArrayList<>();
	private final List<EntityEntry> shown = new ArrayList<>();
	/** The first visible list row. */
	private int scroll;

	/** Every page's fold layout, which tracks each fold's open state and animation. */
	private final Map<Section, FoldLayout> folds = new EnumMap<>(Section.class);

	/** How far the page has scrolled, in pixels. */
	private int pageScroll;
	/** The time the fold layouts last advanced, in milliseconds - 0 before the first frame. */
	private long lastFrame;

	private VacuumTubeConfigScreen(BlockPos vent, boolean configurable, boolean linked, VacuumGrateMode mode,
			TubeFilter filter, int speedPercent, TubeParticleStyle intakeParticles,
			TubeParticleStyle exhaustParticles, int intakeReach, int exhaustReach, int intakePuffs,
			int exhaustPuffs, boolean cameraLock, List<ResourceLocation> contents, int contentsSpacing,
			List<Integer> contentsWeights, boolean contentsRandom, boolean contentsRandomSpacing,
			int contentsSpacingMin, int contentsSpacingMax, boolean cubeRolling,
			int rollViolence, boolean turretRolling, int turretRollViolence, boolean forcedSuction,
			boolean suctionThroughWalls, TubeGel.Colour gelColour, int gelCustomRgb, TubeGel.Shape gelShape,
			TubeGel.Look gelLook, int gelAmount, TubeActivation activation) {
		super(new TranslationTextComponent("gui.portalmod_mod.vacuum_tube.title"));
		this.activation = activation;
		this.gelColour = gelColour;
		this.gelCustomRgb = TubeGel.sanitiseRgb(gelCustomRgb);
		this.gelShape = gelShape;
		this.gelLook = gelLook;
		this.gelAmount = TubeGel.sanitiseAmount(gelAmount);
		// The last-sent values start equal to the current ones, so closing without edits sends
		// nothing.
		this.sentGelAmount = this.gelAmount;
		this.vent = vent;
		this.configurable = configurable;
		this.linked = linked;
		this.mode = mode;
		this.filter = filter.copy();
		this.speedPercent = TubeSpeed.sanitise(speedPercent);
		this.sentSpeedPercent = this.speedPercent;
		this.intakeParticles = intakeParticles;
		this.exhaustParticles = exhaustParticles;
		this.intakeReach = TubeReach.sanitise(intakeReach);
		this.exhaustReach = TubeReach.sanitise(exhaustReach);
		this.sentIntakeReach = this.intakeReach;
		this.sentExhaustReach = this.exhaustReach;
		this.intakePuffs = TubeReach.sanitise(intakePuffs);
		this.exhaustPuffs = TubeReach.sanitise(exhaustPuffs);
		this.sentIntakePuffs = this.intakePuffs;
		this.sentExhaustPuffs = this.exhaustPuffs;
		this.cameraLock = cameraLock;
		this.cubeRolling = cubeRolling;
		this.rollViolence = TubeTumble.sanitiseViolence(rollViolence);
		this.sentRollViolence = this.rollViolence;
		this.turretRolling = turretRolling;
		this.turretRollViolence = TubeTumble.sanitiseViolence(turretRollViolence);
		this.sentTurretRollViolence = this.turretRollViolence;
		this.forcedSuction = forcedSuction;
		this.suctionThroughWalls = suctionThroughWalls;
		// The screen's own weight list is handed in here. It and contents must stay the same
		// length, index for index, since every later edit relies on that.
		this.contents.addAll(TubeContents.sanitiseTypes(contents, contentsWeights, this.contentsWeights));
		this.contentsRandom = contentsRandom;
		this.contentsSpacing = TubeContents.sanitiseSpacing(contentsSpacing);
		this.sentContentsSpacing = this.contentsSpacing;
		this.contentsRandomSpacing = contentsRandomSpacing;
		// The bounds are ordered before sanitising, so a min passed in above its max is swapped
		// rather than kept.
		this.contentsSpacingMin = TubeContents.sanitiseSpacing(Math.min(contentsSpacingMin, contentsSpacingMax));
		this.contentsSpacingMax = TubeContents.sanitiseSpacing(Math.max(contentsSpacingMin, contentsSpacingMax));
		this.sentSpacingMin = this.contentsSpacingMin;
		this.sentSpacingMax = this.contentsSpacingMax;
		// Every page gets a layout, even one with no folds. The contents page starts its first
		// header at 27 + 22 = 49.
		for (Section page : Section.values()) {
			List<Fold> onPage = Fold.of(page);
			int[] heights = new int[onPage.size()];
			for (int index = 0; index < heights.length; index++)
				heights[index] = onPage.get(index).height;
			// The contents page keeps its disclaimer above the folds, so they start lower.
			int firstHeader = page == Section.TUBE_CONTENTS ? FIRST_HEADER_Y + DISCLAIMER_HEIGHT : FIRST_HEADER_Y;
			folds.put(page, new FoldLayout(firstHeader, HEADER_ROW, FOLD_GAP, heights));
		}
	}

	/**
	 * Open the screen for the tube at vent. configurable says whether the player may
	 * change the tube's settings.
	 */
	public static void open(BlockPos vent, boolean configurable, boolean linked, VacuumGrateMode mode,
			TubeFilter filter, int speedPercent, TubeParticleStyle intakeParticles,
			TubeParticleStyle exhaustParticles, int intakeReach, int exhaustReach, int intakePuffs,
			int exhaustPuffs, boolean cameraLock, List<ResourceLocation> contents, int contentsSpacing,
			List<Integer> contentsWeights, boolean contentsRandom, boolean contentsRandomSpacing,
			int contentsSpacingMin, int contentsSpacingMax, boolean cubeRolling, int rollViolence,
			boolean turretRolling, int turretRollViolence, boolean forcedSuction,
			boolean suctionThroughWalls, TubeGel.Colour gelColour, int gelCustomRgb, TubeGel.Shape gelShape,
			TubeGel.Look gelLook, int gelAmount, TubeActivation activation) {
		VacuumTubeConfigScreen screen = new VacuumTubeConfigScreen(vent, configurable, linked, mode, filter,
				speedPercent, intakeParticles, exhaustParticles, intakeReach, exhaustReach, intakePuffs,
				exhaustPuffs, cameraLock, contents, contentsSpacing, contentsWeights, contentsRandom,
				contentsRandomSpacing, contentsSpacingMin, contentsSpacingMax, cubeRolling, rollViolence,
				turretRolling, turretRollViolence, forcedSuction, suctionThroughWalls, gelColour, gelCustomRgb,
				gelShape, gelLook, gelAmount, activation);
		Minecraft minecraft = Minecraft.func_71410_x();
		// Reopening over the same tube keeps the open page, the folds and the scroll.
		if (configurable && minecraft.field_71462_r instanceof VacuumTubeConfigScreen) {
			VacuumTubeConfigScreen old = (VacuumTubeConfigScreen) minecraft.field_71462_r;
			if (old.vent.equals(vent) && old.configurable) {
				screen.section = old.section;
				screen.folds.putAll(old.folds);
				screen.pageScroll = old.pageScroll;
			}
		}
		minecraft.func_147108_a(screen);
	}

	private int navLeft() {
		// This centres the page panel, the gap and the nav panel together, with the nav on the
		// right. A 480 px wide screen gives (480 - 224 - 6 - 108) / 2 + 230 = 301, and pageLeft is
		// then 71.
		return (field_230708_k_ - PAGE_WIDTH - GAP - NAV_WIDTH) / 2 + PAGE_WIDTH + GAP;
	}

	private int pageLeft() {
		return navLeft() - GAP - PAGE_WIDTH;
	}

	private int top() {
		// Vertical centring with integer division. A 270 px tall screen gives (270 - 239) / 2 =
		// 15.
		return (field_230709_l_ - PANEL_HEIGHT) / 2;
	}

	private int sectionButtonY(int index) {
		return top() + TITLE_BAR + 8 + index * ROW_SPACING;
	}

	private int doneY() {
		return top() + PANEL_HEIGHT - 8 - BUTTON_HEIGHT;
	}

	/** The mode button, sitting just above done. */
	private int modeY() {
		// There is 4 px of space, a 1 px rule and 4 px of space between mode and done, so mode
		// sits 27 px above done. renderNav draws the rule at doneY - 5 to match.
		return doneY() - 4 - 1 - 4 - BUTTON_HEIGHT;
	}

	private int segmentX(boolean allow) {
		int right = pageLeft() + PAGE_WIDTH - SIDE_PAD;
		// Both segments end at the page's inner right edge, with allow on the left: allow starts
		// 84 px and deny 42 px from that edge.
		return allow ? right - SEGMENT_WIDTH * 2 : right - SEGMENT_WIDTH;
	}

	private FoldLayout layout(Section page) {
		return folds.get(page);
	}

	private int headerY(Fold fold) {
		// Fold offsets are measured from the panel top and shifted by pageScroll, so a header can
		// land above the view. Clipping and inView() keep it hidden and unclickable.
		return top() + layout(fold.section).headerOffset(fold.index) - pageScroll;
	}

	private int contentY(Fold fold) {
		return top() + layout(fold.section).contentOffset(fold.index) - pageScroll;
	}

	private int rowY(Fold fold, int row) {
		return contentY(fold) + row * ROW_SPACING;
	}

	/** A custom allow/deny list row inside the Custom fold's content. */
	private int customRowY(boolean allowList) {
		return rowY(Fold.CUSTOM, allowList ? 0 : 1);
	}

	/** The clipped page view's vertical bounds: under the title bar, above the panel's bottom edge. */
	private int viewTop() {
		return top() + TITLE_BAR + 1;
	}

	private int viewBottom() {
		return top() + PANEL_HEIGHT - 1;
	}

	private boolean inView(double mouseY) {
		return mouseY >= viewTop() && mouseY < viewBottom();
	}

	/**
	 * Whether a fold's content may be interacted with: its page is on display, the fold is
	 * fully open, and the mouse is in the view.
	 */
	private boolean usable(Fold fold, double mouseY) {
		// Requiring the fold to be settled open keeps controls from answering while they are still
		// sliding into place.
		return section == fold.section && layout(fold.section).isSettledOpen(fold.index) && inView(mouseY);
	}

	/** Whether the mouse hovers a fold's header inside the view. */
	private boolean overHeader(Fold fold, double mouseX, double mouseY) {
		// The hit box is the header row widened by HEADER_REACH on every side. drawFoldHeader
		// fills exactly this box on hover.
		return inView(mouseY)
				&& inside(mouseX, mouseY, pageLeft() + SIDE_PAD - HEADER_REACH, headerY(fold) - HEADER_REACH,
						PAGE_WIDTH - SIDE_PAD * 2 + HEADER_REACH * 2, 8 + HEADER_REACH * 2);
	}

	/** The farthest the page scrolls, 0 when it fits. */
	private int maxScroll() {
		return section == null ? 0 : layout(section).maxScroll(VIEW_BOTTOM);
	}

	private int sliderLeft() {
		return pageLeft() + SIDE_PAD + HEADER_REACH;
	}

	private int sliderRight() {
		return pageLeft() + PAGE_WIDTH - SIDE_PAD - HEADER_REACH;
	}

	/** The speed slider's track, below the speed row. */
	private static final int SPEED_TRACK_BELOW = 24;

	private int sliderY(Slider slider) {
		switch (slider) {
			case INTAKE_REACH: return rangeRowY(Fold.SUCTION, false) + RANGE_TRACK_BELOW;
			case EXHAUST_REACH: return rangeRowY(Fold.SUCTION, true) + RANGE_TRACK_BELOW;
			case INTAKE_PUFFS: return rangeRowY(Fold.PARTICLES, false) + RANGE_TRACK_BELOW;
			case EXHAUST_PUFFS: return rangeRowY(Fold.PARTICLES, true) + RANGE_TRACK_BELOW;
			case SPACING: return contentY(Fold.SPACING) + ROW_SPACING;
			case SPACING_MIN: return spacingBoundRowY(false) + ROW_SPACING;
			case SPACING_MAX: return spacingBoundRowY(true) + ROW_SPACING;
			case ROLL_VIOLENCE: return rowY(Fold.CUBE_ROLLING, 1) + ROW_SPACING;
			case TURRET_ROLL_VIOLENCE: return turretRollingCheckY() + ROW_SPACING + ROW_SPACING;
			case GEL_AMOUNT: return rowY(Fold.GELS, GEL_MENUS.length) + ROW_SPACING;
			default: return contentY(Fold.MOVEMENT) + SPEED_TRACK_BELOW;
		}
	}

	/** The fold whose contents a slider lives in - sliders are usable exactly while their fold is. */
	private static Fold foldOf(Slider slider) {
		// Both reach sliders fall to the default, the Suction fold.
		switch (slider) {
			case INTAKE_PUFFS:
			case EXHAUST_PUFFS: return Fold.PARTICLES;
			case SPACING:
			case SPACING_MIN:
			case SPACING_MAX: return Fold.SPACING;
			case ROLL_VIOLENCE:
			case TURRET_ROLL_VIOLENCE: return Fold.CUBE_ROLLING;
			case GEL_AMOUNT: return Fold.GELS;
			case SPEED: return Fold.MOVEMENT;
			default: return Fold.SUCTION;
		}
	}

	private double sliderFraction(Slider slider) {
		switch (slider) {
			case INTAKE_REACH: return TubeReach.fractionOf(intakeReach);
			case EXHAUST_REACH: return TubeReach.fractionOf(exhaustReach);
			case INTAKE_PUFFS: return TubeReach.fractionOf(intakePuffs);
			case EXHAUST_PUFFS: return TubeReach.fractionOf(exhaustPuffs);
			case SPACING: return TubeContents.fractionOf(contentsSpacing);
			case SPACING_MIN: return TubeContents.fractionOf(contentsSpacingMin);
			case SPACING_MAX: return TubeContents.fractionOf(contentsSpacingMax);
			case ROLL_VIOLENCE: return TubeTumble.fractionOf(rollViolence);
			case TURRET_ROLL_VIOLENCE: return TubeTumble.fractionOf(turretRollViolence);
			case GEL_AMOUNT: return TubeGel.fractionOf(gelAmount);
			default: return TubeSpeed.fractionOf(speedPercent);
		}
	}

	/** The turret checkbox sits below the cube-roll fader; its slider sits a row below the checkbox. */
	private int turretRollingCheckY() {
		return rowY(Fold.CUBE_ROLLING, 1) + 30;
	}

	/** The random-spacing checkbox below the spacing slider. */
	private int randomSpacingCheckY() {
		return contentY(Fold.SPACING) + 32;
	}

	/** A random-spacing bound's value row, below the checkbox. */
	private int spacingBoundRowY(boolean max) {
		return randomSpacingCheckY() + ROW_SPACING + (max ? RANGE_ROW_SPACING : 0);
	}

	/** Whether a spacing fader is live: the fixed slider is off under random spacing, the bounds on. */
	private boolean sliderEnabled(Slider slider) {
		switch (slider) {
			case SPACING_MIN:
			case SPACING_MAX: return contentsRandomSpacing;
			case SPACING: return !contentsRandomSpacing;
			default: return true;
		}
	}

	private int trackX(double fraction) {
		// With pageLeft 71 the track runs from 84 to 282, so a fraction of 0.5 lands at 84 + 99 =
		// 183.
		return sliderLeft() + (int) Math.round(fraction * (sliderRight() - sliderLeft()));
	}

	private boolean overSlider(Slider slider, double mouseX, double mouseY) {
		// The hit box reaches past each end of the track by the handle's half width, and 1 px
		// above and below the handle.
		return inside(mouseX, mouseY, sliderLeft() - THUMB_HALF_WIDTH, sliderY(slider) - THUMB_HALF_HEIGHT - 1,
				sliderRight() - sliderLeft() + THUMB_HALF_WIDTH * 2, THUMB_HALF_HEIGHT * 2 + 2);
	}

	/** The value row above a range slider. Particles hosts the pair under its two style rows. */
	private int rangeRowY(Fold fold, boolean exhaustEnd) {
		// In the Particles fold the pair sits under two 22 px style rows, so it starts 44 px
		// lower. The exhaust row is always 32 px below the intake row.
		int first = contentY(fold) + (fold == Fold.PARTICLES ? ROW_SPACING * 2 : 0);
		return first + (exhaustEnd ? RANGE_ROW_SPACING : 0);
	}

	/** The particle-style rows at the top of the Particles fold. */
	private int particlesRowY(boolean exhaustEnd) {
		return rowY(Fold.PARTICLES, exhaustEnd ? 1 : 0);
	}

	/** The choice menu's list, under its title. */
	private static final int STYLE_MENU_LIST = 18;

	private int styleMenuListTop() {
		return popupTop() + STYLE_MENU_LIST;
	}

	private int styleMenuBottom() {
		// This needs an open menu, because menuCount switches on it and a switch on a null enum
		// throws NullPointerException. Both callers run only while menu is set.
		return styleMenuListTop() + menuCount(menu) * POPUP_ROW + 5;
	}

	/** The gel value buttons, anchored to the page's right edge. */
	private int gelButtonX() {
		return pageLeft() + PAGE_WIDTH - SIDE_PAD - GEL_BUTTON_WIDTH;
	}

	/** The colour picker's palette square and hue strip. */
	private static final int PICK_SQUARE = 110;
	private static final int PICK_HUE_WIDTH = 12;

	private int pickSquareX() {
		return popupLeft() + 8;
	}

	private int pickSquareY() {
		return popupTop() + 20;
	}

	private int pickHueX() {
		return pickSquareX() + PICK_SQUARE + 6;
	}

	/** The column beside the strip: the swatch and the hex field under it. */
	private static final int PICK_SIDE_WIDTH = 60;
	private static final int PICK_BUTTON_WIDTH = 56;
	/** How far the square's and strip's hit areas reach past their edges. */
	private static final int PICK_REACH = 3;

	private int pickSideX() {
		return pickHueX() + PICK_HUE_WIDTH + 8;
	}

	private int pickHexY() {
		return pickSquareY() + 60;
	}

	private int pickHintY() {
		return pickSquareY() + PICK_SQUARE + 8;
	}

	private int pickButtonY() {
		return pickHintY() + 16;
	}

	private int pickButtonX(boolean done) {
		int right = popupRight() - 8;
		return done ? right - PICK_BUTTON_WIDTH : right - PICK_BUTTON_WIDTH * 2 - 4;
	}

	/** The popup ends below the hint and both buttons. */
	private int colourPickerBottom() {
		return pickButtonY() + BUTTON_HEIGHT + 8;
	}

	/** The camera lock checkbox row - the Riding fold's first row. */
	private boolean overCameraLock(double mouseX, double mouseY) {
		return overCheckRow(Fold.RIDING, mouseX, mouseY);
	}

	/** A checkbox row's hover band spans the full row, not just the box. */
	private boolean overCheckRow(Fold fold, double mouseX, double mouseY) {
		return overCheckRow(rowY(fold, 0), mouseX, mouseY);
	}

	private boolean overCheckRow(int rowY, double mouseX, double mouseY) {
		return inside(mouseX, mouseY, pageLeft() + SIDE_PAD, rowY, PAGE_WIDTH - SIDE_PAD * 2,
				BUTTON_HEIGHT);
	}

	/** The suction checkboxes, below the Suction fold's range pair. */
	private int suctionCheckY(int row) {
		return contentY(Fold.SUCTION) + RANGE_HEIGHT + row * ROW_SPACING;
	}

	/** The list buttons, anchored to the page's right edge. */
	private int customButtonX() {
		return pageLeft() + PAGE_WIDTH - SIDE_PAD - CUSTOM_BUTTON_WIDTH;
	}

	/** The popups span the page panel's inner area. */
	private int popupLeft() {
		return pageLeft() + 6;
	}

	private int popupRight() {
		return pageLeft() + PAGE_WIDTH - 6;
	}

	private int popupTop() {
		return top() + TITLE_BAR + 4;
	}

	private int popupBottom() {
		return top() + PANEL_HEIGHT - 6;
	}

	private int listTop() {
		return popupTop() + 14 + BUTTON_HEIGHT + 2;
	}

	private int listBottom() {
		return popupBottom() - 14;
	}

	/** The weight overlay's list; only full rows are shown. */
	private int weightListTop() {
		return popupTop() + 36;
	}

	private int weightRows() {
		// weightListTop is top + 60 and the list ends at top + 219, so 159 / 24 shows 6 full rows.
		// At least one row is always counted.
		return Math.max(1, (popupBottom() - 14 - weightListTop()) / WEIGHT_ROW);
	}

	/** The weight track's ends inside its row, clear of the scrollbar at the right. */
	private int weightTrackLeft() {
		return popupLeft() + 8 + HEADER_REACH;
	}

	private int weightTrackRight() {
		return popupRight() - 12 - HEADER_REACH;
	}

	private int weightResetX() {
		return popupRight() - 6 - WEIGHT_RESET_WIDTH;
	}

	private int weightResetY() {
		return popupTop() + 15;
	}

	private void clampWeightScroll() {
		// The lower bound is applied last, so an empty list, or one shorter than the view, pins
		// the scroll at 0.
		weightScroll = Math.max(0, Math.min(weightScroll, contents.size() - weightRows()));
	}

	/** The picker's visible rows. Floor division, so only full rows are shown. */
	private int visibleRows() {
		// listTop is top + 58 and listBottom is top + 219, so 161 / 12 gives 13 rows.
		return (listBottom() - listTop()) / POPUP_ROW;
	}

	@Override
	protected void func_231160_c_() {
		// The widgets are rebuilt on every setup. The typed search text, and the hex text once a
		// field exists, carry over to the new widgets.
		String typed = search == null ? "" : search.func_146179_b();
		search = new TextFieldWidget(field_230712_o_, popupLeft() + 5, popupTop() + 16,
				popupRight() - popupLeft() - 10, 14, StringTextComponent.field_240750_d_);
		search.func_146203_f(64);
		search.func_146180_a(typed);
		search.func_212954_a(text -> refilter());
		String hexTyped = hexField == null ? TubeGel.hex(gelCustomRgb) : hexField.func_146179_b();
		hexField = new TextFieldWidget(field_230712_o_, pickSideX(), pickHexY(), PICK_SIDE_WIDTH, 14,
				StringTextComponent.field_240750_d_);
		hexField.func_146203_f(7);
		// Only an optional leading # and at most six hex digits get through. 7 is exactly that
		// text's longest length.
		hexField.func_200675_a(text -> text.matches("#?[0-9a-fA-F]{0,6}"));
		hexField.func_212954_a(this::typedHex);
		// Through writeHex, setting the text is not treated as typing, and the text colour
		// reflects whether it parses.
		writeHex(hexTyped);
		// If setup reruns while the picker is open, focus returns to the new hex field.
		if (colourPicker) {
			hexField.func_146195_b(true);
			func_231035_a_(hexField);
		}
		// The entity list is built once per screen and survives later setups. Types without a
		// registry name are skipped.
		if (allEntities.isEmpty()) {
			for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues()) {
				if (type.getRegistryName() != null)
					allEntities.add(new EntityEntry(type.getRegistryName(), type.func_212546_e().getString()));
			}
			for (EntityEntry entry : allEntities)
				entityNames.put(entry.id, entry.name);
			// Entities are sorted by display name ignoring case, with ties broken by id, so the
			// order is stable.
			allEntities.sort(Comparator.<EntityEntry, String>comparing(entry -> entry.name, String.CASE_INSENSITIVE_ORDER)
					.thenComparing(entry -> entry.id.toString()));
		}
		refilter();
		// The weight rows fit may change after a rebuild, so the weight scroll is clamped again.
		clampWeightScroll();
	}

	private void refilter() {
		// The needle is trimmed and lower-cased, and an empty one keeps every entity.
		String needle = search == null ? "" : search.func_146179_b().trim().toLowerCase(Locale.ROOT);
		shown.clear();
		for (EntityEntry entry : allEntities) {
			if (!needle.isEmpty() && !entry.search.contains(needle))
				continue;
			shown.add(entry);
		}
		clampScroll();
	}

	private void clampScroll() {
		scroll = Math.max(0, Math.min(scroll, shown.size() - visibleRows()));
	}

	@Override
	public void func_230430_a_(MatrixStack stack, int mouseX, int mouseY, float partialTicks) {
		// Overlays are drawn after the nav and page so they sit on top. The panels beneath get a
		// hover point of -1, -1, which inside() never matches.
		func_230446_a_(stack);
		advanceFolds();
		// While an overlay is open, the panels beneath it show no hover.
		boolean menuOpen = picker != null || menu != null || colourPicker || weightsOpen;
		int hoverX = menuOpen ? -1 : mouseX;
		int hoverY = menuOpen ? -1 : mouseY;
		renderNav(stack, hoverX, hoverY);
		if (section != null)
			renderPage(stack, hoverX, hoverY);
		if (picker != null)
			renderPicker(stack, mouseX, mouseY, partialTicks);
		if (menu != null)
			renderStyleMenu(stack, mouseX, mouseY);
		if (colourPicker)
			renderColourPicker(stack, mouseX, mouseY, partialTicks);
		if (weightsOpen)
			renderWeights(stack, mouseX, mouseY);
		super.func_230430_a_(stack, mouseX, mouseY, partialTicks);
		// This uses hoverX and hoverY, so the locked or linked hint appears only while no overlay
		// is open.
		if (!configurable && overSectionButton(hoverX, hoverY))
			drawHint(stack, text(linked ? "modes_hint" : "locked_hint"), mouseX, mouseY);
	}

	private void drawHint(MatrixStack stack, String hint, int mouseX, int mouseY) {
		// Wrap the hint at spaces to a fixed width and keep the box on screen.
		List<String> lines = new ArrayList<>();
		StringBuilder line = new StringBuilder();
		for (String word : hint.split(" ")) {
			// A line breaks only once it holds a word, so a single word wider than 180 px stays on
			// its own line unbroken.
			String tried = line.length() == 0 ? word : line + " " + word;
			if (line.length() > 0 && field_230712_o_.func_78256_a(tried) > 180) {
				lines.add(line.toString());
				line = new StringBuilder(word);
			} else
				line = new StringBuilder(tried);
		}
		lines.add(line.toString());
		int textWidth = 0;
		for (String each : lines)
			textWidth = Math.max(textWidth, field_230712_o_.func_78256_a(each));
		int boxWidth = textWidth + 10;
		int boxHeight = lines.size() * 10 + 8;
		int x = mouseX + 12;
		int y = mouseY - 12;
		// A box that would run off the right edge flips to the pointer's left side, then is kept
		// at least 2 px from the left and top edges and 5 px above the bottom edge.
		if (x + boxWidth + 3 > field_230708_k_)
			x = mouseX - 12 - boxWidth;
		x = Math.max(2, x);
		y = Math.max(2, Math.min(y, field_230709_l_ - boxHeight - 5));
		stack.func_227860_a_();
		stack.func_227861_a_(0.0, 0.0, 400.0);
		func_238467_a_(stack, x + 3, y + 3, x + boxWidth + 3, y + boxHeight + 3, COLOUR_SHADOW);
		func_238467_a_(stack, x, y, x + boxWidth, y + boxHeight, COLOUR_BORDER);
		func_238467_a_(stack, x + 1, y + 1, x + boxWidth - 1, y + boxHeight - 1, COLOUR_BACKGROUND);
		func_238467_a_(stack, x + 1, y + 1, x + boxWidth - 1, y + 2, COLOUR_ACCENT);
		for (int row = 0; row < lines.size(); row++)
			field_230712_o_.func_238405_a_(stack, lines.get(row), x + 5, y + 5 + row * 10, COLOUR_LABEL);
		stack.func_227865_b_();
	}

	private boolean overSectionButton(double mouseX, double mouseY) {
		for (int index = 0; index < Section.values().length; index++) {
			if (inside(mouseX, mouseY, navLeft() + SIDE_PAD, sectionButtonY(index), NAV_WIDTH - SIDE_PAD * 2,
					BUTTON_HEIGHT))
				return true;
		}
		return false;
	}

	private void drawPanel(MatrixStack stack, int left, int top, int width, ITextLike title) {
		int right = left + width;
		int bottom = top + PANEL_HEIGHT;
		func_238467_a_(stack, left + 3, top + 3, right + 3, bottom + 3, COLOUR_SHADOW);
		func_238467_a_(stack, left, top, right, bottom, COLOUR_BORDER);
		func_238467_a_(stack, left + 1, top + 1, right - 1, bottom - 1, COLOUR_BACKGROUND);
		func_238467_a_(stack, left + 1, top + 1, right - 1, top + TITLE_BAR, COLOUR_TITLE_BAR);
		func_238467_a_(stack, left + 1, top + TITLE_BAR, right - 1, top + TITLE_BAR + 1, COLOUR_DIVIDER);
		func_238471_a_(stack, field_230712_o_, title.get(), left + width / 2, top + 7, COLOUR_WHITE);
	}

	private void renderNav(MatrixStack stack, int mouseX, int mouseY) {
		int left = navLeft();
		drawPanel(stack, left, top(), NAV_WIDTH, () -> field_230704_d_.getString());
		Section[] sections = Section.values();
		int buttonLeft = left + SIDE_PAD;
		// The section on display is drawn active; a tube the player may not configure greys them out.
		for (int index = 0; index < sections.length; index++) {
			Section each = sections[index];
			if (configurable)
				drawFlatButton(stack, buttonLeft, sectionButtonY(index), NAV_WIDTH - SIDE_PAD * 2,
						text("section." + each.key()), mouseX, mouseY, each == section);
			else
				drawGreyButton(stack, buttonLeft, sectionButtonY(index), NAV_WIDTH - SIDE_PAD * 2,
						text("section." + each.key()));
		}
		drawFlatButton(stack, buttonLeft, modeY(), NAV_WIDTH - SIDE_PAD * 2,
				text(mode == VacuumGrateMode.EXHAUST ? "mode_exhaust" : "mode_intake"), mouseX, mouseY,
				false);
		// A rule separates the mode button from done.
		int lineY = doneY() - 4 - 1;
		func_238467_a_(stack, left + SIDE_PAD, lineY, left + SIDE_PAD + NAV_WIDTH - SIDE_PAD * 2, lineY + 1,
				COLOUR_ACCENT);
		drawFlatButton(stack, left + SIDE_PAD, doneY(), NAV_WIDTH - SIDE_PAD * 2, text("done"), mouseX, mouseY,
				false);
	}

	/** A greyed-out, unclickable button. */
	private void drawGreyButton(MatrixStack stack, int x, int y, int width, String label) {
		func_238467_a_(stack, x, y, x + width, y + BUTTON_HEIGHT, 0xFF363636);
		func_238467_a_(stack, x + 1, y + 1, x + width - 1, y + BUTTON_HEIGHT - 1, COLOUR_TITLE_BAR);
		func_238471_a_(stack, field_230712_o_, label, x + width / 2, y + 5, COLOUR_HINT);
	}

	/** A flat button whose 1px border lights up when active or hovered. */
	private void drawFlatButton(MatrixStack stack, int x, int y, int width, String label, int mouseX, int mouseY,
			boolean active) {
		boolean hovered = inside(mouseX, mouseY, x, y, width, BUTTON_HEIGHT);
		func_238467_a_(stack, x, y, x + width, y + BUTTON_HEIGHT, active || hovered ? COLOUR_ACCENT : COLOUR_BORDER);
		func_238467_a_(stack, x + 1, y + 1, x + width - 1, y + BUTTON_HEIGHT - 1,
				hovered ? COLOUR_BUTTON_HOVER : COLOUR_BUTTON);
		func_238471_a_(stack, field_230712_o_, label, x + width / 2, y + 5, active ? COLOUR_ACCENT : COLOUR_WHITE);
	}

	private void renderPage(MatrixStack stack, int mouseX, int mouseY) {
		int left = pageLeft();
		drawPanel(stack, left, top(), PAGE_WIDTH, () -> text("section." + section.key()));
		FoldLayout layout = layout(section);
		// A page with no folds, such as Textures, shows only the coming-soon text and returns
		// before any clipping or scrollbar.
		if (layout.size() == 0) {
			func_238471_a_(stack, field_230712_o_, text("coming_soon"), left + PAGE_WIDTH / 2,
					top() + PANEL_HEIGHT / 2 - 4, COLOUR_HINT);
			return;
		}
		// Hover lives in the view only: content clipped away is not clickable.
		int hoverX = inView(mouseY) ? mouseX : -1;
		int hoverY = inView(mouseY) ? mouseY : -1;
		// The contents page's disclaimer above its folds.
		if (section == Section.TUBE_CONTENTS) {
			clip(viewTop(), viewBottom());
			renderDisclaimer(stack);
		}
		for (Fold fold : Fold.of(section)) {
			// The clip is reset to the full view for each header, because the previous fold's body
			// narrowed it.
			clip(viewTop(), viewBottom());
			drawFoldHeader(stack, fold, hoverX, hoverY);
			// The fold body is clipped to where its shown height, part-way through an animation,
			// overlaps the view.
			int from = Math.max(viewTop(), contentY(fold));
			int to = Math.min(viewBottom(), contentY(fold) + layout.shownHeight(fold.index));
			if (to <= from)
				continue; // none of this fold's content is in view
			clip(from, to);
			// A fold's controls hover only where its content survives the clip band.
			boolean hovered = hoverY >= from && hoverY < to;
			renderFold(stack, fold, hovered ? hoverX : -1, hovered ? hoverY : -1);
		}
		// The scissor is switched off here, so the scrollbar and the overlays drawn after the page
		// are not clipped.
		RenderSystem.disableScissor();
		drawScrollbar(stack);
	}

	/** Each fold's body, drawn under the clip set by the caller. */
	private void renderFold(MatrixStack stack, Fold fold, int mouseX, int mouseY) {
		switch (fold) {
			case CATEGORIES:
				renderCategories(stack, mouseX, mouseY);
				break;
			case CUSTOM:
				renderCustom(stack, mouseX, mouseY);
				break;
			case ACTIVATION:
				renderActivation(stack, mouseX, mouseY);
				break;
			case MOVEMENT:
				renderSpeed(stack, mouseX, mouseY);
				break;
			case PARTICLES:
				renderParticles(stack, mouseX, mouseY);
				renderRange(stack, fold, mouseX, mouseY);
				break;
			case SUCTION:
				renderRange(stack, fold, mouseX, mouseY);
				drawCheckRow(stack, suctionCheckY(0), text("forced_suction"), forcedSuction,
						overCheckRow(suctionCheckY(0), mouseX, mouseY));
				drawCheckRow(stack, suctionCheckY(1), text("suction_through_walls"), suctionThroughWalls,
						overCheckRow(suctionCheckY(1), mouseX, mouseY));
				break;
			case RIDING:
				renderCameraLock(stack, mouseX, mouseY);
				break;
			case CONTENTS:
				renderContents(stack, mouseX, mouseY);
				break;
			case CUBE_ROLLING:
				// Each checkbox is followed by its violence fader.
				drawCheckRow(stack, Fold.CUBE_ROLLING, text("cubes_roll"), cubeRolling,
						overCheckRow(Fold.CUBE_ROLLING, mouseX, mouseY));
				renderRollViolence(stack, mouseX, mouseY);
				drawCheckRow(stack, turretRollingCheckY(), text("turrets_roll"), turretRolling,
						overCheckRow(turretRollingCheckY(), mouseX, mouseY));
				renderTurretRollViolence(stack, mouseX, mouseY);
				break;
			case SPACING:
				renderSpacing(stack, mouseX, mouseY);
				break;
			case GELS:
				renderGels(stack, mouseX, mouseY);
				break;
			default:
				break;
		}
	}

	/** The gel fold: three menu rows over the amount fader. */
	private void renderGels(MatrixStack stack, int mouseX, int mouseY) {
		int left = pageLeft();
		for (int row = 0; row < GEL_MENUS.length; row++) {
			ChoiceMenu gelMenu = GEL_MENUS[row];
			int rowTop = rowY(Fold.GELS, row);
			drawLabel(stack, text(gelMenu.title()), left + SIDE_PAD, rowTop);
			int x = gelButtonX();
			// A custom colour's button also shows its hex.
			String label = text(menuLabel(gelMenu, menuChosen(gelMenu)));
			boolean colourRow = gelMenu == ChoiceMenu.GEL_COLOUR;
			if (colourRow && gelColour == TubeGel.Colour.CUSTOM)
				label = label + " " + TubeGel.hex(gelCustomRgb);
			drawFlatButton(stack, x, rowTop, GEL_BUTTON_WIDTH, label, mouseX, mouseY, false);
			drawDownArrow(stack, x + GEL_BUTTON_WIDTH - 10, rowTop + 8, COLOUR_ACCENT);
			if (colourRow && gelColour != TubeGel.Colour.NONE)
				drawSwatch(stack, x + 4, rowTop + 4, 10, TubeGel.rgbOf(gelColour, gelCustomRgb));
		}
		int rowTop = rowY(Fold.GELS, GEL_MENUS.length);
		drawLabel(stack, text("gel_amount"), left + SIDE_PAD, rowTop);
		String value = gelAmount + "%";
		field_230712_o_.func_238421_b_(stack, value, left + PAGE_WIDTH - SIDE_PAD - field_230712_o_.func_78256_a(value),
				rowTop + 5.0F, COLOUR_ACCENT);
		drawSlider(stack, Slider.GEL_AMOUNT, TubeGel.fractionOf(60), mouseX, mouseY);
	}

	private void renderCategories(MatrixStack stack, int mouseX, int mouseY) {
		int left = pageLeft();
		TubeFilter.Category[] categories = TubeFilter.Category.values();
		for (int row = 0; row < categories.length; row++) {
			TubeFilter.Category category = categories[row];
			int y = rowY(Fold.CATEGORIES, row);
			drawLabel(stack, text("category." + category.key()), left + SIDE_PAD, y);
			boolean allowed = filter.isAllowed(category);
			drawSegment(stack, segmentX(true), y, text("allow"), allowed, mouseX, mouseY);
			drawSegment(stack, segmentX(false), y, text("deny"), !allowed, mouseX, mouseY);
		}
	}

	private void renderCustom(MatrixStack stack, int mouseX, int mouseY) {
		int left = pageLeft();
		for (boolean allowList : new boolean[] {true, false}) {
			int y = customRowY(allowList);
			drawLabel(stack, text(allowList ? "custom_allow" : "custom_deny"), left + SIDE_PAD, y);
			int x = customButtonX();
			drawFlatButton(stack, x, y, CUSTOM_BUTTON_WIDTH, text("selected", filter.getCustom(allowList).size()),
					mouseX, mouseY, false);
			drawDownArrow(stack, x + CUSTOM_BUTTON_WIDTH - 10, y + 8, COLOUR_ACCENT);
		}
	}

	/** The Movement fold: the speed as a percentage, its slider and a scale under it. */
	private void renderSpeed(MatrixStack stack, int mouseX, int mouseY) {
		int left = pageLeft();
		int rowY = rowY(Fold.MOVEMENT, 0);
		drawLabel(stack, text("speed"), left + SIDE_PAD, rowY);
		String value = speedPercent + "%";
		field_230712_o_.func_238421_b_(stack, value, left + PAGE_WIDTH - SIDE_PAD - field_230712_o_.func_78256_a(value),
				rowY + 5.0F, COLOUR_ACCENT);
		// Scale below the track: the floor, 100% at the middle mark, then the cap.
		int trackLeft = sliderLeft();
		int trackRight = sliderRight();
		int middle = trackX(0.5);
		drawSlider(stack, Slider.SPEED, 0.5, mouseX, mouseY);
		int scaleY = sliderY(Slider.SPEED) + THUMB_HALF_HEIGHT + 3;
		String low = "5%";
		String normal = "100%";
		String high = "250%";
		field_230712_o_.func_238421_b_(stack, low, trackLeft - 3, scaleY, COLOUR_HINT);
		field_230712_o_.func_238421_b_(stack, normal, middle + 0.5F - field_230712_o_.func_78256_a(normal) / 2.0F,
				scaleY, COLOUR_HINT);
		field_230712_o_.func_238421_b_(stack, high, trackRight + 3 - field_230712_o_.func_78256_a(high), scaleY,
				COLOUR_HINT);
	}

	/** The Activation fold's one row: a button naming the current mode, opening its menu. */
	private void renderActivation(MatrixStack stack, int mouseX, int mouseY) {
		int rowTop = rowY(Fold.ACTIVATION, 0);
		drawLabel(stack, text("activation_row"), pageLeft() + SIDE_PAD, rowTop);
		int x = customButtonX();
		drawFlatButton(stack, x, rowTop, CUSTOM_BUTTON_WIDTH,
				text("activation." + activation.key()), mouseX, mouseY, false);
		drawDownArrow(stack, x + CUSTOM_BUTTON_WIDTH - 10, rowTop + 8, COLOUR_ACCENT);
	}

	/** The particle style rows: intake, then exhaust, each opening its menu. */
	private void renderParticles(MatrixStack stack, int mouseX, int mouseY) {
		int left = pageLeft();
		for (boolean exhaustEnd : new boolean[] {false, true}) {
			int rowTop = particlesRowY(exhaustEnd);
			drawLabel(stack, text(exhaustEnd ? "exhaust_particles" : "intake_particles"), left + SIDE_PAD,
					rowTop);
			int x = customButtonX();
			drawFlatButton(stack, x, rowTop, CUSTOM_BUTTON_WIDTH, text("particle_style." + particles(exhaustEnd).key()),
					mouseX, mouseY, false);
			drawDownArrow(stack, x + CUSTOM_BUTTON_WIDTH - 10, rowTop + 8, COLOUR_ACCENT);
		}
	}

	/**
	 * A range pair - an intake fader above an exhaust fader, each showing its value in blocks.
	 * The Suction fold edits the reach, the Particles fold the puffs.
	 */
	private void renderRange(MatrixStack stack, Fold fold, int mouseX, int mouseY) {
		int left = pageLeft();
		boolean particles = fold == Fold.PARTICLES;
		for (boolean exhaustEnd : new boolean[] {false, true}) {
			int rowTop = rangeRowY(fold, exhaustEnd);
			drawLabel(stack, text(exhaustEnd ? "exhaust_range" : "intake_range"), left + SIDE_PAD, rowTop);
			int halves = particles ? puffs(exhaustEnd) : reach(exhaustEnd);
			String blocks = text("blocks", TubeReach.label(halves));
			field_230712_o_.func_238421_b_(stack, blocks,
					left + PAGE_WIDTH - SIDE_PAD - field_230712_o_.func_78256_a(blocks), rowTop + 5.0F, COLOUR_ACCENT);
			Slider slider = particles ? (exhaustEnd ? Slider.EXHAUST_PUFFS : Slider.INTAKE_PUFFS)
					: (exhaustEnd ? Slider.EXHAUST_REACH : Slider.INTAKE_REACH);
			// Puff sliders tick at one shared default, while reach sliders tick at each end's own
			// default.
			int start = particles ? TubeReach.DEFAULT_PUFFS : TubeReach.defaultFor(exhaustEnd);
			drawSlider(stack, slider, TubeReach.fractionOf(start), mouseX, mouseY);
		}
	}

	/** The contents page's one-line disclaimer above its folds. */
	private void renderDisclaimer(MatrixStack stack) {
		int left = pageLeft() + SIDE_PAD;
		int right = pageLeft() + PAGE_WIDTH - SIDE_PAD;
		// The disclaimer scrolls with the page. Its box is DISCLAIMER_HEIGHT minus 6, so 16 px
		// tall.
		int y = top() + FIRST_HEADER_Y - pageScroll;
		int bottom = y + DISCLAIMER_HEIGHT - 6;
		func_238467_a_(stack, left, y, right, bottom, COLOUR_ACCENT);
		func_238467_a_(stack, left + 1, y + 1, right - 1, bottom - 1, 0xFF0C0C0C);
		int middle = (left + right) / 2;
		func_238471_a_(stack, field_230712_o_, text("visual_only"), middle, y + 4, COLOUR_ACCENT);
	}

	/** The Contents fold: the list button, the random-draw checkbox and the frequencies button. */
	private void renderContents(MatrixStack stack, int mouseX, int mouseY) {
		int y = rowY(Fold.CONTENTS, 0);
		drawLabel(stack, text("contents_entities"), pageLeft() + SIDE_PAD, y);
		int x = customButtonX();
		drawFlatButton(stack, x, y, CUSTOM_BUTTON_WIDTH, text("selected", contents.size()), mouseX, mouseY,
				false);
		drawDownArrow(stack, x + CUSTOM_BUTTON_WIDTH - 10, y + 8, COLOUR_ACCENT);
		int randomY = rowY(Fold.CONTENTS, 1);
		drawCheckRow(stack, randomY, text("contents_random"), contentsRandom,
				overCheckRow(randomY, mouseX, mouseY));
		// The frequencies row is always laid out; it is greyed out while it cannot be used.
		int weightsY = rowY(Fold.CONTENTS, 2);
		if (canEditWeights()) {
			drawLabel(stack, text("contents_frequencies"), pageLeft() + SIDE_PAD, weightsY);
			drawFlatButton(stack, x, weightsY, CUSTOM_BUTTON_WIDTH, text("contents_edit"), mouseX, mouseY, false);
			drawDownArrow(stack, x + CUSTOM_BUTTON_WIDTH - 10, weightsY + 8, COLOUR_ACCENT);
		} else {
			field_230712_o_.func_238421_b_(stack, text("contents_frequencies"), pageLeft() + SIDE_PAD,
					weightsY + 5.0F, COLOUR_HINT);
			drawGreyButton(stack, x, weightsY, CUSTOM_BUTTON_WIDTH, text("contents_edit"));
		}
	}

	/** The frequencies are editable only for a random draw with something to weight. */
	private boolean canEditWeights() {
		return contentsRandom && !contents.isEmpty();
	}

	/** The weight overlay: one row per contents entry with its share of the total and a track. */
	private void renderWeights(MatrixStack stack, int mouseX, int mouseY) {
		clampWeightScroll();
		int left = popupLeft();
		int right = popupRight();
		int top = popupTop();
		int bottom = popupBottom();
		func_238467_a_(stack, left + 3, top + 3, right + 3, bottom + 3, COLOUR_SHADOW);
		func_238467_a_(stack, left, top, right, bottom, COLOUR_ACCENT);
		func_238467_a_(stack, left + 1, top + 1, right - 1, bottom - 1, 0xFF0C0C0C);
		drawSectionHeader(stack, text("contents_frequencies"), left + 5, top + 5, right - 5);
		field_230712_o_.func_238421_b_(stack, text("contents_weights_count", contents.size()), left + 8,
				weightResetY() + 5.0F, COLOUR_HINT);
		drawFlatButton(stack, weightResetX(), weightResetY(), WEIGHT_RESET_WIDTH, text("contents_weights_reset"),
				draggingWeight < 0 ? mouseX : -1, mouseY, false);
		// The total is the sum of all weights, which each share label divides against.
		long total = 0;
		for (int weight : contentsWeights)
			total += weight;
		int rows = weightRows();
		for (int row = 0; row < rows && weightScroll + row < contents.size(); row++) {
			int index = weightScroll + row;
			int rowTop = weightListTop() + row * WEIGHT_ROW;
			boolean dragged = draggingWeight == index;
			if (dragged || (draggingWeight < 0 && inside(mouseX, mouseY, left + 1, rowTop,
					right - left - 6, WEIGHT_ROW)))
				func_238467_a_(stack, left + 1, rowTop, right - 5, rowTop + WEIGHT_ROW, COLOUR_BUTTON_HOVER);
			int weight = contentsWeights.get(index);
			String share = TubeContents.shareLabel(weight, total);
			int shareX = weightTrackRight() + 3 - field_230712_o_.func_78256_a(share);
			ResourceLocation id = contents.get(index);
			// The name is trimmed to end 6 px before the share text. An id with no cached name
			// shows as its id.
			String name = field_230712_o_.func_238412_a_(entityNames.getOrDefault(id, id.toString()),
					shareX - 6 - (left + 8));
			field_230712_o_.func_238421_b_(stack, name, left + 8, rowTop + 3, COLOUR_WHITE);
			field_230712_o_.func_238421_b_(stack, share, shareX, rowTop + 3, COLOUR_ACCENT);
			boolean lit = dragged || (draggingWeight < 0
					&& overWeightTrack(row, mouseX, mouseY));
			drawTrack(stack, weightTrackLeft(), weightTrackRight(),
					rowTop + WEIGHT_TRACK_BELOW,
					TubeContents.weightFractionOf(weight), TubeContents.weightFractionOf(10),
					lit, true);
		}
		if (contents.size() > rows) {
			int trackTop = weightListTop();
			int trackBottom = weightListTop() + rows * WEIGHT_ROW;
			// The thumb's size is proportional to the rows shown, never below 8 px. With 6 rows of
			// 12 over 144 px, the thumb is 72 px, and at scroll 3 of 6 it sits 36 px down.
			int thumb = Math.max(8, (trackBottom - trackTop) * rows / contents.size());
			int travel = (trackBottom - trackTop) - thumb;
			int thumbTop = trackTop + travel * weightScroll / Math.max(1, contents.size() - rows);
			func_238467_a_(stack, right - 4, trackTop, right - 2, trackBottom, COLOUR_DIVIDER);
			func_238467_a_(stack, right - 4, thumbTop, right - 2, thumbTop + thumb, COLOUR_ACCENT);
		}
		func_238471_a_(stack, field_230712_o_, text("contents_weights_hint"), (left + right) / 2, bottom - 11,
				COLOUR_HINT);
	}

	/** The weight track's hit area, a little wider than the track. */
	private boolean overWeightTrack(int shownRow, double mouseX, double mouseY) {
		int y = weightListTop() + shownRow * WEIGHT_ROW + WEIGHT_TRACK_BELOW;
		return inside(mouseX, mouseY, weightTrackLeft() - THUMB_HALF_WIDTH - 2, y - THUMB_HALF_HEIGHT - 1,
				weightTrackRight() - weightTrackLeft() + THUMB_HALF_WIDTH * 2 + 4, THUMB_HALF_HEIGHT * 2 + 2);
	}

	/** The cube-roll violence row and fader. */
	private void renderRollViolence(MatrixStack stack, int mouseX, int mouseY) {
		int left = pageLeft();
		int rowTop = rowY(Fold.CUBE_ROLLING, 1);
		drawLabel(stack, text("roll_violence"), left + SIDE_PAD, rowTop);
		String value = rollViolence + "%";
		field_230712_o_.func_238421_b_(stack, value, left + PAGE_WIDTH - SIDE_PAD - field_230712_o_.func_78256_a(value),
				rowTop + 5.0F, COLOUR_ACCENT);
		drawSlider(stack, Slider.ROLL_VIOLENCE, TubeTumble.fractionOf(100), mouseX, mouseY);
	}

	/** The turret-roll violence row and fader, below the turret checkbox. */
	private void renderTurretRollViolence(MatrixStack stack, int mouseX, int mouseY) {
		int left = pageLeft();
		int rowTop = turretRollingCheckY() + ROW_SPACING;
		drawLabel(stack, text("turret_roll_violence"), left + SIDE_PAD, rowTop);
		String value = turretRollViolence + "%";
		field_230712_o_.func_238421_b_(stack, value, left + PAGE_WIDTH - SIDE_PAD - field_230712_o_.func_78256_a(value),
				rowTop + 5.0F, COLOUR_ACCENT);
		drawSlider(stack, Slider.TURRET_ROLL_VIOLENCE, TubeTumble.fractionOf(100), mouseX, mouseY);
	}

	/** A label with its value right-aligned at the page's right edge, grey while disabled. */
	private void drawValueRow(MatrixStack stack, String label, String value, int rowTop, boolean enabled) {
		int left = pageLeft();
		field_230712_o_.func_238421_b_(stack, label, left + SIDE_PAD, rowTop + 5.0F, enabled ? COLOUR_LABEL : COLOUR_HINT);
		field_230712_o_.func_238421_b_(stack, value, left + PAGE_WIDTH - SIDE_PAD - field_230712_o_.func_78256_a(value),
				rowTop + 5.0F, enabled ? COLOUR_ACCENT : COLOUR_HINT);
	}

	private String blocksLabel(int blocks) {
		return blocks == 1 ? text("one_block") : text("blocks", blocks);
	}

	private void renderSpacing(MatrixStack stack, int mouseX, int mouseY) {
		drawValueRow(stack, text("spacing"), blocksLabel(contentsSpacing), contentY(Fold.SPACING),
				!contentsRandomSpacing);
		drawSlider(stack, Slider.SPACING, TubeContents.fractionOf(4), mouseX, mouseY);
		// The random-spacing checkbox, then the min and max faders under it.
		int checkY = randomSpacingCheckY();
		drawCheckRow(stack, checkY, text("random_spacing"), contentsRandomSpacing,
				overCheckRow(checkY, mouseX, mouseY));
		for (boolean max : new boolean[] {false, true}) {
			drawValueRow(stack, text(max ? "spacing_max" : "spacing_min"),
					blocksLabel(max ? contentsSpacingMax : contentsSpacingMin), spacingBoundRowY(max),
					contentsRandomSpacing);
			drawSlider(stack, max ? Slider.SPACING_MAX : Slider.SPACING_MIN,
					TubeContents.fractionOf(max ? 7 : 3),
					mouseX, mouseY);
		}
	}

	/** How long a fold takes to open or close, in milliseconds. */
	private static final int FOLD_MILLIS = 120;

	/** Supplies a panel's title text. */
	private interface ITextLike {
		String get();
	}

	private void advanceFolds() {
		long now = Util.func_211177_b();
		// Advances the folds by elapsed time as a fraction of FOLD_MILLIS, so at 60 ms per frame
		// each frame moves an animation by 0.5. lastFrame is 0 on a new screen, so the first frame
		// steps a full 1.0 and finishes any animation carried over from a reopened screen at once.
		double step = lastFrame == 0L ? 1.0 : (now - lastFrame) / (double) FOLD_MILLIS;
		lastFrame = now;
		for (FoldLayout layout : folds.values())
			layout.advance(step);
		// Keep the scroll within the page as folds open and close.
		pageScroll = section == null ? 0 : layout(section).clampScroll(pageScroll, VIEW_BOTTOM);
	}

	private void drawFoldHeader(MatrixStack stack, Fold fold, int mouseX, int mouseY) {
		int left = pageLeft() + SIDE_PAD;
		int right = pageLeft() + PAGE_WIDTH - SIDE_PAD;
		int y = headerY(fold);
		// The hover fill mirrors overHeader, so it shows exactly where a click lands.
		if (overHeader(fold, mouseX, mouseY))
			func_238467_a_(stack, left - HEADER_REACH, y - HEADER_REACH, right + HEADER_REACH,
					y + 8 + HEADER_REACH, 0x20FFE77B);
		if (layout(fold.section).isOpen(fold.index))
			drawDownArrow(stack, left, y + 2, COLOUR_ACCENT);
		else
			drawRightArrow(stack, left + 1, y + 1, COLOUR_ACCENT);
		drawSectionHeader(stack, text(fold.key), left + 9, y, right);
	}

	/** The page scrollbar: a faded track and an accent thumb. */
	private void drawScrollbar(MatrixStack stack) {
		int max = maxScroll();
		if (max <= 0)
			return;
		int trackTop = viewTop() + 2;
		int trackBottom = viewBottom() - 2;
		int track = trackBottom - trackTop;
		// The thumb's share of the track equals view height over content height. With a 213 px
		// track and 100 px of scroll the thumb is 213 * 213 / 313 = 144 px, and at scroll 50 it
		// sits 34 px down.
		int thumb = Math.max(12, track * track / (track + max));
		int thumbTop = trackTop + (track - thumb) * pageScroll / max;
		int x = pageLeft() + PAGE_WIDTH - 5;
		func_238467_a_(stack, x, trackTop, x + 2, trackBottom, COLOUR_DIVIDER);
		func_238467_a_(stack, x, thumbTop, x + 2, thumbTop + thumb, COLOUR_ACCENT);
	}

	/** Clip subsequent draws to a vertical band of the page panel's inner area. */
	private void clip(int fromY, int toY) {
		// The scissor box counts y upward from the window's bottom edge in real pixels, so the
		// band's lower edge toY is flipped and every value is multiplied by the GUI scale.
		// Math.max keeps an empty or inverted band at zero height rather than negative.
		MainWindow window = field_230706_i_.func_228018_at_();
		double scale = window.func_198100_s();
		int left = pageLeft() + 1;
		int right = pageLeft() + PAGE_WIDTH - 1;
		RenderSystem.enableScissor(
				(int) Math.round(left * scale),
				(int) Math.round(window.func_198091_l() - toY * scale),
				(int) Math.round((right - left) * scale),
				(int) Math.round(Math.max(0, toY - fromY) * scale));
	}

	/** The slider handle's half size. */
	private static final int THUMB_HALF_WIDTH_UNUSED_GUARD = 0;

	private void drawSlider(MatrixStack stack, Slider slider, double tickFraction, int mouseX, int mouseY) {
		boolean enabled = sliderEnabled(slider);
		drawTrack(stack, sliderLeft(), sliderRight(), sliderY(slider), sliderFraction(slider), tickFraction,
				enabled && (dragging == slider || overSlider(slider, mouseX, mouseY)), enabled);
	}

	/**
	 * A track with an accent fill up to the handle, a tick mark at tickFraction, and a handle
	 * that is hollow unless lit. A disabled track is drawn in greys.
	 */
	private void drawTrack(MatrixStack stack, int trackLeft, int trackRight, int y, double fraction,
			double tickFraction, boolean lit, boolean enabled) {
		// The tick and the handle are placed by rounding, like trackX. The hollow handle is drawn
		// by painting its inside over again.
		int tick = trackLeft + (int) Math.round(tickFraction * (trackRight - trackLeft));
		int thumb = trackLeft + (int) Math.round(fraction * (trackRight - trackLeft));
		int accent = enabled ? COLOUR_ACCENT : COLOUR_HINT;
		func_238467_a_(stack, trackLeft, y - 1, trackRight, y + 1, enabled ? COLOUR_BORDER : 0xFF363636);
		func_238467_a_(stack, trackLeft, y - 1, thumb, y + 1, accent);
		func_238467_a_(stack, tick, y - 4, tick + 1, y + 4, enabled ? COLOUR_LABEL : 0xFF4A4A4A);
		func_238467_a_(stack, thumb - THUMB_HALF_WIDTH, y - THUMB_HALF_HEIGHT, thumb + THUMB_HALF_WIDTH,
				y + THUMB_HALF_HEIGHT, accent);
		if (!lit)
			func_238467_a_(stack, thumb - THUMB_HALF_WIDTH + 1, y - THUMB_HALF_HEIGHT + 1,
					thumb + THUMB_HALF_WIDTH - 1, y + THUMB_HALF_HEIGHT - 1, COLOUR_BUTTON);
	}

	/** A checkbox's size; a checked one is solid accent, an unchecked one hollow. */
	private static final int CHECK_SIZE = 10;

	private void renderCameraLock(MatrixStack stack, int mouseX, int mouseY) {
		drawCheckRow(stack, Fold.RIDING, text("camera_locking"), cameraLock, overCameraLock(mouseX, mouseY));
	}

	/** {@link #drawCheckRow(MatrixStack, int, String, boolean, boolean)} at the fold's first row. */
	private void drawCheckRow(MatrixStack stack, Fold fold, String label, boolean checked, boolean hovered) {
		drawCheckRow(stack, rowY(fold, 0), label, checked, hovered);
	}

	private void drawCheckRow(MatrixStack stack, int rowY, String label, boolean checked, boolean hovered) {
		int left = pageLeft();
		drawLabel(stack, label, left + SIDE_PAD, rowY);
		int box = left + PAGE_WIDTH - SIDE_PAD - CHECK_SIZE;
		int boxY = rowY + 4;
		func_238467_a_(stack, box, boxY, box + CHECK_SIZE, boxY + CHECK_SIZE,
				checked || hovered ? COLOUR_ACCENT : COLOUR_BORDER);
		if (!checked)
			func_238467_a_(stack, box + 1, boxY + 1, box + CHECK_SIZE - 1, boxY + CHECK_SIZE - 1,
					hovered ? COLOUR_BUTTON_HOVER : 0xFF0C0C0C);
	}

	private void renderStyleMenu(MatrixStack stack, int mouseX, int mouseY) {
		ChoiceMenu open = menu;
		int left = popupLeft();
		int right = popupRight();
		int top = popupTop();
		int bottom = styleMenuBottom();
		func_238467_a_(stack, left + 3, top + 3, right + 3, bottom + 3, COLOUR_SHADOW);
		func_238467_a_(stack, left, top, right, bottom, COLOUR_ACCENT);
		func_238467_a_(stack, left + 1, top + 1, right - 1, bottom - 1, 0xFF0C0C0C);
		drawSectionHeader(stack, text(open.title()), left + 5, top + 5, right - 5);
		int count = menuCount(open);
		int picked = menuChosen(open);
		for (int index = 0; index < count; index++) {
			int y = styleMenuListTop() + index * POPUP_ROW;
			boolean hovered = inside(mouseX, mouseY, left + 1, y, right - left - 2, POPUP_ROW);
			if (hovered)
				func_238467_a_(stack, left + 1, y, right - 1, y + POPUP_ROW, COLOUR_BUTTON_HOVER);
			// A small box per row: solid when picked, hollow otherwise.
			boolean chosen = picked == index;
			int box = left + 5;
			int boxY = y + 2;
			func_238467_a_(stack, box, boxY, box + CHECK_SIZE - 2, boxY + CHECK_SIZE - 2,
					chosen ? COLOUR_ACCENT : COLOUR_BORDER);
			if (!chosen)
				func_238467_a_(stack, box + 1, boxY + 1, box + CHECK_SIZE - 3, boxY + CHECK_SIZE - 3, 0xFF0C0C0C);
			field_230712_o_.func_238421_b_(stack, text(menuLabel(open, index)), box + 12, y + 2,
					chosen ? COLOUR_ACCENT : COLOUR_WHITE);
			if (open == ChoiceMenu.GEL_COLOUR) {
				TubeGel.Colour colour = TubeGel.Colour.byIndex(index);
				if (colour != TubeGel.Colour.NONE) {
					int swatch = right - 5 - 10;
					drawSwatch(stack, swatch, y + 1, 10, TubeGel.rgbOf(colour, gelCustomRgb));
					// Custom's row also shows the custom colour's hex.
					if (colour == TubeGel.Colour.CUSTOM) {
						String hex = TubeGel.hex(gelCustomRgb);
						field_230712_o_.func_238421_b_(stack, hex, swatch - 4 - field_230712_o_.func_78256_a(hex),
								y + 2, COLOUR_HINT);
					}
				}
			}
		}
	}

	/** A small square of a gel colour inside a 1px border. */
	private static void drawSwatch(MatrixStack stack, int x, int y, int size, int rgb) {
		func_238467_a_(stack, x, y, x + size, y + size, COLOUR_BORDER);
		// The alpha byte is forced opaque after sanitising, so any colour shows as solid.
		func_238467_a_(stack, x + 1, y + 1, x + size - 1, y + size - 1, 0xFF000000 | TubeGel.sanitiseRgb(rgb));
	}

	/**
	 * The colour picker for a custom gel colour: a saturation/value square for the current hue,
	 * the hue strip beside it, a swatch and a hex field, and Cancel/Done buttons.
	 */
	private void renderColourPicker(MatrixStack stack, int mouseX, int mouseY, float partialTicks) {
		int left = popupLeft();
		int right = popupRight();
		int top = popupTop();
		int bottom = colourPickerBottom();
		func_238467_a_(stack, left + 3, top + 3, right + 3, bottom + 3, COLOUR_SHADOW);
		func_238467_a_(stack, left, top, right, bottom, COLOUR_ACCENT);
		func_238467_a_(stack, left + 1, top + 1, right - 1, bottom - 1, 0xFF0C0C0C);
		drawSectionHeader(stack, text("gel_custom_title"), left + 5, top + 5, right - 5);
		int squareX = pickSquareX();
		int squareY = pickSquareY();
		// The square: one vertical gradient per column, saturation across and value down.
		func_238467_a_(stack, squareX - 1, squareY - 1, squareX + PICK_SQUARE + 1, squareY + PICK_SQUARE + 1,
				COLOUR_BORDER);
		for (int column = 0; column < PICK_SQUARE; column++) {
			// Saturation runs from 0 at the left column to 1 at column 109. Each column fades from
			// full value at the top to black at the bottom.
			int topColour = TubeGel.hsvToRgb(pickHue, column / (double) (PICK_SQUARE - 1), 1);
			func_238468_a_(stack, squareX + column, squareY, squareX + column + 1, squareY + PICK_SQUARE,
					0xFF000000 | topColour, 0xFF000000);
		}
		// A saturation of 0.5 puts the mark at round(54.5) = 55 px across, and a value of 1 puts
		// it on the top row.
		int markX = squareX + (int) Math.round(pickSaturation * (PICK_SQUARE - 1));
		int markY = squareY + (int) Math.round((1 - pickValue) * (PICK_SQUARE - 1));
		drawRing(stack, markX - PICK_REACH, markY - PICK_REACH, PICK_REACH * 2 + 1);
		// The hue strip, beside the square.
		int hueX = pickHueX();
		func_238467_a_(stack, hueX - 1, squareY - 1, hueX + PICK_HUE_WIDTH + 1, squareY + PICK_SQUARE + 1,
				COLOUR_BORDER);
		for (int sector = 0; sector < 6; sector++) {
			// Rounding each edge makes the six hue bands meet without gaps and fill exactly 110
			// px, with edges at 0, 18, 37, 55, 73, 92 and 110.
			int from = squareY + Math.round(sector * PICK_SQUARE / 6F);
			int to = squareY + Math.round((sector + 1) * PICK_SQUARE / 6F);
			func_238468_a_(stack, hueX, from, hueX + PICK_HUE_WIDTH, to,
					0xFF000000 | TubeGel.hsvToRgb(sector / 6D, 1, 1),
					0xFF000000 | TubeGel.hsvToRgb((sector + 1) / 6D, 1, 1));
		}
		int hueY = squareY + (int) Math.round(pickHue * (PICK_SQUARE - 1));
		func_238467_a_(stack, hueX - 2, hueY - 2, hueX + PICK_HUE_WIDTH + 2, hueY + 3, 0xFF000000);
		func_238467_a_(stack, hueX - 1, hueY - 1, hueX + PICK_HUE_WIDTH + 1, hueY + 2, 0xFFFFFFFF);
		func_238467_a_(stack, hueX, hueY, hueX + PICK_HUE_WIDTH, hueY + 1, 0xFF000000 | TubeGel.hsvToRgb(pickHue, 1, 1));
		// The side column: the picked colour's swatch, then the hex field under it.
		int sideX = pickSideX();
		func_238467_a_(stack, sideX, squareY, sideX + PICK_SIDE_WIDTH, squareY + 40, COLOUR_BORDER);
		func_238467_a_(stack, sideX + 1, squareY + 1, sideX + PICK_SIDE_WIDTH - 1, squareY + 39, 0xFF000000 | pickRgb);
		field_230712_o_.func_238421_b_(stack, text("gel_custom_hex"), sideX, pickHexY() - 11, COLOUR_LABEL);
		hexField.func_230430_a_(stack, mouseX, mouseY, partialTicks);
		func_238471_a_(stack, field_230712_o_, text("gel_custom_hint"), (left + right) / 2, pickHintY(), COLOUR_HINT);
		drawFlatButton(stack, pickButtonX(false), pickButtonY(), PICK_BUTTON_WIDTH,
				text("gel_custom_cancel"), mouseX, mouseY, false);
		drawFlatButton(stack, pickButtonX(true), pickButtonY(), PICK_BUTTON_WIDTH,
				text("done"), mouseX, mouseY, false);
	}

	/** The picker's mark: a black, white and black ring around a clear centre. */
	private static void drawRing(MatrixStack stack, int x, int y, int size) {
		drawFrame(stack, x - 1, y - 1, x + size + 1, y + size + 1, 0xFF000000);
		drawFrame(stack, x, y, x + size, y + size, 0xFFFFFFFF);
		drawFrame(stack, x + 1, y + 1, x + size - 1, y + size - 1, 0xFF000000);
		func_238467_a_(stack, x + 2, y + 2, x + size - 2, y + size - 2, 0x00000000);
	}

	/** A 1px outline of a box, leaving its inside untouched. */
	private static void drawFrame(MatrixStack stack, int left, int top, int right, int bottom, int colour) {
		func_238467_a_(stack, left, top, right, top + 1, colour);
		func_238467_a_(stack, left, bottom - 1, right, bottom, colour);
		func_238467_a_(stack, left, top + 1, left + 1, bottom - 1, colour);
		func_238467_a_(stack, right - 1, top + 1, right, bottom - 1, colour);
	}

	private void drawSegment(MatrixStack stack, int x, int y, String label, boolean chosen, int mouseX, int mouseY) {
		int centre = x + SEGMENT_WIDTH / 2;
		int textY = y + 5;
		if (chosen) {
			// The chosen segment: solid accent, dark text.
			func_238467_a_(stack, x, y, x + SEGMENT_WIDTH, y + BUTTON_HEIGHT, COLOUR_ACCENT);
			field_230712_o_.func_238421_b_(stack, label, centre - field_230712_o_.func_78256_a(label) / 2F, textY,
					COLOUR_DARK_TEXT);
		} else {
			boolean hovered = inside(mouseX, mouseY, x, y, SEGMENT_WIDTH, BUTTON_HEIGHT);
			field_230712_o_.func_238421_b_(stack, label, centre - field_230712_o_.func_78256_a(label) / 2F, textY,
					hovered ? COLOUR_WHITE : COLOUR_HINT);
		}
	}

	/** An accent section label followed by a faded rule out to right. */
	private void drawSectionHeader(MatrixStack stack, String label, int x, int y, int right) {
		field_230712_o_.func_238421_b_(stack, label, x, y, COLOUR_ACCENT);
		int ruleLeft = x + field_230712_o_.func_78256_a(label) + 5;
		if (right > ruleLeft)
			func_238467_a_(stack, ruleLeft, y + 3, right, y + 4, COLOUR_DIVIDER);
	}

	private void drawLabel(MatrixStack stack, String label, int x, int rowY) {
		field_230712_o_.func_238421_b_(stack, label, x, rowY + 5.0F, COLOUR_LABEL);
	}

	private void renderPicker(MatrixStack stack, int mouseX, int mouseY, float partialTicks) {
		PickerList list = picker;
		int left = popupLeft();
		int right = popupRight();
		int top = popupTop();
		int bottom = popupBottom();
		func_238467_a_(stack, left + 3, top + 3, right + 3, bottom + 3, COLOUR_SHADOW);
		func_238467_a_(stack, left, top, right, bottom, COLOUR_ACCENT);
		func_238467_a_(stack, left + 1, top + 1, right - 1, bottom - 1, 0xFF0C0C0C);
		drawSectionHeader(stack, text(list == PickerList.CONTENTS ? "section.tube_contents"
				: (list == PickerList.ALLOW ? "custom_allow" : "custom_deny")), left + 5,
				top + 5, right - 5);
		search.func_230430_a_(stack, mouseX, mouseY, partialTicks);
		int rows = visibleRows();
		// A box marks a listed entry; in an ordered contents list its position is shown
		// before the name, and non-vanilla namespaces sit at the right.
		for (int row = 0; row < rows && scroll + row < shown.size(); row++) {
			EntityEntry entry = shown.get(scroll + row);
			int y = listTop() + row * POPUP_ROW;
			// Row hover leaves out the 4 px scrollbar column.
			boolean hovered = inside(mouseX, mouseY, left + 1, y, right - left - 2 - 4, POPUP_ROW);
			if (hovered)
				func_238467_a_(stack, left + 1, y, right - 5, y + POPUP_ROW, COLOUR_BUTTON_HOVER);
			boolean listed = isPicked(list, entry.id);
			int box = left + 5;
			int boxY = y + 2;
			func_238467_a_(stack, box, boxY, box + 8, boxY + 8, listed ? COLOUR_ACCENT : COLOUR_BORDER);
			if (!listed)
				func_238467_a_(stack, box + 1, boxY + 1, box + 7, boxY + 7, 0xFF0C0C0C);
			// Vanilla entities show no namespace, and their names get the full width.
			String namespace = "minecraft".equals(entry.id.func_110624_b()) ? "" : entry.id.func_110624_b();
			int nameRight = right - 8 - (namespace.isEmpty() ? 0 : field_230712_o_.func_78256_a(namespace) + 4);
			// Only an ordered contents list numbers its entries, counting from 1 by list position.
			String label = list == PickerList.CONTENTS && listed && !contentsRandom
					? (contents.indexOf(entry.id) + 1) + ". " + entry.name : entry.name;
			String name = field_230712_o_.func_238412_a_(label, nameRight - (box + 12));
			field_230712_o_.func_238421_b_(stack, name, box + 12, y + 2, listed ? COLOUR_ACCENT : COLOUR_WHITE);
			if (!namespace.isEmpty())
				field_230712_o_.func_238421_b_(stack, namespace, right - 8 - field_230712_o_.func_78256_a(namespace),
						y + 2, COLOUR_HINT);
		}
		if (shown.size() > rows) {
			int trackTop = listTop();
			int trackBottom = listTop() + rows * POPUP_ROW;
			int thumb = Math.max(8, (trackBottom - trackTop) * rows / shown.size());
			int travel = (trackBottom - trackTop) - thumb;
			int thumbTop = trackTop + travel * scroll / Math.max(1, shown.size() - rows);
			func_238467_a_(stack, right - 4, trackTop, right - 2, trackBottom, COLOUR_DIVIDER);
			func_238467_a_(stack, right - 4, thumbTop, right - 2, thumbTop + thumb, COLOUR_ACCENT);
		}
		String hint = list == PickerList.CONTENTS
				? text(contentsRandom ? "contents_random_hint" : "contents_order")
				: text("custom_moves", text(list == PickerList.ALLOW ? "custom_deny" : "custom_allow"));
		func_238471_a_(stack, field_230712_o_, hint, (left + right) / 2, bottom - 11, COLOUR_HINT);
	}

	/** A small filled triangle pointing down. */
	private static void drawDownArrow(MatrixStack stack, int x, int y, int colour) {
		for (int row = 0; row < 3; row++)
			func_238467_a_(stack, x + row, y + row, x + 5 - row, y + row + 1, colour);
	}

	/** Twin of {@link #drawDownArrow} pointing right - a closed fold. */
	private static void drawRightArrow(MatrixStack stack, int x, int y, int colour) {
		for (int column = 0; column < 3; column++)
			func_238467_a_(stack, x + column, y + column, x + column + 1, y + 5 - column, colour);
	}

	@Override
	public boolean func_231044_a_(double mouseX, double mouseY, int button) {
		// Overlays are checked first and each one takes every click, including clicks outside it,
		// which close it. The order matters: the colour picker is opened from the gel menu after
		// that menu is cleared, so at most one overlay is live at a time.
		if (colourPicker)
			return clickColourPicker(mouseX, mouseY, button);
		if (weightsOpen)
			return clickWeights(mouseX, mouseY, button);
		if (picker != null)
			return clickPicker(mouseX, mouseY, button);
		if (menu != null)
			return clickStyleMenu(mouseX, mouseY, button);
		if (button != 0)
			return super.func_231044_a_(mouseX, mouseY, button);

		Section[] sections = Section.values();
		int navButtonX = navLeft() + SIDE_PAD;
		int navButtonWidth = NAV_WIDTH - SIDE_PAD * 2;
		// Section buttons only work on a configurable tube.
		for (int index = 0; configurable && index < sections.length; index++) {
			if (inside(mouseX, mouseY, navButtonX, sectionButtonY(index), navButtonWidth, BUTTON_HEIGHT)) {
				section = sections[index];
				pageScroll = 0; // each visit opens at the page's top
				click();
				return true;
			}
		}

		// The mode button works on locked tubes too.
		if (inside(mouseX, mouseY, navButtonX, modeY(), navButtonWidth, BUTTON_HEIGHT)) {
			click();
			PortalmodModMod.PACKET_HANDLER.sendToServer(new VacuumModeSetMessage(vent));
			return true;
		}

		if (inside(mouseX, mouseY, navButtonX, doneY(), navButtonWidth, BUTTON_HEIGHT)) {
			click();
			func_231175_as__();
			return true;
		}

		// A fold header toggles its fold.
		if (section != null) {
			for (Fold fold : Fold.of(section)) {
				// Headers are checked before the controls inside the folds.
				if (overHeader(fold, mouseX, mouseY)) {
					layout(section).toggle(fold.index);
					click();
					return true;
				}
			}
		}

		// Sliders only answer while their fold is fully open.
		for (Slider slider : Slider.values()) {
			if (usable(foldOf(slider), mouseY) && sliderEnabled(slider) && overSlider(slider, mouseX, mouseY)) {
				dragging = slider;
				dragTo(mouseX);
				return true;
			}
		}

		if (usable(Fold.ACTIVATION, mouseY) && inside(mouseX, mouseY, customButtonX(), rowY(Fold.ACTIVATION, 0),
				CUSTOM_BUTTON_WIDTH, BUTTON_HEIGHT)) {
			menu = ChoiceMenu.ACTIVATION;
			click();
			return true;
		}

		if (usable(Fold.PARTICLES, mouseY)) {
			for (boolean exhaustEnd : new boolean[] {false, true}) {
				if (inside(mouseX, mouseY, customButtonX(), particlesRowY(exhaustEnd), CUSTOM_BUTTON_WIDTH, BUTTON_HEIGHT)) {
					menu = exhaustEnd ? ChoiceMenu.EXHAUST_PARTICLES : ChoiceMenu.INTAKE_PARTICLES;
					click();
					return true;
				}
			}
		}

		if (usable(Fold.RIDING, mouseY) && overCameraLock(mouseX, mouseY)) {
			cameraLock = !cameraLock;
			PortalmodModMod.PACKET_HANDLER.sendToServer(new VacuumCameraSetMessage(vent, cameraLock));
			click();
			return true;
		}

		if (usable(Fold.SUCTION, mouseY)) {
			for (int line = 0; line < 2; line++) {
				if (overCheckRow(suctionCheckY(line), mouseX, mouseY)) {
					if (line == 0)
						forcedSuction = !forcedSuction;
					else
						suctionThroughWalls = !suctionThroughWalls;
					PortalmodModMod.PACKET_HANDLER.sendToServer(new VacuumSuctionSetMessage(vent,
							forcedSuction, suctionThroughWalls));
					click();
					return true;
				}
			}
		}

		// Cube-roll checkbox: sent right away.
		if (usable(Fold.CUBE_ROLLING, mouseY) && overCheckRow(Fold.CUBE_ROLLING, mouseX, mouseY)) {
			cubeRolling = !cubeRolling;
			sendCubeRolling();
			click();
			return true;
		}
		// Turret-roll checkbox: sent right away.
		if (usable(Fold.CUBE_ROLLING, mouseY) && overCheckRow(turretRollingCheckY(), mouseX, mouseY)) {
			turretRolling = !turretRolling;
			sendTurretRolling();
			click();
			return true;
		}

		if (usable(Fold.CATEGORIES, mouseY)) {
			TubeFilter.Category[] categories = TubeFilter.Category.values();
			for (int row = 0; row < categories.length; row++) {
				for (boolean allow : new boolean[] {true, false}) {
					if (inside(mouseX, mouseY, segmentX(allow), rowY(Fold.CATEGORIES, row), SEGMENT_WIDTH, BUTTON_HEIGHT)) {
						// Only a change is sent; the click sounds either way.
						if (filter.isAllowed(categories[row]) != allow) {
							filter.setAllowed(categories[row], allow);
							send();
						}
						click();
						return true;
					}
				}
			}
		}

		if (usable(Fold.CUSTOM, mouseY)) {
			for (boolean allowList : new boolean[] {true, false}) {
				if (inside(mouseX, mouseY, customButtonX(), customRowY(allowList), CUSTOM_BUTTON_WIDTH, BUTTON_HEIGHT)) {
					openPicker(allowList ? PickerList.ALLOW : PickerList.DENY);
					click();
					return true;
				}
			}
		}

		if (usable(Fold.CONTENTS, mouseY) && inside(mouseX, mouseY, customButtonX(), rowY(Fold.CONTENTS, 0), CUSTOM_BUTTON_WIDTH, BUTTON_HEIGHT)) {
			openPicker(PickerList.CONTENTS);
			click();
			return true;
		}

		// The random-spacing checkbox.
		if (usable(Fold.SPACING, mouseY) && overCheckRow(randomSpacingCheckY(), mouseX, mouseY)) {
			// This sends the whole contents at once, carrying any pending spacing values with it.
			contentsRandomSpacing = !contentsRandomSpacing;
			sendContents();
			click();
			return true;
		}
		// The random-draw checkbox, sent with the rest of the contents.
		if (usable(Fold.CONTENTS, mouseY) && overCheckRow(rowY(Fold.CONTENTS, 1), mouseX, mouseY)) {
			contentsRandom = !contentsRandom;
			sendContents();
			click();
			return true;
		}
		// The frequencies button opens the weight overlay - only while there is something to weight.
		if (usable(Fold.CONTENTS, mouseY) && canEditWeights() && inside(mouseX, mouseY, customButtonX(),
				rowY(Fold.CONTENTS, 2), CUSTOM_BUTTON_WIDTH, BUTTON_HEIGHT)) {
			weightsOpen = true;
			weightScroll = 0;
			click();
			return true;
		}

		if (usable(Fold.GELS, mouseY)) {
			for (int row = 0; row < GEL_MENUS.length; row++) {
				if (inside(mouseX, mouseY, gelButtonX(), rowY(Fold.GELS, row), GEL_BUTTON_WIDTH, BUTTON_HEIGHT)) {
					menu = GEL_MENUS[row];
					click();
					return true;
				}
			}
		}

		return super.func_231044_a_(mouseX, mouseY, button);
	}

	/**
	 * The entity picker's mouse: a click outside closes it, the search field comes first,
	 * and a row click toggles that entity in the edited list.
	 */
	private boolean clickPicker(double mouseX, double mouseY, int button) {
		if (!inside(mouseX, mouseY, popupLeft(), popupTop(), popupRight() - popupLeft(),
				popupBottom() - popupTop())) {
			closePicker();
			return true;
		}
		// The search field gets the first chance at the click. Any other click inside the picker
		// takes its focus away.
		if (search.func_231044_a_(mouseX, mouseY, button))
			return true;
		search.func_146195_b(false);
		// Row clicks ignore the 5 px scrollbar column on the right and anything above the list.
		// Floor division gives the row, and the partial row below the last full one is rejected.
		if (button == 0 && mouseY >= listTop() && mouseX < popupRight() - 5) {
			int index = (int) ((mouseY - listTop()) / (double) POPUP_ROW);
			if (index < visibleRows() && scroll + index < shown.size()) {
				ResourceLocation id = shown.get(scroll + index).id;
				if (picker == PickerList.CONTENTS) {
					int at = contents.indexOf(id);
					if (at >= 0) {
						contents.remove(at);
						contentsWeights.remove(at);
					} else if (contents.size() < 64) {
						contents.add(id);
						contentsWeights.add(10);
					}
					sendContents();
				} else {
					boolean allowList = picker == PickerList.ALLOW;
					filter.setCustom(allowList, id, !filter.getCustom(allowList).contains(id));
					send();
				}
				click();
			}
		}
		return true;
	}

	/**
	 * The weight overlay's mouse: a click outside closes it and sends any changes, the reset
	 * button restores every weight, and a track click starts a drag.
	 */
	private boolean clickWeights(double mouseX, double mouseY, int button) {
		if (!inside(mouseX, mouseY, popupLeft(), popupTop(), popupRight() - popupLeft(),
				popupBottom() - popupTop())) {
			closeWeights();
			return true;
		}
		// Clicks other than the left button inside the overlay are swallowed without effect.
		if (button != 0)
			return true;
		if (inside(mouseX, mouseY, weightResetX(), weightResetY(), WEIGHT_RESET_WIDTH, BUTTON_HEIGHT)) {
			// Reset puts every weight back to 10 and sends at once.
			for (int index = 0; index < contentsWeights.size(); index++)
				contentsWeights.set(index, 10);
			sendContents();
			click();
			return true;
		}
		for (int row = 0; row < weightRows() && weightScroll + row < contents.size(); row++) {
			if (overWeightTrack(row, mouseX, mouseY)) {
				// The drag keeps the absolute list index, not the visible row. The wheel is held
				// still during a drag, so the row under the pointer cannot change.
				draggingWeight = weightScroll + row;
				dragWeight(mouseX);
				return true;
			}
		}
		return true;
	}

	private void dragWeight(double mouseX) {
		// A stale index, for example after the list shrank, is ignored rather than written.
		if (draggingWeight < 0 || draggingWeight >= contentsWeights.size())
			return;
		double fraction = (mouseX - weightTrackLeft()) / (double) (weightTrackRight() - weightTrackLeft());
		int weight = TubeContents.weightAt(fraction);
		// Only a real change marks the weights unsent, so a drag that ends where it began sends
		// nothing.
		if (contentsWeights.get(draggingWeight) != weight) {
			contentsWeights.set(draggingWeight, weight);
			weightsUnsent = true;
		}
	}

	private void closeWeights() {
		draggingWeight = -1;
		sendWeights();
		weightsOpen = false;
	}

	/** Sends changed weights, along with the rest of the contents. */
	private void sendWeights() {
		if (!weightsUnsent)
			return;
		sendContents(); // also clears the flag
		click();
	}

	/** The choice menu's mouse: a pick closes it, and so does any click outside. */
	private boolean clickStyleMenu(double mouseX, double mouseY, int button) {
		ChoiceMenu open = menu;
		if (!inside(mouseX, mouseY, popupLeft(), popupTop(), popupRight() - popupLeft(),
				styleMenuBottom() - popupTop())) {
			menu = null;
			return true;
		}
		if (button == 0 && mouseY >= styleMenuListTop()) {
			int index = (int) ((mouseY - styleMenuListTop()) / (double) POPUP_ROW);
			// Custom's row opens the colour picker instead of picking directly.
			if (open == ChoiceMenu.GEL_COLOUR && TubeGel.Colour.byIndex(index) == TubeGel.Colour.CUSTOM) {
				menu = null;
				openColourPicker();
				click();
				return true;
			}
			if (index < menuCount(open)) {
				// Re-picking the current entry closes the menu without sending.
				if (menuChosen(open) != index)
					choose(open, index);
				menu = null;
				click();
			}
		}
		return true;
	}

	/**
	 * The particle menus use their own menu index (menuCount, byMenuIndex, menuIndex). The others
	 * pair byIndex with ordinal() in menuChosen, so byIndex(i) has to be the constant at ordinal
	 * i, or the wrong row is drawn as picked.
	 */
	private static int menuCount(ChoiceMenu open) {
		switch (open) {
			case GEL_COLOUR: return TubeGel.Colour.values().length;
			case GEL_SHAPE: return TubeGel.Shape.values().length;
			case GEL_LOOK: return TubeGel.Look.values().length;
			case ACTIVATION: return TubeActivation.values().length;
			default: return TubeParticleStyle.menuCount();
		}
	}

	private static String menuLabel(ChoiceMenu open, int index) {
		switch (open) {
			case GEL_COLOUR: return "gel_colour." + TubeGel.Colour.byIndex(index).key();
			case GEL_SHAPE: return "gel_shape." + TubeGel.Shape.byIndex(index).key();
			case GEL_LOOK: return "gel_look." + TubeGel.Look.byIndex(index).key();
			case ACTIVATION: return "activation." + TubeActivation.byIndex(index).key();
			default: return "particle_style." + TubeParticleStyle.byMenuIndex(index).key();
		}
	}

	private int menuChosen(ChoiceMenu open) {
		switch (open) {
			case GEL_COLOUR: return gelColour.ordinal();
			case GEL_SHAPE: return gelShape.ordinal();
			case GEL_LOOK: return gelLook.ordinal();
			case ACTIVATION: return activation.ordinal();
			default: return particles(open == ChoiceMenu.EXHAUST_PARTICLES).menuIndex();
		}
	}

	private void choose(ChoiceMenu open, int index) {
		switch (open) {
			case GEL_COLOUR:
				gelColour = TubeGel.Colour.byIndex(index);
				sendGel();
				break;
			case GEL_SHAPE:
				gelShape = TubeGel.Shape.byIndex(index);
				sendGel();
				break;
			case GEL_LOOK:
				gelLook = TubeGel.Look.byIndex(index);
				sendGel();
				break;
			case ACTIVATION:
				activation = TubeActivation.byIndex(index);
				PortalmodModMod.PACKET_HANDLER.sendToServer(new VacuumActivationSetMessage(vent, activation));
				break;
			default:
				boolean exhaustEnd = open == ChoiceMenu.EXHAUST_PARTICLES;
				TubeParticleStyle style = TubeParticleStyle.byMenuIndex(index);
				if (exhaustEnd)
					exhaustParticles = style;
				else
					intakeParticles = style;
				PortalmodModMod.PACKET_HANDLER.sendToServer(new VacuumParticlesSetMessage(vent, exhaustEnd, style));
				break;
		}
	}

	/**
	 * The colour picker's mouse: a click outside cancels, the hex field keeps focus, the
	 * square and hue strip start a drag, and the buttons apply or cancel.
	 */
	private boolean clickColourPicker(double mouseX, double mouseY, int button) {
		if (!inside(mouseX, mouseY, popupLeft(), popupTop(), popupRight() - popupLeft(),
				colourPickerBottom() - popupTop())) {
			closeColourPicker(false);
			return true;
		}
		// The hex field sees every click inside the picker but is forced back to focus, so typing
		// still works after a click on the square or the strip.
		hexField.func_231044_a_(mouseX, mouseY, button);
		hexField.func_146195_b(true);
		if (button != 0)
			return true;
		// The square's and the strip's hit areas each reach PICK_REACH past their edges. The strip
		// starts 6 px right of the square, so with 3 px each the two areas meet exactly and never
		// overlap.
		if (inside(mouseX, mouseY, pickSquareX() - PICK_REACH, pickSquareY() - PICK_REACH,
				PICK_SQUARE + PICK_REACH * 2, PICK_SQUARE + PICK_REACH * 2)) {
			pickerDrag = PickerDrag.SQUARE;
			dragPicker(mouseX, mouseY);
		} else if (inside(mouseX, mouseY, pickHueX() - PICK_REACH, pickSquareY() - PICK_REACH,
				PICK_HUE_WIDTH + PICK_REACH * 2, PICK_SQUARE + PICK_REACH * 2)) {
			pickerDrag = PickerDrag.HUE;
			dragPicker(mouseX, mouseY);
		} else if (inside(mouseX, mouseY, pickButtonX(true), pickButtonY(), PICK_BUTTON_WIDTH,
				BUTTON_HEIGHT)) {
			click();
			closeColourPicker(true);
		} else if (inside(mouseX, mouseY, pickButtonX(false), pickButtonY(), PICK_BUTTON_WIDTH,
				BUTTON_HEIGHT)) {
			click();
			closeColourPicker(false);
		}
		return true;
	}

	/** Open the picker at the current custom colour, with the hex field focused. */
	private void openColourPicker() {
		colourPicker = true;
		// Opening on a grey custom colour puts the hue marker at the top of the strip (hue 0).
		setPick(gelCustomRgb, 0);
		writeHex(TubeGel.hex(pickRgb));
		hexField.func_146195_b(true);
		hexField.func_146202_e();
		func_231035_a_(hexField); // keystrokes reach the field right away
	}

	private void closeColourPicker(boolean apply) {
		if (apply) {
			gelColour = TubeGel.Colour.CUSTOM;
			// Done always makes the gel colour Custom, even if the pointer never moved.
			gelCustomRgb = pickRgb;
			sendGel();
		}
		colourPicker = false;
		pickerDrag = null;
		hexField.func_146195_b(false);
		func_231035_a_(null);
	}

	/** A square or strip drag - the picked colour follows the pointer, clamped to the grid. */
	private void dragPicker(double mouseX, double mouseY) {
		// Both axes are clamped to 0..1 across the 110 px grid. The hue strip shares the square's
		// vertical span, so for a hue drag only down is used: 0 at the top, 1 at the bottom. A
		// pointer 55 px below the square's top gives 55 / 109, about 0.505.
		double across = Math.max(0, Math.min(1, (mouseX - pickSquareX()) / (double) (PICK_SQUARE - 1)));
		double down = Math.max(0, Math.min(1, (mouseY - pickSquareY()) / (double) (PICK_SQUARE - 1)));
		if (pickerDrag == PickerDrag.SQUARE) {
			pickSaturation = across;
			pickValue = 1 - down;
		} else
			pickHue = down;
		pickRgb = TubeGel.hsvToRgb(pickHue, pickSaturation, pickValue);
		writeHex(TubeGel.hex(pickRgb));
	}

	/** Point the picker at a colour; hueIfGrey is the hue used when the colour has none. */
	private void setPick(int rgb, double hueIfGrey) {
		pickRgb = TubeGel.sanitiseRgb(rgb);
		double[] hsv = TubeGel.rgbToHsv(pickRgb, hueIfGrey);
		pickHue = hsv[0];
		pickSaturation = hsv[1];
		pickValue = hsv[2];
	}

	/** Write the picker's own text into the field - the responder tells the two writers apart. */
	private void writeHex(String text) {
		writingHex = true;
		hexField.func_146180_a(text);
		writingHex = false;
		hexField.func_146193_g(TubeGel.parseHex(text) < 0 ? COLOUR_BAD_HEX : COLOUR_TEXT_FIELD);
	}

	/** The player's typing: valid hex moves the picker, anything else turns the text red. */
	private void typedHex(String text) {
		// writeHex raises writingHex around its own write, so the picker's text is not parsed back
		// into the picker.
		if (writingHex)
			return; // the picker's own writing
		int rgb = TubeGel.parseHex(text);
		hexField.func_146193_g(rgb < 0 ? COLOUR_BAD_HEX : COLOUR_TEXT_FIELD);
		if (rgb >= 0)
			setPick(rgb, pickHue); // a grey keeps the current hue
	}

	private void openPicker(PickerList list) {
		picker = list;
		// Each open starts with an empty search, scrolled to the top.
		search.func_146180_a("");
		search.func_146195_b(true);
		func_231035_a_(search);
		scroll = 0;
		refilter();
	}

	private void closePicker() {
		picker = null;
		search.func_146195_b(false);
		func_231035_a_(null);
	}

	@Override
	public boolean func_231045_a_(double mouseX, double mouseY, int button, double dragX, double dragY) {
		// Only one drag is live at a time. The colour drag is checked first, then a weight, then a
		// slider.
		if (pickerDrag != null) {
			dragPicker(mouseX, mouseY);
			return true;
		}
		if (draggingWeight >= 0) {
			dragWeight(mouseX);
			return true;
		}
		if (dragging != null) {
			dragTo(mouseX);
			return true;
		}
		return super.func_231045_a_(mouseX, mouseY, button, dragX, dragY);
	}

	@Override
	public boolean func_231048_c_(double mouseX, double mouseY, int button) {
		if (pickerDrag != null) {
			// Ending a colour drag sends nothing. The colour is applied only by Done or Enter.
			pickerDrag = null;
			return true;
		}
		if (draggingWeight >= 0) {
			draggingWeight = -1;
			sendWeights();
			return true;
		}
		if (dragging != null) {
			// The drag state is cleared before sending, so a slider's sender never sees a drag
			// still in progress. The final else covers both reach sliders.
			Slider released = dragging;
			dragging = null;
			// Each slider sends its value on release, if it changed.
			if (released == Slider.SPEED)
				sendSpeed();
			else if (released == Slider.SPACING || released == Slider.SPACING_MIN || released == Slider.SPACING_MAX)
				sendSpacing();
			else if (released == Slider.ROLL_VIOLENCE)
				sendRollViolence();
			else if (released == Slider.TURRET_ROLL_VIOLENCE)
				sendTurretRollViolence();
			else if (released == Slider.GEL_AMOUNT)
				sendGelAmount();
			else if (released == Slider.INTAKE_PUFFS || released == Slider.EXHAUST_PUFFS)
				sendPuffs(released == Slider.EXHAUST_PUFFS);
			else
				sendReach(released == Slider.EXHAUST_REACH);
			return true;
		}
		return super.func_231048_c_(mouseX, mouseY, button);
	}

	/** Map the dragged x onto the slider's value; it is sent on release. */
	private void dragTo(double mouseX) {
		// The fraction is not clamped here. It falls outside 0..1 when the pointer leaves the
		// track, and each valueAt receives it as is.
		double fraction = (mouseX - sliderLeft()) / (double) (sliderRight() - sliderLeft());
		if (dragging == Slider.SPEED)
			speedPercent = TubeSpeed.valueAt(fraction);
		else if (dragging == Slider.INTAKE_REACH)
			intakeReach = TubeReach.valueAt(fraction);
		else if (dragging == Slider.EXHAUST_REACH)
			exhaustReach = TubeReach.valueAt(fraction);
		else if (dragging == Slider.INTAKE_PUFFS)
			intakePuffs = TubeReach.valueAt(fraction);
		else if (dragging == Slider.EXHAUST_PUFFS)
			exhaustPuffs = TubeReach.valueAt(fraction);
		else if (dragging == Slider.SPACING)
			contentsSpacing = TubeContents.valueAt(fraction);
		// The bounds cannot cross: dragging past the other one stops against it.
		else if (dragging == Slider.SPACING_MIN)
			contentsSpacingMin = Math.min(TubeContents.valueAt(fraction), contentsSpacingMax);
		else if (dragging == Slider.SPACING_MAX)
			contentsSpacingMax = Math.max(TubeContents.valueAt(fraction), contentsSpacingMin);
		else if (dragging == Slider.ROLL_VIOLENCE)
			rollViolence = TubeTumble.valueAt(fraction);
		else if (dragging == Slider.TURRET_ROLL_VIOLENCE)
			turretRollViolence = TubeTumble.valueAt(fraction);
		else if (dragging == Slider.GEL_AMOUNT)
			gelAmount = TubeGel.valueAt(fraction);
	}

	@Override
	public void func_231164_f_() {
		// Pending slider values, the weights and the gel amount are sent here if they differ from
		// what was last sent. Checkboxes and menu picks were already sent when clicked.
		dragging = null; // end any drag; everything unsent is sent below
		sendSpeed();
		sendReach(false);
		sendReach(true);
		sendPuffs(false);
		sendPuffs(true);
		sendSpacing();
		sendRollViolence();
		sendTurretRollViolence();
		draggingWeight = -1;
		sendWeights();
		sendGelAmount();
		super.func_231164_f_();
	}

	@Override
	public boolean func_231043_a_(double mouseX, double mouseY, double amount) {
		if (picker != null) {
			// Math.signum makes any wheel movement exactly one step: three rows in the entity
			// picker.
			scroll -= (int) Math.signum(amount) * 3;
			clampScroll();
			return true;
		}
		if (colourPicker)
			return true;
		if (weightsOpen) {
			// The list does not scroll while a weight is being dragged.
			if (draggingWeight < 0) {
				weightScroll -= (int) Math.signum(amount);
				clampWeightScroll();
			}
			return true;
		}
		// The wheel scrolls the page while the mouse is over the page panel.
		if (menu == null && section != null && inside(mouseX, mouseY, pageLeft(), top(), PAGE_WIDTH,
				PANEL_HEIGHT)) {
			pageScroll = layout(section).clampScroll(pageScroll - (int) Math.signum(amount) * SCROLL_STEP, VIEW_BOTTOM);
			return true;
		}
		return super.func_231043_a_(mouseX, mouseY, amount);
	}

	@Override
	public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
		// Every overlay swallows all keys, so Escape closes only the top overlay, not the whole
		// screen. In the colour picker, Enter applies and Escape cancels.
		if (colourPicker) {
			if (keyCode == GLFW.GLFW_KEY_ESCAPE)
				closeColourPicker(false);
			else if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER)
				closeColourPicker(true);
			else
				hexField.func_231046_a_(keyCode, scanCode, modifiers);
			return true;
		}
		if (weightsOpen) {
			if (keyCode == GLFW.GLFW_KEY_ESCAPE)
				closeWeights(); // closing sends any changes
			return true;
		}
		if (menu != null) {
			if (keyCode == GLFW.GLFW_KEY_ESCAPE)
				menu = null;
			return true;
		}
		if (picker != null) {
			if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
				closePicker();
				return true;
			}
			search.func_231046_a_(keyCode, scanCode, modifiers);
			return true;
		}
		return super.func_231046_a_(keyCode, scanCode, modifiers);
	}

	@Override
	public boolean func_231042_a_(char codePoint, int modifiers) {
		if (colourPicker)
			return hexField.func_231042_a_(codePoint, modifiers);
		if (picker != null)
			return search.func_231042_a_(codePoint, modifiers);
		return super.func_231042_a_(codePoint, modifiers);
	}

	@Override
	public void func_231023_e_() {
		// Both fields are null until the first widget setup.
		if (search != null)
			search.func_146178_a();
		if (hexField != null)
			hexField.func_146178_a();
	}

	@Override
	public boolean func_231177_au__() {
		return false;
	}

	/** The particle style for one end. */
	private TubeParticleStyle particles(boolean exhaustEnd) {
		return exhaustEnd ? exhaustParticles : intakeParticles;
	}

	/** Sends the whole filter. */
	private void send() {
		PortalmodModMod.PACKET_HANDLER.sendToServer(new VacuumFilterSetMessage(vent, filter.copy()));
	}

	/** Sends the speed only if it changed since the last send. */
	private void sendSpeed() {
		if (speedPercent == sentSpeedPercent)
			return;
		sentSpeedPercent = speedPercent;
		PortalmodModMod.PACKET_HANDLER.sendToServer(new VacuumSpeedSetMessage(vent, speedPercent));
		click();
	}

	/** The reach for one endpoint. */
	private int reach(boolean exhaustEnd) {
		return exhaustEnd ? exhaustReach : intakeReach;
	}

	/** Sends an endpoint's reach only if it changed since the last send. */
	private void sendReach(boolean exhaustEnd) {
		int halves = reach(exhaustEnd);
		if (halves == (exhaustEnd ? sentExhaustReach : sentIntakeReach))
			return;
		if (exhaustEnd)
			sentExhaustReach = halves;
		else
			sentIntakeReach = halves;
		PortalmodModMod.PACKET_HANDLER.sendToServer(
				new VacuumReachSetMessage(vent, false, exhaustEnd, halves));
		click();
	}

	/** The puff reach for one endpoint. */
	private int puffs(boolean exhaustEnd) {
		return exhaustEnd ? exhaustPuffs : intakePuffs;
	}

	/** Sends an endpoint's puff reach only if it changed - the Particles twin of {@link #sendReach}. */
	private void sendPuffs(boolean exhaustEnd) {
		int halves = puffs(exhaustEnd);
		if (halves == (exhaustEnd ? sentExhaustPuffs : sentIntakePuffs))
			return;
		if (exhaustEnd)
			sentExhaustPuffs = halves;
		else
			sentIntakePuffs = halves;
		PortalmodModMod.PACKET_HANDLER.sendToServer(
				new VacuumReachSetMessage(vent, true, exhaustEnd, halves));
		click();
	}

	/** Whether an entity is in the list the picker edits. */
	private boolean isPicked(PickerList list, ResourceLocation id) {
		return list == PickerList.CONTENTS ? contents.contains(id)
				: filter.getCustom(list == PickerList.ALLOW).contains(id);
	}

	/** Sends the whole contents configuration and marks it all as sent. */
	private void sendContents() {
		// Every spacing value is marked as sent and the weights flag is cleared, because this one
		// message carries all of them. A later release with no further change therefore sends
		// nothing.
		sentContentsSpacing = contentsSpacing;
		sentSpacingMin = contentsSpacingMin;
		sentSpacingMax = contentsSpacingMax;
		weightsUnsent = false;
		PortalmodModMod.PACKET_HANDLER.sendToServer(
				new VacuumContentsSetMessage(vent, contents, contentsWeights, contentsRandom, contentsSpacing,
						contentsRandomSpacing, contentsSpacingMin, contentsSpacingMax));
	}

	/** Sends the contents if any of the three spacing values changed. */
	private void sendSpacing() {
		if (contentsSpacing == sentContentsSpacing && contentsSpacingMin == sentSpacingMin
				&& contentsSpacingMax == sentSpacingMax)
			return;
		sendContents(); // one message carries the whole spacing state
		click();
	}

	/** Sends the cube-roll settings. */
	private void sendCubeRolling() {
		// Marking the violence as sent here means a checkbox toggle also covers any pending
		// violence change.
		sentRollViolence = rollViolence;
		PortalmodModMod.PACKET_HANDLER.sendToServer(
				new VacuumCubeRollingSetMessage(vent, cubeRolling, rollViolence));
	}

	/** Sends the cube-roll violence only if it changed. */
	private void sendRollViolence() {
		if (rollViolence == sentRollViolence)
			return;
		sendCubeRolling();
		click();
	}

	/** Sends the turret-roll settings. */
	private void sendTurretRolling() {
		sentTurretRollViolence = turretRollViolence;
		PortalmodModMod.PACKET_HANDLER.sendToServer(
				new VacuumTurretRollingSetMessage(vent, turretRolling, turretRollViolence));
	}

	/** Sends the turret-roll violence only if it changed. */
	private void sendTurretRollViolence() {
		if (turretRollViolence == sentTurretRollViolence)
			return;
		sendTurretRolling();
		click();
	}

	/** Sends the whole gel selection in one message. */
	private void sendGel() {
		// The gel message carries the amount too, so any gel send counts as sending it.
		sentGelAmount = gelAmount;
		PortalmodModMod.PACKET_HANDLER.sendToServer(new VacuumGelSetMessage(vent, gelColour, gelCustomRgb,
				gelShape, gelLook, gelAmount));
	}

	/** Sends the gel amount only if it changed. */
	private void sendGelAmount() {
		if (gelAmount == sentGelAmount)
			return;
		sendGel();
		click();
	}

	private void click() {
		// The sound is skipped while the screen has no client reference.
		if (field_230706_i_ != null)
			field_230706_i_.func_147118_V().func_147682_a(SimpleSound.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
	}

	private static boolean inside(double mouseX, double mouseY, int x, int y, int width, int height) {
		// The box is half-open, so its right and bottom edges are outside it. A hover point of -1
		// never falls inside a panel placed at non-negative coordinates.
		return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
	}

	private static String text(String key, Object... args) {
		return new TranslationTextComponent("gui.portalmod_mod.vacuum_tube." + key, args).getString();
	}
}
