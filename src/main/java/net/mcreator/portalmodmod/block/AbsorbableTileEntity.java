package net.mcreator.portalmodmod.block;

import java.util.Arrays;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.mcreator.portalmodmod.init.PortalmodModModBlockEntities;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.data.IModelData;
import net.minecraftforge.client.model.data.ModelDataMap;
import net.minecraftforge.client.model.data.ModelProperty;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Covering being worn: which ordinary block it shows, which of its {@link PanelScreenFace display mode}
 * it is, and — once anything has been painted onto a single side — a block for each side.
 */
public class AbsorbableTileEntity extends TileEntity {
	/**
	 * These strings are the saved keys. Renaming one makes existing saves lose that field.
	 */
	private static final String BLOCK_TAG = "AbsorbedBlock";
	private static final String FACE_TAG = "AbsorbedFace";
	private static final String PICTURE_TAG = "AbsorbedPicture";
	private static final String CELL_TAG = "AbsorbedCell";
	/** Whether the covering was placed whole. */
	private static final String UNIFIED_TAG = "PlacedWhole";
	private static final String FACES_TAG = "AbsorbedSides";
	private static final String ROTATION_TAG = "AbsorbedRotation";
	private static final String PLATFORM_BACK_TAG = "PlatformBack";
	private static final String PLATFORM_RIM_TAG = "PlatformRim";

	/** The paint built from the absorbed block, or {@code null} while nothing is absorbed. */
	public static final ModelProperty<Paint> PAINT = new ModelProperty<>();
	/** The per-side paint, present only once a single side has been painted apart. */
	public static final ModelProperty<FacePaint> FACE_PAINT = new ModelProperty<>();
	/** The platform back style. */
	public static final ModelProperty<PlatformBack> PLATFORM_BACK = new ModelProperty<>();
	/** The platform rim style. */
	public static final ModelProperty<PlatformRim> PLATFORM_RIM = new ModelProperty<>();

	/**
	 * What is showing, or {@code null} for nothing. While {@link #faces} is {@code null} it's the block
	 * showing on every side.
	 */
	private Block absorbed = null;
	/**
	 * One block per side, only once anything has been painted onto a single side. Indexed by
	 * {@link Direction#ordinal()}; {@code null} while every side shows {@link #absorbed}.
	 */
	@Nullable
	private Block[] faces = null;
	/** Which display of the block is being shown. */
	private PanelScreenFace face = PanelScreenFace.getDefault();
	/** Quarter turns ({@code 0..3}) every face of this block is shown at. */
	private int rotation = 0;
	/**
	 * These two defaults, rotation 0 and unified false are only written to the tag when they
	 * differ from them.
	 */
	private PlatformBack platformBack = PlatformBack.LUNECAST;
	private PlatformRim platformRim = PlatformRim.PLAIN;
	private AbsorbablePicture picture = AbsorbablePicture.getDefault();
	private PanelScreenCell cell = PanelScreenCell.getDefault();
	/** Whether the covering was placed whole — see {@link #isUnified}. */
	private boolean unified = false;
	/** Cached so the model renderer always gets the same object back for unchanged data. */
	private Paint paint = null;
	/** Cached like {@link #paint}, and for the same reason. */
	private FacePaint facePaint = null;

	public AbsorbableTileEntity() {
		super(PortalmodModModBlockEntities.ABSORBABLE_COVERING.get());
	}

	/** The block shown on every side, or {@code null} for nothing. */
	@Nullable
	public Block getAbsorbed() {
		return absorbed;
	}

	/** Which of the block's displays this is wearing. */
	public PanelScreenFace getFace() {
		return face;
	}

	public AbsorbablePicture getPicture() {
		return picture;
	}

	public PanelScreenCell getCell() {
		return cell;
	}

	/** {@code 0..3} quarter turns — see {@link #rotate}. */
	public int getRotation() {
		return rotation;
	}

	public PlatformBack getPlatformBack() {
		return platformBack;
	}

	public PlatformRim getPlatformRim() {
		return platformRim;
	}

	public boolean isUnified() {
		return unified;
	}

	public void setUnified(boolean placedWhole) {
		// This only marks the data for saving. Unlike the other setters it sends no block update
		// to clients.
		if (unified == placedWhole) return;
		unified = placedWhole;
		func_70296_d();
	}

	/** The block showing on the given side — unlike {@link #getAbsorbed()}, may differ around the block. */
	@Nullable
	public Block getAbsorbed(Direction side) {
		// Indexed by ordinal, so a split array always has one slot per Direction, six in all.
		return faces == null ? absorbed : faces[side.ordinal()];
	}

	/** Whether anything at all is painted on. */
	public boolean isWearing() {
		if (absorbed != null) return true;
		// Without a per-side split, a null absorbed means nothing is worn anywhere.
		if (faces == null) return false;
		for (Block worn : faces) if (worn != null) return true;
		return false;
	}

	/**
	 * A copy of every side's block.
	 *
	 * @return {@code null} while no side has been painted apart
	 */
	@Nullable
	public Block[] getFaces() {
		// A copy, because paintFace edits the live array in place.
		return faces == null ? null : faces.clone();
	}

	/**
	 * Shows the given block on every side, dropping any per-side paint.
	 *
	 * @return whether anything changed
	 */
	public boolean setAbsorbed(@Nullable Block block) {
		// If this block already shows on every side, nothing is saved and no update is sent.
		if (absorbed == block && faces == null) return false;
		absorbed = block;
		faces = null;
		sync();
		return true;
	}

	/**
	 * Paints a single side. If every side ends up the same block the per-side paint folds away again.
	 *
	 * @return whether anything changed
	 */
	public boolean paintFace(Direction side, @Nullable Block block) {
		// On the first split, repainting a side with the whole block's own block changes nothing.
		// Otherwise every side starts as the whole block before the one side is changed.
		if (faces == null) {
			if (absorbed == block) return false;
			faces = new Block[Direction.values().length];
			Arrays.fill(faces, absorbed);
		} else if (faces[side.ordinal()] == block) {
			return false;
		}
		faces[side.ordinal()] = block;
		// For example, all oak, then north painted stone, splits the block. Painting north oak
		// again makes all six agree, so it folds back to oak with faces null.
		collapse();
		sync();
		return true;
	}

	/**
	 * Folds a per-side paint back to a single block while every side agrees.
	 */
	private void collapse() {
		if (faces == null) return;
		// Compared by identity, since registered blocks are single instances.
		for (Block worn : faces) if (worn != faces[0]) return;
		absorbed = faces[0];
		faces = null;
	}

	/** Switches to the next display. */
	public PanelScreenFace cycleFace() {
		face = face.next();
		sync();
		return face;
	}

	/**
	 * Turns every face of this block a quarter further.
	 *
	 * @return the rotation turned to
	 */
	public int rotate() {
		// Masking wraps the turn: 3 + 1 = 4, and 4 & 3 = 0.
		rotation = (rotation + 1) & 3;
		sync();
		return rotation;
	}

	public PlatformBack cyclePlatformBack() {
		platformBack = platformBack.next();
		sync();
		return platformBack;
	}

	public PlatformRim cyclePlatformRim() {
		platformRim = platformRim.next();
		sync();
		return platformRim;
	}

	public AbsorbablePicture cyclePicture(boolean canSplit) {
		picture = picture.next(canSplit);
		sync();
		return picture;
	}

	/**
	 * Swaps the cell this block is wrapped in.
	 *
	 * @return whether anything changed
	 */
	public boolean setCell(PanelScreenCell wearing) {
		if (cell == wearing) return false;
		cell = wearing;
		sync();
		return true;
	}

	/**
	 * Carries another covering's paint — what is showing, the display it is set in, and its per-side blocks.
	 */
	public void copyPaintFrom(@Nullable Block block, PanelScreenFace wearing, @Nullable Block[] sides) {
		// Arrays.equals treats two nulls as equal, so copying an unsplit paint onto an unsplit
		// covering with the same block and display is a no-op.
		if (absorbed == block && face == wearing && Arrays.equals(faces, sides)) return;
		absorbed = block;
		face = wearing;
		// Copied so two coverings never share one array that paintFace would edit in place.
		faces = sides == null ? null : sides.clone();
		sync();
	}

	/**
	 * Carries another covering's paint, picture, cell and rotation.
	 */
	public void copyFrom(AbsorbableTileEntity other) {
		absorbed = other.absorbed;
		// Copied for the same reason as in copyPaintFrom.
		faces = other.faces == null ? null : other.faces.clone();
		face = other.face;
		picture = other.picture;
		cell = other.cell;
		rotation = other.rotation;
		sync();
	}

	private void sync() {
		// Marks the data for saving, then sends a block update with the state unchanged, so
		// clients receive the update packet and redraw.
		func_70296_d();
		if (field_145850_b != null) {
			BlockState state = func_195044_w();
			field_145850_b.func_184138_a(field_174879_c, state, state, Constants.BlockFlags.DEFAULT);
		}
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT tag) {
		super.func_230337_a_(state, tag);

		// A missing key leaves nothing absorbed.
		absorbed = tag.func_74764_b(BLOCK_TAG) ? ForgeRegistries.BLOCKS.getValue(new ResourceLocation(tag.func_74779_i(BLOCK_TAG))) : null;
		face = PanelScreenFace.byKey(tag.func_74779_i(FACE_TAG));
		picture = AbsorbablePicture.byKey(tag.func_74779_i(PICTURE_TAG));
		cell = PanelScreenCell.byKey(tag.func_74779_i(CELL_TAG));
		// Masked like rotate, so a saved 5 reads as 1. A missing key reads as 0.
		rotation = tag.func_74762_e(ROTATION_TAG) & 3;
		platformBack = PlatformBack.byKey(tag.func_74779_i(PLATFORM_BACK_TAG));
		platformRim = PlatformRim.byKey(tag.func_74779_i(PLATFORM_RIM_TAG));
		unified = tag.func_74767_n(UNIFIED_TAG);
		// Always reread, so a tag with no per-side list drops any split held before.
		faces = readFaces(tag);
	}

	/**
	 * Reads the per-side blocks; {@code null} unless exactly one entry per direction was saved. Empty
	 * entries stand for a side showing nothing.
	 */
	@Nullable
	private static Block[] readFaces(CompoundNBT tag) {
		Direction[] sides = Direction.values();
		ListNBT saved = tag.func_150295_c(FACES_TAG, Constants.NBT.TAG_STRING);
		// A missing or wrongly typed list comes back empty. A list of the wrong length is dropped
		// rather than indexed out of line.
		if (saved.size() != sides.length) return null;
		Block[] worn = new Block[sides.length];
		for (int side = 0; side < sides.length; ++side) {
			String name = saved.func_150307_f(side);
			// An empty entry is how func_189515_b writes a side that shows nothing.
			worn[side] = name.isEmpty() ? null : ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name));
		}
		return worn;
	}

	@Override
	public CompoundNBT func_189515_b(CompoundNBT tag) {
		super.func_189515_b(tag);
		// Nothing is written while nothing is absorbed, and reading turns the missing key back
		// into null.
		if (absorbed != null && absorbed.getRegistryName() != null) {
			tag.func_74778_a(BLOCK_TAG, absorbed.getRegistryName().toString());
		}
		tag.func_74778_a(FACE_TAG, face.getKey());
		tag.func_74778_a(PICTURE_TAG, picture.getKey());
		tag.func_74778_a(CELL_TAG, cell.getKey());
		// Defaults are left out. A missing int or boolean reads back as 0 or false.
		if (rotation != 0) tag.func_74768_a(ROTATION_TAG, rotation);
		if (platformBack != PlatformBack.LUNECAST) tag.func_74778_a(PLATFORM_BACK_TAG, platformBack.getKey());
		if (platformRim != PlatformRim.PLAIN) tag.func_74778_a(PLATFORM_RIM_TAG, platformRim.getString());
		if (unified) tag.func_74757_a(UNIFIED_TAG, true);
		if (faces != null) {
			ListNBT sides = new ListNBT();
			for (Block worn : faces) {
				ResourceLocation name = worn == null ? null : worn.getRegistryName();
				// A null side still gets an entry, so the list keeps one entry per direction and
				// the indices line up.
				sides.add(StringNBT.func_229705_a_(name == null ? "" : name.toString()));
			}
			tag.func_218657_a(FACES_TAG, sides);
		}
		return tag;
	}

	@Override
	public CompoundNBT func_189517_E_() {
		// The update tag is the full saved data, so the client sees every field.
		return func_189515_b(new CompoundNBT());
	}

	@Nullable
	@Override
	public SUpdateTileEntityPacket func_189518_D_() {
		// Built for the block update that sync sends. The client applies it in onDataPacket.
		return new SUpdateTileEntityPacket(field_174879_c, 1, func_189517_E_());
	}

	@Override
	public void onLoad() {
		super.onLoad();

		// Model data only matters on the client, where rendering happens.
		if (field_145850_b != null && field_145850_b.field_72995_K) {
			requestModelDataUpdate();
		}
	}

	/**
	 * Triggered when receiving the update packet on the client.
	 * Gives us the opportunity to update the clientside model data, which in turn will trigger a model update.
	 */
	@Override
	public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket pkt) {
		// Read first, so the model data request and the redraw below use the new fields.
		func_230337_a_(func_195044_w(), pkt.func_148857_g());

		requestModelDataUpdate();

		if (field_145850_b != null) {
			BlockState state = func_195044_w();
			field_145850_b.func_184138_a(field_174879_c, state, state, Constants.BlockFlags.DEFAULT);
		}
	}

	/**
	 * Only returns a paint if a block is absorbed, otherwise the block will render as normal.
	 */
	@Nullable
	public Paint getPaint() {
		if (absorbed == null) return null;

		// The picture can depend on the block state, so it is worked out on every call rather than
		// cached.
		AbsorbablePicture wearing = wornPicture();
		Paint current = paint;
		// A new Paint is made only when a field differs. Otherwise the same object comes back,
		// keeping the model's cache key stable.
		if (current == null || current.getBlock() != absorbed || current.getFace() != face
				|| current.getPicture() != wearing || current.getCell() != cell || current.getRotation() != rotation) {
			current = new Paint(absorbed, face, wearing, cell, rotation);
			paint = current;
		}
		return current;
	}

	/**
	 * The paint on one side, falling back to the whole block's where
	 * no side has been painted apart.
	 */
	@Nullable
	public Paint getPaint(Direction side) {
		FacePaint split = getFacePaint();
		return split == null ? getPaint() : split.get(side);
	}

	/**
	 * Every side's {@link Paint}, or {@code null} while no side has been painted apart.
	 */
	@Nullable
	public FacePaint getFacePaint() {
		Block[] worn = faces;
		if (worn == null) return null;

		AbsorbablePicture wearing = wornPicture();
		FacePaint current = facePaint;
		if (current == null || !current.matches(worn, face, wearing, cell, rotation)) {
			Paint[] paints = new Paint[worn.length];
			for (int side = 0; side < worn.length; ++side) {
				// A side showing nothing gets no paint.
				paints[side] = worn[side] == null ? null : new Paint(worn[side], face, wearing, cell, rotation);
			}
			// The array is cloned because paintFace edits faces in place. A shared array would
			// make matches compare the cache with itself, so it would never see a change.
			current = new FacePaint(worn.clone(), paints);
			facePaint = current;
		}
		return current;
	}

	/**
	 * The picture as the covering block reads it for its current state, or the stored one for any other block.
	 */
	private AbsorbablePicture wornPicture() {
		BlockState state = func_195044_w();
		// Only an absorbable block can read the picture from its state.
		return state.func_177230_c() instanceof AbsorbableBlock ? ((AbsorbableBlock) state.func_177230_c()).wornPicture(state, picture) : picture;
	}

	@Override
	@Nonnull
	public IModelData getModelData(){
		return new ModelDataMap.Builder()
				.withInitial(PAINT, getPaint())
				.withInitial(FACE_PAINT, getFacePaint())
				.withInitial(PLATFORM_BACK, platformBack)
				.withInitial(PLATFORM_RIM, platformRim)
				.build();
	}

	/**
	 * Immutable so that it can be sent as modeldata, and cacheable since the model uses it as a key.
	 * Equals/hashCode are needed so that the model knows when it changed.
	 */
	public static final class Paint {
		private final Block block;
		private final PanelScreenFace face;
		private final AbsorbablePicture picture;
		private final PanelScreenCell cell;
		private final int rotation;

		Paint(Block block, PanelScreenFace face, AbsorbablePicture picture, PanelScreenCell cell, int rotation) {
			this.block = block;
			this.face = face;
			this.picture = picture;
			this.cell = cell;
			this.rotation = rotation;
		}

		/** {@code 0..3} quarter turns. */
		public int getRotation() {
			return rotation;
		}

		/** The same paint without any rotation. */
		public Paint unturned() {
			// Returns itself when already unturned, so no new object is made.
			return rotation == 0 ? this : new Paint(block, face, picture, cell, 0);
		}

		public Block getBlock() {
			return block;
		}

		public PanelScreenFace getFace() {
			return face;
		}

		/**
		 * The picture as the block reads it (see {@link AbsorbableTileEntity#wornPicture}), hence possibly
		 * not the one stored on the block entity.
		 */
		public AbsorbablePicture getPicture() {
			return picture;
		}

		public PanelScreenCell getCell() {
			return cell;
		}

		/**
		 * The cell to show for the given sheet cell: this paint's own cell when there is none, otherwise the
		 * picture's piece of it.
		 */
		public PanelScreenCell pieceOf(PanelScreenCell sheetCell) {
			return sheetCell == PanelScreenCell.NONE ? cell : picture.pieceOf(sheetCell);
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) return true;
			if (!(other instanceof Paint)) return false;
			Paint paint = (Paint) other;
			// Compared by identity, as in the cache checks. hashCode mixes the same five fields,
			// so equal paints hash alike.
			return block == paint.block && face == paint.face && picture == paint.picture && cell == paint.cell && rotation == paint.rotation;
		}

		@Override
		public int hashCode() {
			return ((((block.hashCode() * 31 + face.hashCode()) * 31 + picture.hashCode()) * 31 + cell.hashCode()) * 31 + rotation);
		}
	}

	/**
	 * Every side's {@link Paint} at once, for a block whose sides have been painted apart. Immutable and
	 * cached like {@link Paint}.
	 */
	public static final class FacePaint {
		private final Block[] worn;
		private final Paint[] paints;

		FacePaint(Block[] worn, Paint[] paints) {
			this.worn = worn;
			this.paints = paints;
		}

		/** The paint on the given side, or {@code null} where nothing wears there. */
		@Nullable
		public Paint get(Direction side) {
			return paints[side.ordinal()];
		}

		boolean matches(Block[] sides, PanelScreenFace face, AbsorbablePicture picture, PanelScreenCell cell, int rotation) {
			// The sides must match first. Then every existing paint must still carry the current
			// settings. Sides without a paint have nothing to compare.
			if (!Arrays.equals(worn, sides)) return false;
			for (Paint paint : paints) {
				if (paint != null && (paint.getFace() != face || paint.getPicture() != picture || paint.getCell() != cell || paint.getRotation() != rotation)) {
					return false;
				}
			}
			return true;
		}
	}
}
