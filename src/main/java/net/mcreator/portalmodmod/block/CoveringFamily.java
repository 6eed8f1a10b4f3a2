/*
 * Maps each covering family and piece to its registered block, and back. blockFor joins the family
 * prefix to each piece suffix and looks the names up in the Forge block registry. index runs every
 * family and piece through blockFor to fill the reverse maps behind familyOf and pieceOf. Until
 * every block is found, nothing is cached and each call looks everything up again.
 */
package net.mcreator.portalmodmod.block;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public enum CoveringFamily {
	LUNECAST("lunecast_covering", true), BLACKPLATE("blackplate_covering", true), ABSORBABLE("absorbable_covering",
			false);

	private static final CoveringFamily[] VALUES = values();
	private static volatile Map<Block, CoveringFamily> FAMILIES;
	private static volatile Map<Block, CoveringPiece> PIECES;

	private final String prefix;
	private final boolean ownMaterial;
	private volatile Block[] blocks;

	CoveringFamily(String prefix, boolean ownMaterial) {
		this.prefix = prefix;
		this.ownMaterial = ownMaterial;
	}

	/**
	 * Whether the family's blocks have their own material rather than taking it from an absorbed block.
	 */
	public boolean hasOwnMaterial() {
		return this.ownMaterial;
	}

	@Nullable
	public Block blockFor(CoveringPiece piece) {
		Block[] cached = this.blocks;
		if (cached == null) {
			cached = new Block[CoveringPiece.VALUES.length];
			boolean whole = true;
			for (CoveringPiece each : CoveringPiece.VALUES) {
				// Names join the prefix and the suffix: blackplate_covering plus _corner_3 gives
				// blackplate_covering_corner_3.
				cached[each.ordinal()] = lookUp(this.prefix + each.getSuffix());
				whole &= cached[each.ordinal()] != null;
			}
			if (whole)
				// Cache only once every piece of the family is registered; otherwise look up again next time.
				this.blocks = cached;
		}
		return cached[piece.ordinal()];
	}

	@Nullable
	public static CoveringFamily familyOf(Block block) {
		index();
		Map<Block, CoveringFamily> families = FAMILIES;
		return families == null ? null : families.get(block);
	}

	@Nullable
	public static CoveringPiece pieceOf(Block block) {
		index();
		Map<Block, CoveringPiece> pieces = PIECES;
		return pieces == null ? null : pieces.get(block);
	}

	private static void index() {
		if (FAMILIES != null)
			return;
		// Build into locals and publish only once every piece of every family has been found.
		Map<Block, CoveringFamily> families = new HashMap<>();
		Map<Block, CoveringPiece> pieces = new HashMap<>();
		for (CoveringFamily family : VALUES) {
			for (CoveringPiece piece : CoveringPiece.VALUES) {
				Block block = family.blockFor(piece);
				if (block != null) {
					families.put(block, family);
					pieces.put(block, piece);
				}
			}
			// A family may also have a block named "<prefix>_2", such as lunecast_covering_2,
			// which is indexed as a FULL piece.
			Block second = lookUp(family.prefix + "_2");
			if (second != null) {
				families.put(second, family);
				pieces.put(second, CoveringPiece.FULL);
			}
		}
		// Three families times fifteen pieces gives 45. With fewer mapped blocks nothing is
		// published, and the next call indexes again.
		if (pieces.size() < VALUES.length * CoveringPiece.VALUES.length)
			return;
		PIECES = pieces;
		// FAMILIES is written last because index tests it, so once FAMILIES is seen, PIECES is
		// already set.
		FAMILIES = families;
	}

	@Nullable
	private static Block lookUp(String name) {
		return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("portalmod_mod", name));
	}
}
