/*
 * Turns a pattern of STENCIL_G, STENCIL_I and STENCIL_N blocks around a position into CMON_NOW
 * blocks. execute checks three rings in nested order: a STENCIL_G one block away, a STENCIL_I two
 * blocks away and a STENCIL_N three blocks away, each along any of the six axis directions. Each
 * ring is tested on its own, so the three stencils need not share a direction. Only when all three
 * rings match does it play a sound to all players through a server command. It then converts every
 * checked position that holds its expected stencil, and finally the centre block, carrying over
 * any block state properties the new block shares.
 */
package net.mcreator.portalmodmod.procedures;

import java.util.Map;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.BlockState;
import net.minecraft.command.CommandSource;
import net.minecraft.command.ICommandSource;
import net.minecraft.state.Property;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.server.ServerWorld;

/**
 * Has no fields and only a static method, so every call works only from the world and coordinates
 * passed in, and calls never affect each other.
 */
public class CensorProcedure {
    public static void execute(IWorld world, double x, double y, double z) {
        // First gate: at least one of the six face neighbours at distance 1 must be a STENCIL_G.
        // The || chain stops at the first match, so it reads at most six positions.
        if ((((world.func_180495_p(new BlockPos((x + 1), y, z))).func_177230_c() == PortalmodModModBlocks.STENCIL_G
                .get()) || ((world.func_180495_p(new BlockPos((x - 1), y, z)))
                .func_177230_c() == PortalmodModModBlocks.STENCIL_G.get()))
                || ((world.func_180495_p(new BlockPos(x, y, (z + 1))))
                .func_177230_c() == PortalmodModModBlocks.STENCIL_G.get())
                || ((world.func_180495_p(new BlockPos(x, y, (z - 1)))
                .func_177230_c() == PortalmodModModBlocks.STENCIL_G.get())
                || ((world.func_180495_p(new BlockPos(x, (y + 1), z))
                .func_177230_c() == PortalmodModModBlocks.STENCIL_G.get())
                || (world.func_180495_p(new BlockPos(x, (y - 1), z))
                .func_177230_c() == PortalmodModModBlocks.STENCIL_G.get())))) {
            if ((((world.func_180495_p(new BlockPos((x + 2), y, z)))
                    .func_177230_c() == PortalmodModModBlocks.STENCIL_I.get())
                    || ((world.func_180495_p(new BlockPos((x - 2), y, z)))
                    .func_177230_c() == PortalmodModModBlocks.STENCIL_I.get()))
                    || ((world.func_180495_p(new BlockPos(x, y, (z + 2)))
                    .func_177230_c() == PortalmodModModBlocks.STENCIL_I.get())
                    || ((world.func_180495_p(new BlockPos(x, y, (z - 2)))
                    .func_177230_c() == PortalmodModModBlocks.STENCIL_I.get())
                    || ((world.func_180495_p(new BlockPos(x, (y + 2), z))
                    .func_177230_c() == PortalmodModModBlocks.STENCIL_I.get())
                    || (world.func_180495_p(new BlockPos(x, (y - 2), z))
                    .func_177230_c() == PortalmodModModBlocks.STENCIL_I.get()))))) {
                // Third gate: a STENCIL_N at distance 3 in any axis direction. Everything below
                // runs only after all three gates pass, so a single stencil or a pair never
                // triggers the sound or any replacement.
                if ((((world.func_180495_p(new BlockPos((x + 3), y, z)))
                        .func_177230_c() == PortalmodModModBlocks.STENCIL_N.get())
                        || ((world.func_180495_p(new BlockPos((x - 3), y, z)))
                        .func_177230_c() == PortalmodModModBlocks.STENCIL_N.get()))
                        || ((world.func_180495_p(new BlockPos(x, y, (z + 3)))
                        .func_177230_c() == PortalmodModModBlocks.STENCIL_N.get())
                        || ((world.func_180495_p(new BlockPos(x, y, (z - 3)))
                        .func_177230_c() == PortalmodModModBlocks.STENCIL_N.get())
                        || ((world.func_180495_p(new BlockPos(x, (y + 3), z))
                        .func_177230_c() == PortalmodModModBlocks.STENCIL_N.get())
                        || (world.func_180495_p(new BlockPos(x, (y - 3), z))
                        .func_177230_c() == PortalmodModModBlocks.STENCIL_N.get()))))) {
                    // The sound is issued only on a ServerWorld, because the command manager is
                    // reached through its server. On any other IWorld the sound is skipped, but
                    // the replacements below still run. The command source is placed at (x, y, z)
                    // with level 4, so the ~ ~ ~ in the command resolves to this block and @a
                    // selects every player.
                    if (world instanceof ServerWorld)
                        ((ServerWorld) world).func_73046_m().func_195571_aL()
                                .func_197059_a(new CommandSource(ICommandSource.field_213139_a_,
                                        new Vector3d(x, y, z), Vector2f.field_189974_a, (ServerWorld) world, 4, "",
                                        new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null)
                                        .func_197031_a(), "playsound portalmod_mod:wa player @a ~ ~ ~ 1");
                    // Each replacement keeps the matching block state properties of the replaced block
                    if ((world.func_180495_p(new BlockPos((x + 1), y, z)))
                            .func_177230_c() == PortalmodModModBlocks.STENCIL_G.get()) {
                        // Converts the G at x+1. The same BlockPos is used for both the read and
                        // the write, so the properties come from the block being replaced.
                        BlockPos _bp = new BlockPos((x + 1), y, z);
                        // Starts from CMON_NOW's default state. Any property the old block does
                        // not supply keeps this default.
                        BlockState _bs = (PortalmodModModBlocks.CMON_NOW.get()).func_176223_P();
                        // The old state must be captured before the write below, because after
                        // that this position no longer holds the stencil's properties.
                        BlockState _bso = world.func_180495_p(_bp);
                        // Walks every property and value pair of the old state. A stencil with no
                        // properties leaves _bs as the plain default state.
                        for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
                            // Finds the property in CMON_NOW's state definition that corresponds
                            // to the old property's key, or null if there is none. The raw
                            // Property type lets the old value be handed over without matching
                            // generic types.
                            Property _property = _bs.func_177230_c().func_176194_O()
                                    .func_185920_a(entry.getKey().func_177701_a());
                            // Only properties that both blocks define are copied. Stencil
                            // properties that CMON_NOW lacks are dropped silently.
                            if (_property != null && _bs.func_177229_b(_property) != null) {
                                // A value the new property rejects throws here. The empty catch
                                // discards it and keeps the value already in _bs, so one mismatch
                                // does not stop the remaining properties from copying.
                                try {
                                    // Each property change yields a new state, so _bs must be
                                    // reassigned for later properties to build on the earlier
                                    // ones.
                                    _bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
                                } catch (Exception e) {
                                }
                            }
                        }
                        // Writes the fully assembled state once, after all properties have been
                        // copied, at the position that was read.
                        world.func_180501_a(_bp, _bs, 3);
                    }
                    // The x-1 neighbour is checked again here on its own. This means every G
                    // touching the centre is converted, not just the one that satisfied the gate,
                    // and G blocks on several sides are all replaced.
                    if ((world.func_180495_p(new BlockPos((x - 1), y, z)))
                            .func_177230_c() == PortalmodModModBlocks.STENCIL_G.get()) {
                        // Same conversion as for x+1, aimed at x-1.
                        BlockPos _bp = new BlockPos((x - 1), y, z);
                        BlockState _bs = (PortalmodModModBlocks.CMON_NOW.get()).func_176223_P();
                        // Read fresh from the world rather than reused from the gate test, since
                        // the gate only returned a boolean.
                        BlockState _bso = world.func_180495_p(_bp);
                        for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
                            Property _property = _bs.func_177230_c().func_176194_O()
                                    .func_185920_a(entry.getKey().func_177701_a());
                            if (_property != null && _bs.func_177229_b(_property) != null) {
                                try {
                                    _bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
                                } catch (Exception e) {
                                }
                            }
                        }
                        // Written only when this position held a G. A non-matching neighbour is
                        // left untouched.
                        world.func_180501_a(_bp, _bs, 3);
                    }
                    // Positions along z come next. The order of the eighteen checks does not
                    // matter, because each one reads and writes its own distinct position, so no
                    // replacement changes what a later check sees.
                    if ((world.func_180495_p(new BlockPos(x, y, (z + 1))))
                            .func_177230_c() == PortalmodModModBlocks.STENCIL_G.get()) {
                        // Target for the G at z+1.
                        BlockPos _bp = new BlockPos(x, y, (z + 1));
                        BlockState _bs = (PortalmodModModBlocks.CMON_NOW.get()).func_176223_P();
                        BlockState _bso = world.func_180495_p(_bp);
                        for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
                            Property _property = _bs.func_177230_c().func_176194_O()
                                    .func_185920_a(entry.getKey().func_177701_a());
                            if (_property != null && _bs.func_177229_b(_property) != null) {
                                try {
                                    _bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
                                } catch (Exception e) {
                                }
                            }
                        }
                        // Writes the converted state at z+1.
                        world.func_180501_a(_bp, _bs, 3);
                    }
                    // The z-1 neighbour is handled just like z+1, including the property copy.
                    if ((world.func_180495_p(new BlockPos(x, y, (z - 1))))
                            .func_177230_c() == PortalmodModModBlocks.STENCIL_G.get()) {
                        // Target for the G at z-1.
                        BlockPos _bp = new BlockPos(x, y, (z - 1));
                        BlockState _bs = (PortalmodModModBlocks.CMON_NOW.get()).func_176223_P();
                        BlockState _bso = world.func_180495_p(_bp);
                        for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
                            Property _property = _bs.func_177230_c().func_176194_O()
                                    .func_185920_a(entry.getKey().func_177701_a());
                            if (_property != null && _bs.func_177229_b(_property) != null) {
                                try {
                                    _bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
                                } catch (Exception e) {
                                }
                            }
                        }
                        // Writes the converted state at z-1.
                        world.func_180501_a(_bp, _bs, 3);
                    }
                    // Vertical neighbours are covered too, so a G placed directly above the centre
                    // also counts for the gate and gets converted here.
                    if ((world.func_180495_p(new BlockPos(x, (y + 1), z)))
                            .func_177230_c() == PortalmodModModBlocks.STENCIL_G.get()) {
                        // Target for the G at y+1.
                        BlockPos _bp = new BlockPos(x, (y + 1), z);
                        BlockState _bs = (PortalmodModModBlocks.CMON_NOW.get()).func_176223_P();
                        BlockState _bso = world.func_180495_p(_bp);
                        for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
                            Property _property = _bs.func_177230_c().func_176194_O()
                                    .func_185920_a(entry.getKey().func_177701_a());
                            if (_property != null && _bs.func_177229_b(_property) != null) {
                                try {
                                    _bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
                                } catch (Exception e) {
                                }
                            }
                        }
                        // Writes the converted state at y+1.
                        world.func_180501_a(_bp, _bs, 3);
                    }
                    // Last of the distance-1 ring: a G directly below the centre.
                    if ((world.func_180495_p(new BlockPos(x, (y - 1), z)))
                            .func_177230_c() == PortalmodModModBlocks.STENCIL_G.get()) {
                        // Target for the G at y-1.
                        BlockPos _bp = new BlockPos(x, (y - 1), z);
                        BlockState _bs = (PortalmodModModBlocks.CMON_NOW.get()).func_176223_P();
                        BlockState _bso = world.func_180495_p(_bp);
                        for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
                            Property _property = _bs.func_177230_c().func_176194_O()
                                    .func_185920_a(entry.getKey().func_177701_a());
                            if (_property != null && _bs.func_177229_b(_property) != null) {
                                try {
                                    _bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
                                } catch (Exception e) {
                                }
                            }
                        }
                        // Writes the converted state at y-1, completing the six possible G
                        // positions.
                        world.func_180501_a(_bp, _bs, 3);
                    }
                    // The distance-2 ring now expects STENCIL_I. A block of another kind at
                    // distance 2 is left alone, even if it is a G.
                    if ((world.func_180495_p(new BlockPos((x + 2), y, z)))
                            .func_177230_c() == PortalmodModModBlocks.STENCIL_I.get()) {
                        BlockPos _bp = new BlockPos((x + 2), y, z);
                        BlockState _bs = (PortalmodModModBlocks.CMON_NOW.get()).func_176223_P();
                        BlockState _bso = world.func_180495_p(_bp);
                        for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
                            Property _property = _bs.func_177230_c().func_176194_O()
                                    .func_185920_a(entry.getKey().func_177701_a());
                            if (_property != null && _bs.func_177229_b(_property) != null) {
                                try {
                                    _bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
                                } catch (Exception e) {
                                }
                            }
                        }
                        // Writes the converted state at x+2.
                        world.func_180501_a(_bp, _bs, 3);
                    }
                    if ((world.func_180495_p(new BlockPos((x - 2), y, z)))
                            .func_177230_c() == PortalmodModModBlocks.STENCIL_I.get()) {
                        BlockPos _bp = new BlockPos((x - 2), y, z);
                        BlockState _bs = (PortalmodModModBlocks.CMON_NOW.get()).func_176223_P();
                        BlockState _bso = world.func_180495_p(_bp);
                        for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
                            Property _property = _bs.func_177230_c().func_176194_O()
                                    .func_185920_a(entry.getKey().func_177701_a());
                            if (_property != null && _bs.func_177229_b(_property) != null) {
                                try {
                                    _bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
                                } catch (Exception e) {
                                }
                            }
                        }
                        // Writes the converted state at x-2.
                        world.func_180501_a(_bp, _bs, 3);
                    }
                    if ((world.func_180495_p(new BlockPos(x, y, (z + 2))))
                            .func_177230_c() == PortalmodModModBlocks.STENCIL_I.get()) {
                        BlockPos _bp = new BlockPos(x, y, (z + 2));
                        BlockState _bs = (PortalmodModModBlocks.CMON_NOW.get()).func_176223_P();
                        BlockState _bso = world.func_180495_p(_bp);
                        for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
                            Property _property = _bs.func_177230_c().func_176194_O()
                                    .func_185920_a(entry.getKey().func_177701_a());
                            if (_property != null && _bs.func_177229_b(_property) != null) {
                                try {
                                    _bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
                                } catch (Exception e) {
                                }
                            }
                        }
                        // Writes the converted state at z+2.
                        world.func_180501_a(_bp, _bs, 3);
                    }
                    if ((world.func_180495_p(new BlockPos(x, y, (z - 2))))
                            .func_177230_c() == PortalmodModModBlocks.STENCIL_I.get()) {
                        BlockPos _bp = new BlockPos(x, y, (z - 2));
                        BlockState _bs = (PortalmodModModBlocks.CMON_NOW.get()).func_176223_P();
                        BlockState _bso = world.func_180495_p(_bp);
                        for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
                            Property _property = _bs.func_177230_c().func_176194_O()
                                    .func_185920_a(entry.getKey().func_177701_a());
                            if (_property != null && _bs.func_177229_b(_property) != null) {
                                try {
                                    _bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
                                } catch (Exception e) {
                                }
                            }
                        }
                        // Writes the converted state at z-2.
                        world.func_180501_a(_bp, _bs, 3);
                    }
                    if ((world.func_180495_p(new BlockPos(x, (y + 2), z)))
                            .func_177230_c() == PortalmodModModBlocks.STENCIL_I.get()) {
                        BlockPos _bp = new BlockPos(x, (y + 2), z);
                        BlockState _bs = (PortalmodModModBlocks.CMON_NOW.get()).func_176223_P();
                        BlockState _bso = world.func_180495_p(_bp);
                        for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
                            Property _property = _bs.func_177230_c().func_176194_O()
                                    .func_185920_a(entry.getKey().func_177701_a());
                            if (_property != null && _bs.func_177229_b(_property) != null) {
                                try {
                                    _bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
                                } catch (Exception e) {
                                }
                            }
                        }
                        // Writes the converted state at y+2.
                        world.func_180501_a(_bp, _bs, 3);
                    }
                    if ((world.func_180495_p(new BlockPos(x, (y - 2), z)))
                            .func_177230_c() == PortalmodModModBlocks.STENCIL_I.get()) {
                        BlockPos _bp = new BlockPos(x, (y - 2), z);
                        BlockState _bs = (PortalmodModModBlocks.CMON_NOW.get()).func_176223_P();
                        BlockState _bso = world.func_180495_p(_bp);
                        for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
                            Property _property = _bs.func_177230_c().func_176194_O()
                                    .func_185920_a(entry.getKey().func_177701_a());
                            if (_property != null && _bs.func_177229_b(_property) != null) {
                                try {
                                    _bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
                                } catch (Exception e) {
                                }
                            }
                        }
                        // Writes the converted state at y-2.
                        world.func_180501_a(_bp, _bs, 3);
                    }
                    if ((world.func_180495_p(new BlockPos((x + 3), y, z)))
                            .func_177230_c() == PortalmodModModBlocks.STENCIL_N.get()) {
                        // Target for the N at x+3.
                        BlockPos _bp = new BlockPos((x + 3), y, z);
                        BlockState _bs = (PortalmodModModBlocks.CMON_NOW.get()).func_176223_P();
                        BlockState _bso = world.func_180495_p(_bp);
                        for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
                            Property _property = _bs.func_177230_c().func_176194_O()
                                    .func_185920_a(entry.getKey().func_177701_a());
                            if (_property != null && _bs.func_177229_b(_property) != null) {
                                try {
                                    _bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
                                } catch (Exception e) {
                                }
                            }
                        }
                        // Writes the converted state at x+3.
                        world.func_180501_a(_bp, _bs, 3);
                    }
                    // N at x-3, converted independently of the other rings.
                    if ((world.func_180495_p(new BlockPos((x - 3), y, z)))
                            .func_177230_c() == PortalmodModModBlocks.STENCIL_N.get()) {
                        // Target for the N at x-3.
                        BlockPos _bp = new BlockPos((x - 3), y, z);
                        BlockState _bs = (PortalmodModModBlocks.CMON_NOW.get()).func_176223_P();
                        BlockState _bso = world.func_180495_p(_bp);
                        for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
                            Property _property = _bs.func_177230_c().func_176194_O()
                                    .func_185920_a(entry.getKey().func_177701_a());
                            if (_property != null && _bs.func_177229_b(_property) != null) {
                                try {
                                    _bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
                                } catch (Exception e) {
                                }
                            }
                        }
                        // Writes the converted state at x-3.
                        world.func_180501_a(_bp, _bs, 3);
                    }
                    // N at z+3.
                    if ((world.func_180495_p(new BlockPos(x, y, (z + 3))))
                            .func_177230_c() == PortalmodModModBlocks.STENCIL_N.get()) {
                        // Target for the N at z+3.
                        BlockPos _bp = new BlockPos(x, y, (z + 3));
                        BlockState _bs = (PortalmodModModBlocks.CMON_NOW.get()).func_176223_P();
                        BlockState _bso = world.func_180495_p(_bp);
                        for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
                            Property _property = _bs.func_177230_c().func_176194_O()
                                    .func_185920_a(entry.getKey().func_177701_a());
                            if (_property != null && _bs.func_177229_b(_property) != null) {
                                try {
                                    _bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
                                } catch (Exception e) {
                                }
                            }
                        }
                        // Writes the converted state at z+3.
                        world.func_180501_a(_bp, _bs, 3);
                    }
                    // N at z-3.
                    if ((world.func_180495_p(new BlockPos(x, y, (z - 3))))
                            .func_177230_c() == PortalmodModModBlocks.STENCIL_N.get()) {
                        // Target for the N at z-3.
                        BlockPos _bp = new BlockPos(x, y, (z - 3));
                        BlockState _bs = (PortalmodModModBlocks.CMON_NOW.get()).func_176223_P();
                        BlockState _bso = world.func_180495_p(_bp);
                        for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
                            Property _property = _bs.func_177230_c().func_176194_O()
                                    .func_185920_a(entry.getKey().func_177701_a());
                            if (_property != null && _bs.func_177229_b(_property) != null) {
                                try {
                                    _bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
                                } catch (Exception e) {
                                }
                            }
                        }
                        // Writes the converted state at z-3.
                        world.func_180501_a(_bp, _bs, 3);
                    }
                    // N three blocks above the centre. In the worked example this is the N that
                    // gets converted.
                    if ((world.func_180495_p(new BlockPos(x, (y + 3), z)))
                            .func_177230_c() == PortalmodModModBlocks.STENCIL_N.get()) {
                        // Target for the N at y+3.
                        BlockPos _bp = new BlockPos(x, (y + 3), z);
                        BlockState _bs = (PortalmodModModBlocks.CMON_NOW.get()).func_176223_P();
                        BlockState _bso = world.func_180495_p(_bp);
                        for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
                            Property _property = _bs.func_177230_c().func_176194_O()
                                    .func_185920_a(entry.getKey().func_177701_a());
                            if (_property != null && _bs.func_177229_b(_property) != null) {
                                try {
                                    _bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
                                } catch (Exception e) {
                                }
                            }
                        }
                        // Writes the converted state at y+3.
                        world.func_180501_a(_bp, _bs, 3);
                    }
                    // N three blocks below the centre, the last of the eighteen ring positions.
                    if ((world.func_180495_p(new BlockPos(x, (y - 3), z)))
                            .func_177230_c() == PortalmodModModBlocks.STENCIL_N.get()) {
                        // Target for the N at y-3.
                        BlockPos _bp = new BlockPos(x, (y - 3), z);
                        BlockState _bs = (PortalmodModModBlocks.CMON_NOW.get()).func_176223_P();
                        BlockState _bso = world.func_180495_p(_bp);
                        for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
                            Property _property = _bs.func_177230_c().func_176194_O()
                                    .func_185920_a(entry.getKey().func_177701_a());
                            if (_property != null && _bs.func_177229_b(_property) != null) {
                                try {
                                    _bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
                                } catch (Exception e) {
                                }
                            }
                        }
                        // Writes the converted state at y-3.
                        world.func_180501_a(_bp, _bs, 3);
                    }
                    // The centre block is converted whenever all gates pass. No block check guards
                    // this step, so whatever block sits at (x, y, z) is replaced.
                    BlockPos _bp = new BlockPos(x, y, z);
                    // Starts again from CMON_NOW's default state, so nothing carries over from the
                    // ring conversions above.
                    BlockState _bs = (PortalmodModModBlocks.CMON_NOW.get()).func_176223_P();
                    // The centre's own properties are the ones copied, not those of any stencil.
                    BlockState _bso = world.func_180495_p(_bp);
                    // Same property-matching loop as for the ring positions. A centre block with
                    // no properties yields the plain default state.
                    for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
                        Property _property = _bs.func_177230_c().func_176194_O()
                                .func_185920_a(entry.getKey().func_177701_a());
                        // Properties that CMON_NOW does not define are skipped, so only shared
                        // ones move across.
                        if (_property != null && _bs.func_177229_b(_property) != null) {
                            try {
                                // Reassigned for each property so the copies accumulate. A
                                // rejected value is ignored by the catch below.
                                _bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
                            } catch (Exception e) {
                            }
                        }
                    }
                    // Written last. None of the gate tests read the centre, so placing this write
                    // after the ring replacements changes nothing about which blocks were matched.
                    world.func_180501_a(_bp, _bs, 3);
                }
            }
        }
    }
}
