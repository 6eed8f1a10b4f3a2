/*
 * Decides whether to turn a machine-top block at (x, y, z) into its powered form. It first checks
 * the five neighbours of the block under it: (x, y-1, z±1), (x±1, y-1, z) and (x, y-2, z). If any
 * of them is one of a fixed set of vanilla blocks or belongs to the "minecraft:buttons" tag,
 * nothing happens. Otherwise, when (x, y, z) holds one of six machine-top blocks, that block is
 * replaced by its paired powered block, keeping every state property the two share by name. The
 * method keeps no state of its own, so each call acts only on what the world holds at that moment.
 */
package net.mcreator.portalmodmod.procedures;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.state.Property;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ITag;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

/**
 * Holds a single static entry point and no fields, so callers never create an instance.
 */
public class ClickProcedure {
	/**
	 * Returns nothing; the world is the only output. The method changes nothing when any neighbour
	 * check fails or when (x, y, z) holds none of the six machine tops. Each offset is added to
	 * the double coordinates before the BlockPos is built, so every check reads a block relative
	 * to the same origin.
	 */
	public static void execute(IWorld world, double x, double y, double z) {
		// The && chain short-circuits on the first neighbour that holds an excluded block, and the
		// method then returns. Positions are checked in this order: z+1, z-1, x+1, x-1, then y-2.
		// Comparisons test Block identity, so an excluded block matches whatever its facing or
		// other state. Example: a button at (x-1, y-1, z) lets every z+1, z-1 and x+1 test pass,
		// then fails the x-1 tag test, and the top block stays unpowered.
		if (world.func_180495_p(new BlockPos(x, y - 1, z + 1)).func_177230_c() != Blocks.field_150488_af
				&& world.func_180495_p(new BlockPos(x, y - 1, z + 1)).func_177230_c() != Blocks.field_196633_cV
				&& world.func_180495_p(new BlockPos(x, y - 1, z + 1)).func_177230_c() != Blocks.field_196633_cV
				&& world.func_180495_p(new BlockPos(x, y - 1, z + 1)).func_177230_c() != Blocks.field_150429_aA
				&& world.func_180495_p(new BlockPos(x, y - 1, z + 1)).func_177230_c() != Blocks.field_196762_fd
				&& world.func_180495_p(new BlockPos(x, y - 1, z + 1)).func_177230_c() != Blocks.field_196762_fd
				&& world.func_180495_p(new BlockPos(x, y - 1, z + 1)).func_177230_c() != Blocks.field_190976_dk
				&& world.func_180495_p(new BlockPos(x, y - 1, z + 1)).func_177230_c() != Blocks.field_150453_bW
				&& world.func_180495_p(new BlockPos(x, y - 1, z + 1)).func_177230_c() != Blocks.field_150451_bX
				&& world.func_180495_p(new BlockPos(x, y - 1, z + 1)).func_177230_c() != Blocks.field_150479_bC
				&& world.func_180495_p(new BlockPos(x, y - 1, z + 1)).func_177230_c() != Blocks.field_196677_cy
				&& world.func_180495_p(new BlockPos(x, y - 1, z + 1)).func_177230_c() != Blocks.field_150429_aA
				&& world.func_180495_p(new BlockPos(x, y - 1, z + 1)).func_177230_c() != Blocks.field_150319_E
				&& world.func_180495_p(new BlockPos(x, y - 1, z + 1)).func_177230_c() != new Object() {
					// Returns the block at this position when it is a member of the named tag,
					// else null, so every member of the tag is excluded on every call.
					public Block getTaggedBlock(ResourceLocation name) {
						// The tag is looked up by name from the block tag collection on every call
						// rather than cached, so it reflects whatever tag data is loaded at the
						// time.
						ITag<Block> _tag = BlockTags.func_199896_a().func_241834_b(name);
						// An empty or unknown tag has no members, so null is compared in that case.
						Block _blk = world.func_180495_p(new BlockPos(x, y - 1, z + 1)).func_177230_c();
						// When the block is in the tag, it is returned as itself, so the outer !=
						// compares a block with the same instance and yields false. Otherwise null
						// comes back, and a block read from the world is never == null, so the
						// outer test passes.
						return _tag.func_230235_a_(_blk) ? _blk : null;
					}
				}.getTaggedBlock(new ResourceLocation("minecraft:buttons"))
				&& world.func_180495_p(new BlockPos(x, y - 1, z + 1)).func_177230_c() != Blocks.field_150442_at
				&& world.func_180495_p(new BlockPos(x, y - 1, z - 1)).func_177230_c() != Blocks.field_150488_af
				&& world.func_180495_p(new BlockPos(x, y - 1, z - 1)).func_177230_c() != Blocks.field_196633_cV
				&& world.func_180495_p(new BlockPos(x, y - 1, z - 1)).func_177230_c() != Blocks.field_196633_cV
				&& world.func_180495_p(new BlockPos(x, y - 1, z - 1)).func_177230_c() != Blocks.field_150429_aA
				&& world.func_180495_p(new BlockPos(x, y - 1, z - 1)).func_177230_c() != Blocks.field_196762_fd
				&& world.func_180495_p(new BlockPos(x, y - 1, z - 1)).func_177230_c() != Blocks.field_196762_fd
				&& world.func_180495_p(new BlockPos(x, y - 1, z - 1)).func_177230_c() != Blocks.field_190976_dk
				&& world.func_180495_p(new BlockPos(x, y - 1, z - 1)).func_177230_c() != Blocks.field_150453_bW
				&& world.func_180495_p(new BlockPos(x, y - 1, z - 1)).func_177230_c() != Blocks.field_150451_bX
				&& world.func_180495_p(new BlockPos(x, y - 1, z - 1)).func_177230_c() != Blocks.field_150479_bC
				&& world.func_180495_p(new BlockPos(x, y - 1, z - 1)).func_177230_c() != Blocks.field_196677_cy
				&& world.func_180495_p(new BlockPos(x, y - 1, z - 1)).func_177230_c() != Blocks.field_150429_aA
				&& world.func_180495_p(new BlockPos(x, y - 1, z - 1)).func_177230_c() != Blocks.field_150319_E
				&& world.func_180495_p(new BlockPos(x, y - 1, z - 1)).func_177230_c() != new Object() {
					// Same tag check as above, made again for the (x, y-1, z-1) position.
					public Block getTaggedBlock(ResourceLocation name) {
						ITag<Block> _tag = BlockTags.func_199896_a().func_241834_b(name);
						// This read must use the same offset as the plain comparisons around it.
						// Only the z offset differs from the first copy.
						Block _blk = world.func_180495_p(new BlockPos(x, y - 1, z - 1)).func_177230_c();
						return _tag.func_230235_a_(_blk) ? _blk : null;
					}
				}.getTaggedBlock(new ResourceLocation("minecraft:buttons"))
				&& world.func_180495_p(new BlockPos(x, y - 1, z - 1)).func_177230_c() != Blocks.field_150442_at
				&& world.func_180495_p(new BlockPos(x + 1, y - 1, z)).func_177230_c() != Blocks.field_150488_af
				&& world.func_180495_p(new BlockPos(x + 1, y - 1, z)).func_177230_c() != Blocks.field_196633_cV
				&& world.func_180495_p(new BlockPos(x + 1, y - 1, z)).func_177230_c() != Blocks.field_196633_cV
				&& world.func_180495_p(new BlockPos(x + 1, y - 1, z)).func_177230_c() != Blocks.field_150429_aA
				&& world.func_180495_p(new BlockPos(x + 1, y - 1, z)).func_177230_c() != Blocks.field_196762_fd
				&& world.func_180495_p(new BlockPos(x + 1, y - 1, z)).func_177230_c() != Blocks.field_196762_fd
				&& world.func_180495_p(new BlockPos(x + 1, y - 1, z)).func_177230_c() != Blocks.field_190976_dk
				&& world.func_180495_p(new BlockPos(x + 1, y - 1, z)).func_177230_c() != Blocks.field_150453_bW
				&& world.func_180495_p(new BlockPos(x + 1, y - 1, z)).func_177230_c() != Blocks.field_150451_bX
				&& world.func_180495_p(new BlockPos(x + 1, y - 1, z)).func_177230_c() != Blocks.field_150479_bC
				&& world.func_180495_p(new BlockPos(x + 1, y - 1, z)).func_177230_c() != Blocks.field_196677_cy
				&& world.func_180495_p(new BlockPos(x + 1, y - 1, z)).func_177230_c() != Blocks.field_150429_aA
				&& world.func_180495_p(new BlockPos(x + 1, y - 1, z)).func_177230_c() != Blocks.field_150319_E
				&& world.func_180495_p(new BlockPos(x + 1, y - 1, z)).func_177230_c() != new Object() {
					// Same tag check, made again for the (x+1, y-1, z) position.
					public Block getTaggedBlock(ResourceLocation name) {
						// Each anonymous object closes over world, x, y and z, which is why these
						// parameters are used unchanged in the body.
						ITag<Block> _tag = BlockTags.func_199896_a().func_241834_b(name);
						// Offset here is x+1 on the same y-1 layer as the two z checks before it.
						Block _blk = world.func_180495_p(new BlockPos(x + 1, y - 1, z)).func_177230_c();
						return _tag.func_230235_a_(_blk) ? _blk : null;
					}
				}.getTaggedBlock(new ResourceLocation("minecraft:buttons"))
				&& world.func_180495_p(new BlockPos(x + 1, y - 1, z)).func_177230_c() != Blocks.field_150442_at
				&& world.func_180495_p(new BlockPos(x - 1, y - 1, z)).func_177230_c() != Blocks.field_150488_af
				&& world.func_180495_p(new BlockPos(x - 1, y - 1, z)).func_177230_c() != Blocks.field_196633_cV
				&& world.func_180495_p(new BlockPos(x - 1, y - 1, z)).func_177230_c() != Blocks.field_196633_cV
				&& world.func_180495_p(new BlockPos(x - 1, y - 1, z)).func_177230_c() != Blocks.field_150429_aA
				&& world.func_180495_p(new BlockPos(x - 1, y - 1, z)).func_177230_c() != Blocks.field_196762_fd
				&& world.func_180495_p(new BlockPos(x - 1, y - 1, z)).func_177230_c() != Blocks.field_196762_fd
				&& world.func_180495_p(new BlockPos(x - 1, y - 1, z)).func_177230_c() != Blocks.field_190976_dk
				&& world.func_180495_p(new BlockPos(x - 1, y - 1, z)).func_177230_c() != Blocks.field_150453_bW
				&& world.func_180495_p(new BlockPos(x - 1, y - 1, z)).func_177230_c() != Blocks.field_150451_bX
				&& world.func_180495_p(new BlockPos(x - 1, y - 1, z)).func_177230_c() != Blocks.field_150479_bC
				&& world.func_180495_p(new BlockPos(x - 1, y - 1, z)).func_177230_c() != Blocks.field_196677_cy
				&& world.func_180495_p(new BlockPos(x - 1, y - 1, z)).func_177230_c() != Blocks.field_150429_aA
				&& world.func_180495_p(new BlockPos(x - 1, y - 1, z)).func_177230_c() != Blocks.field_150319_E
				&& world.func_180495_p(new BlockPos(x - 1, y - 1, z)).func_177230_c() != new Object() {
					// Same tag check, made again for the (x-1, y-1, z) position.
					public Block getTaggedBlock(ResourceLocation name) {
						ITag<Block> _tag = BlockTags.func_199896_a().func_241834_b(name);
						// Offset x-1 completes the four horizontal neighbours of (x, y-1, z).
						Block _blk = world.func_180495_p(new BlockPos(x - 1, y - 1, z)).func_177230_c();
						return _tag.func_230235_a_(_blk) ? _blk : null;
					}
				}.getTaggedBlock(new ResourceLocation("minecraft:buttons"))
				&& world.func_180495_p(new BlockPos(x - 1, y - 1, z)).func_177230_c() != Blocks.field_150442_at
				&& world.func_180495_p(new BlockPos(x, y - 2, z)).func_177230_c() != Blocks.field_150488_af
				&& world.func_180495_p(new BlockPos(x, y - 2, z)).func_177230_c() != Blocks.field_196633_cV
				&& world.func_180495_p(new BlockPos(x, y - 2, z)).func_177230_c() != Blocks.field_196633_cV
				&& world.func_180495_p(new BlockPos(x, y - 2, z)).func_177230_c() != Blocks.field_150429_aA
				&& world.func_180495_p(new BlockPos(x, y - 2, z)).func_177230_c() != Blocks.field_196762_fd
				&& world.func_180495_p(new BlockPos(x, y - 2, z)).func_177230_c() != Blocks.field_196762_fd
				&& world.func_180495_p(new BlockPos(x, y - 2, z)).func_177230_c() != Blocks.field_190976_dk
				&& world.func_180495_p(new BlockPos(x, y - 2, z)).func_177230_c() != Blocks.field_150453_bW
				&& world.func_180495_p(new BlockPos(x, y - 2, z)).func_177230_c() != Blocks.field_150451_bX
				&& world.func_180495_p(new BlockPos(x, y - 2, z)).func_177230_c() != Blocks.field_150479_bC
				&& world.func_180495_p(new BlockPos(x, y - 2, z)).func_177230_c() != Blocks.field_196677_cy
				&& world.func_180495_p(new BlockPos(x, y - 2, z)).func_177230_c() != Blocks.field_150429_aA
				&& world.func_180495_p(new BlockPos(x, y - 2, z)).func_177230_c() != Blocks.field_150319_E
				&& world.func_180495_p(new BlockPos(x, y - 2, z)).func_177230_c() != new Object() {
					// Same tag check, made again for the (x, y-2, z) position.
					public Block getTaggedBlock(ResourceLocation name) {
						ITag<Block> _tag = BlockTags.func_199896_a().func_241834_b(name);
						// The last position is one block lower, under (x, y-1, z). Together with
						// the four horizontal checks, this covers every neighbour of that block
						// except (x, y, z) itself.
						Block _blk = world.func_180495_p(new BlockPos(x, y - 2, z)).func_177230_c();
						// A false result here is the final guard. Reaching the swap needs all five
						// positions to pass every comparison.
						return _tag.func_230235_a_(_blk) ? _blk : null;
					}
				}.getTaggedBlock(new ResourceLocation("minecraft:buttons"))
				&& world.func_180495_p(new BlockPos(x, y - 2, z)).func_177230_c() != Blocks.field_150442_at) {
			// Swap the machine top for its powered variant, carrying over matching block state properties
			if ((world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CITRAINIUM_MACHINE_TOP.get())) {
				{
					// The else-if chain runs at most one branch, because the block at (x, y, z)
					// can equal only one of the six tops; an unmatched block leaves the world
					// unchanged. The position is rebuilt from the same doubles used in the chain's
					// test.
					BlockPos _bp = new BlockPos(x, y, z);
					// Start from the powered block's default state. Any property not copied below
					// keeps that default value.
					BlockState _bs = ((Block) (PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_POWERED.get())).func_176223_P();
					// The old state is read before anything is written, so its property values are
					// still available to copy.
					BlockState _bso = world.func_180495_p(_bp);
					// Walks every property/value pair of the current state. The order does not
					// matter, because each step sets a different property.
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						// Properties are matched by name, not by Property object, because the two
						// blocks may declare separate instances. The lookup on the powered block's
						// state container gives null when it has no property of that name.
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						// Only properties that exist on the powered block are copied; others from
						// the old state are dropped.
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								// Setting the value can throw when the names match but the value
								// is not allowed for the powered block's property. The empty catch
								// then leaves that property at its default and lets the loop
								// continue. Example: a facing=north shared by both blocks is kept,
								// while a same-named property with a different value set keeps the
								// default.
								_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					// The state is written once, after the loop, so the world never holds a partly
					// copied state.
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if ((world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_DIET.get())) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// Same copy steps as the first branch. Only the target powered block differs.
					BlockState _bs = ((Block) (PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_DIET_POWERED.get())).func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					// Copying by name keeps shared properties such as a facing when the diet top
					// switches to its powered form.
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if ((world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_CHERRY.get())) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// Same steps for the cherry top. A property it has that the powered block
					// lacks is simply not carried over.
					BlockState _bs = ((Block) (PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_CHERRY_POWERED.get())).func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if ((world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_CLASSIC.get())) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// Same steps for the classic top. Its default state supplies every value the
					// loop does not overwrite.
					BlockState _bs = ((Block) (PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_CLASSIC_POWERED.get())).func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if ((world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_BLAST.get())) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// Same steps for the blast top, paired with its own powered block.
					BlockState _bs = ((Block) (PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_BLAST_POWERED.get())).func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if ((world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_LEMON_LIME.get())) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// Same steps for the lemon-lime top, the last of the six pairs; adding a new
					// top needs another branch of this form.
					BlockState _bs = ((Block) (PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_LEMON_LIME_POWERED.get())).func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					// The single write here ends the method. No further checks run after a swap.
					world.func_180501_a(_bp, _bs, 3);
				}
			}
		}
	}
}
