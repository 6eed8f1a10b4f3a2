/*
 * Holds the display settings of one panel screen: the block shown, which face and part of it, a
 * quarter-turn rotation and the texture. It saves these to NBT under tag names with a caller-given
 * suffix appended. Setters return true only when something changed. Choosing a new block or
 * texture resets the part to the whole block, so a stale half or corner is never carried over.
 */
package net.mcreator.portalmodmod.block;

import net.minecraft.block.Block;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Everything a panel keeps per screen.
 *
 * Each read and write takes a {@code suffix}, so several screens can share one tag.
 */
public final class PanelScreen {
    private static final String BLOCK_TAG = "ScreenBlock";
    private static final String FACE_TAG = "ScreenFace";
    private static final String ROTATION_TAG = "ScreenRotation";
    private static final String TEXTURE_TAG = "ScreenTexture";
    private static final String CELL_TAG = "ScreenHalf";

    /**
     * Null means no block is shown; setBlock pairs a non-null block with CUSTOM and a null one
     * with the default texture.
     */
    private Block block = null;
    private PanelScreenFace face = PanelScreenFace.getDefault();
    private int rotation = 0;
    private PanelScreenTexture texture = PanelScreenTexture.getDefault();
    private PanelScreenCell cell = PanelScreenCell.getDefault();

    public Block getBlock() {
        return block;
    }

    public boolean setBlock(Block block) {
        PanelScreenTexture wanted = block == null ? PanelScreenTexture.getDefault() : PanelScreenTexture.CUSTOM;
        // Texture is compared too: if setTexture switched a screen showing stone to MESH, setBlock
        // with that same stone still returns true and restores CUSTOM.
        if (this.block == block && texture == wanted) {
            // Nothing changed.
            return false;
        }
        this.block = block;
        this.texture = wanted;
        // A new block starts whole.
        this.cell = PanelScreenCell.getDefault();
        return true;
    }

    public PanelScreenTexture getTexture() {
        return texture;
    }

    public boolean setTexture(PanelScreenTexture texture) {
        // CUSTOM is refused here because it is reached only through setBlock; the block field is
        // left as it is.
        if (texture == null || texture.isCustom() || this.texture == texture) {
            return false;
        }
        this.texture = texture;
        // A new texture starts whole.
        this.cell = PanelScreenCell.getDefault();
        return true;
    }

    public PanelScreenCell getCell() {
        return cell;
    }

    public boolean setCell(PanelScreenCell cell) {
        if (cell == null || this.cell == cell) {
            return false;
        }
        this.cell = cell;
        return true;
    }

    public PanelScreenFace getFace() {
        return face;
    }

    public PanelScreenFace cycleFace() {
        face = face.next();
        return face;
    }

    /** Quarter turns of the displayed block. */
    public int getRotation() {
        return rotation;
    }

    public int rotate() {
        // The mask keeps the count in 0..3, so from 3 it wraps: (3 + 1) & 3 = 0.
        rotation = (rotation + 1) & 3;
        return rotation;
    }

    public boolean isBlank() {
        return texture == PanelScreenTexture.BLANK;
    }

    /**
     * With suffix "0" the keys become ScreenBlock0, ScreenFace0 and so on, which lets one tag hold
     * several screens.
     */
    void read(CompoundNBT nbt, String suffix) {
        block = nbt.func_74764_b(BLOCK_TAG + suffix)
                ? ForgeRegistries.BLOCKS.getValue(new ResourceLocation(nbt.func_74779_i(BLOCK_TAG + suffix)))
                : null;
        face = PanelScreenFace.byKey(nbt.func_74779_i(FACE_TAG + suffix));
        // The mask also pulls an out-of-range saved rotation back into 0..3.
        rotation = nbt.func_74762_e(ROTATION_TAG + suffix) & 3;
        // A saved texture wins; without one, a block means CUSTOM and no block the default.
        texture = nbt.func_74764_b(TEXTURE_TAG + suffix)
                ? PanelScreenTexture.byKey(nbt.func_74779_i(TEXTURE_TAG + suffix))
                : block == null ? PanelScreenTexture.getDefault() : PanelScreenTexture.CUSTOM;
        // An absent cell degrades to a whole block.
        cell = PanelScreenCell.byKey(nbt.func_74779_i(CELL_TAG + suffix));
    }

    /**
     * Rotation 0 and the whole-block cell are not written. Read gets them back as 0 and NONE,
     * since a missing int reads as 0 and a missing cell key falls back to the default.
     */
    void write(CompoundNBT nbt, String suffix) {
        if (block != null && block.getRegistryName() != null) {
            nbt.func_74778_a(BLOCK_TAG + suffix, block.getRegistryName().toString());
        }
        nbt.func_74778_a(FACE_TAG + suffix, face.getKey());
        if (rotation != 0) {
            nbt.func_74768_a(ROTATION_TAG + suffix, rotation);
        }
        nbt.func_74778_a(TEXTURE_TAG + suffix, texture.getKey());
        if (cell.isPart()) {
            nbt.func_74778_a(CELL_TAG + suffix, cell.getKey());
        }
    }
}
