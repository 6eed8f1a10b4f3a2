/*
 * Advances a stencil block at a given position one step through a fixed sequence when an entity
 * uses a wrench on it, and switches one stencil variant back and forth with two other held items.
 * execute reads the entity's main-hand item, plays a sound to every player through a server
 * command, then compares the block at the position against the stencil blocks in order. The first
 * match is replaced by the next block in the sequence. Each replacement starts from the target
 * block's default state, copies across every property the target also declares by name, and writes
 * the result with a block update sent to clients. No state is kept between calls, and a call
 * replaces at most one block.
 */
package net.mcreator.portalmodmod.procedures;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.command.CommandSource;
import net.minecraft.command.ICommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.state.Property;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Has no fields and no instance members; all behaviour is in the static execute method, so it can
 * be called without creating an object.
 */
public class StencilPopperProcedure {
	/**
	 * Takes the world, the target coordinates as doubles and the acting entity. Every new BlockPos
	 * built from these doubles floors them, so x = 3.9 and x = 3.1 both address column 3, and x =
	 * -0.5 addresses column -1. The method returns nothing; its only effects are a sound and at
	 * most one block replacement.
	 */
	public static void execute(IWorld world, double x, double y, double z, Entity entity) {
		// A null entity has no held item to test, so the call does nothing, not even the sound.
		if (entity == null)
			return;
		// Only the main hand is checked. An entity that is not a LivingEntity is treated as
		// holding the empty stack. The wrench is looked up by registry name on every call. The
		// three item branches are tried in order, and only the first one that matches runs.
		if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
				.func_77973_b() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("portalmod:wrench"))) {
			// The sound is sent as a command through the server's command manager, so it plays
			// only when the world is a ServerWorld; the block swap below runs on any IWorld. The
			// source sits at the target position with zero rotation and permission level 4, and
			// feedback is turned off. In the command, the ~ ~ ~ coordinates resolve to that
			// position, @a reaches every player, the sound uses the player category, and the
			// volume is 1.
			if (world instanceof ServerWorld) {
				((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
						new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, (ServerWorld) world, 4, "",
								new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
						"playsound portalmod:item.wrench.use player @a ~ ~ ~ 1");
			}
			// First of 26 chained tests. Each else branch reads the block state again and compares
			// it with the next letter. A STENCIL_A here becomes STENCIL_B, and no later test runs,
			// so one use advances the block by exactly one step. A block that is none of the 26
			// fails every test and stays unchanged, even though the sound has already played.
			if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.STENCIL_A.get()) {
				{
					// Rebuilt from the same doubles as the test above, so flooring gives the same
					// cell and the read and the write address one block.
					BlockPos _bp = new BlockPos(x, y, z);
					// The replacement begins as the next block's default state; any property that
					// the loop below does not copy keeps its default value.
					BlockState _bs = ((Block) (PortalmodModModBlocks.STENCIL_B.get())).func_176223_P();
					// The current state is captured before the write, so its property values can
					// be carried into the new state.
					BlockState _bso = world.func_180495_p(_bp);
					// Walks each property of the old state together with its current value.
					// Properties are matched by name rather than by object, because the old and
					// new blocks each hold their own property instances.
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property<?> prop = entry.getKey();
						Object val = entry.getValue();
						if (val instanceof Comparable) {
							// Looks up a property with the same name in the new block's state
							// container. The lookup returns null when the new block does not
							// declare that name.
							Property _pp = _bs.func_177230_c().func_176194_O().func_185920_a(prop.func_177701_a());
							// A property is copied only when it exists by name in the new block
							// and has a value in the new state; properties the new block lacks are
							// dropped.
							if (_pp != null && _bs.func_177229_b(_pp) != null)
								try {
									// with returns a new immutable state, and reassigning _bs
									// accumulates each copied value. If the new property rejects
									// the value, for example because the type or allowed range
									// differs, the exception is discarded and that property keeps
									// its default.
									_bs = (BlockState) _bs.func_206870_a(_pp, (Comparable) val);
								} catch (Exception e) {
								}
						}
					}
					// Flag 3 combines 1 (notify neighbours with a block update) and 2 (send the
					// change to clients), so the new stencil appears for every viewer.
					world.func_180501_a(_bp, _bs, 3);
				}
			} else {
				// Reached only after the STENCIL_A test has failed. A STENCIL_B becomes STENCIL_C.
				// This is the second time the block state at the position is read in this call.
				if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.STENCIL_B.get()) {
					{
						BlockPos _bp = new BlockPos(x, y, z);
						// The target for this step is STENCIL_C. If both blocks declared a
						// property named facing set to north, the new state would keep north;
						// otherwise the default applies.
						BlockState _bs = ((Block) (PortalmodModModBlocks.STENCIL_C.get())).func_176223_P();
						BlockState _bso = world.func_180495_p(_bp);
						for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
							Property<?> prop = entry.getKey();
							Object val = entry.getValue();
							if (val instanceof Comparable) {
								Property _pp = _bs.func_177230_c().func_176194_O().func_185920_a(prop.func_177701_a());
								if (_pp != null && _bs.func_177229_b(_pp) != null)
									try {
										_bs = (BlockState) _bs.func_206870_a(_pp, (Comparable) val);
									} catch (Exception e) {
									}
							}
						}
						world.func_180501_a(_bp, _bs, 3);
					}
				} else {
					// Reaching this test takes three block-state reads and two failed comparisons
					// before it. A STENCIL_C becomes STENCIL_D.
					if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.STENCIL_C.get()) {
						{
							BlockPos _bp = new BlockPos(x, y, z);
							BlockState _bs = ((Block) (PortalmodModModBlocks.STENCIL_D.get())).func_176223_P();
							BlockState _bso = world.func_180495_p(_bp);
							for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
								Property<?> prop = entry.getKey();
								Object val = entry.getValue();
								if (val instanceof Comparable) {
									Property _pp = _bs.func_177230_c().func_176194_O().func_185920_a(prop.func_177701_a());
									if (_pp != null && _bs.func_177229_b(_pp) != null)
										try {
											_bs = (BlockState) _bs.func_206870_a(_pp, (Comparable) val);
										} catch (Exception e) {
										}
								}
							}
							world.func_180501_a(_bp, _bs, 3);
						}
					} else {
						// Starting from STENCIL_A, the fourth use lands here: A→B, B→C, C→D, and
						// this test turns D into E.
						if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.STENCIL_D.get()) {
							{
								BlockPos _bp = new BlockPos(x, y, z);
								BlockState _bs = ((Block) (PortalmodModModBlocks.STENCIL_E.get())).func_176223_P();
								BlockState _bso = world.func_180495_p(_bp);
								for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
									Property<?> prop = entry.getKey();
									Object val = entry.getValue();
									if (val instanceof Comparable) {
										Property _pp = _bs.func_177230_c().func_176194_O().func_185920_a(prop.func_177701_a());
										if (_pp != null && _bs.func_177229_b(_pp) != null)
											try {
												// The order in which the map yields entries does not
												// change the result, because each with call sets
												// only its own property. The final state is the same
												// for any iteration order.
												_bs = (BlockState) _bs.func_206870_a(_pp, (Comparable) val);
											} catch (Exception e) {
											}
									}
								}
								world.func_180501_a(_bp, _bs, 3);
							}
						} else {
							// Blocks are compared with ==, which holds because each registered
							// block is a single shared instance returned by the registry object's
							// get. A STENCIL_E becomes STENCIL_F.
							if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.STENCIL_E.get()) {
								{
									BlockPos _bp = new BlockPos(x, y, z);
									BlockState _bs = ((Block) (PortalmodModModBlocks.STENCIL_F.get())).func_176223_P();
									BlockState _bso = world.func_180495_p(_bp);
									for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
										Property<?> prop = entry.getKey();
										Object val = entry.getValue();
										if (val instanceof Comparable) {
											Property _pp = _bs.func_177230_c().func_176194_O().func_185920_a(prop.func_177701_a());
											if (_pp != null && _bs.func_177229_b(_pp) != null)
												try {
													_bs = (BlockState) _bs.func_206870_a(_pp, (Comparable) val);
												} catch (Exception e) {
												}
										}
									}
									world.func_180501_a(_bp, _bs, 3);
								}
							} else {
								// Only the Block is compared, not the full state, so a STENCIL_F
								// with any combination of property values matches and becomes
								// STENCIL_G.
								if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.STENCIL_F.get()) {
									{
										BlockPos _bp = new BlockPos(x, y, z);
										BlockState _bs = ((Block) (PortalmodModModBlocks.STENCIL_G.get())).func_176223_P();
										BlockState _bso = world.func_180495_p(_bp);
										for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
											Property<?> prop = entry.getKey();
											Object val = entry.getValue();
											if (val instanceof Comparable) {
												Property _pp = _bs.func_177230_c().func_176194_O().func_185920_a(prop.func_177701_a());
												if (_pp != null && _bs.func_177229_b(_pp) != null)
													try {
														_bs = (BlockState) _bs.func_206870_a(_pp, (Comparable) val);
													} catch (Exception e) {
													}
											}
										}
										world.func_180501_a(_bp, _bs, 3);
									}
								} else {
									// The tests are nested in else branches, so they exclude one
									// another. After STENCIL_G is replaced by STENCIL_H, nothing
									// else in the chain runs and the block moves only one step.
									if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.STENCIL_G.get()) {
										{
											BlockPos _bp = new BlockPos(x, y, z);
											BlockState _bs = ((Block) (PortalmodModModBlocks.STENCIL_H.get())).func_176223_P();
											BlockState _bso = world.func_180495_p(_bp);
											for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
												Property<?> prop = entry.getKey();
												Object val = entry.getValue();
												if (val instanceof Comparable) {
													Property _pp = _bs.func_177230_c().func_176194_O().func_185920_a(prop.func_177701_a());
													if (_pp != null && _bs.func_177229_b(_pp) != null)
														try {
															_bs = (BlockState) _bs.func_206870_a(_pp, (Comparable) val);
														} catch (Exception e) {
														}
												}
											}
											world.func_180501_a(_bp, _bs, 3);
										}
									} else {
										// Eight comparisons fail before this one, each on a
										// freshly read state. A STENCIL_H becomes STENCIL_I.
										if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.STENCIL_H.get()) {
											{
												BlockPos _bp = new BlockPos(x, y, z);
												BlockState _bs = ((Block) (PortalmodModModBlocks.STENCIL_I.get())).func_176223_P();
												BlockState _bso = world.func_180495_p(_bp);
												for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
													Property<?> prop = entry.getKey();
													Object val = entry.getValue();
													if (val instanceof Comparable) {
														Property _pp = _bs.func_177230_c().func_176194_O().func_185920_a(prop.func_177701_a());
														if (_pp != null && _bs.func_177229_b(_pp) != null)
															try {
																_bs = (BlockState) _bs.func_206870_a(_pp, (Comparable) val);
															} catch (Exception e) {
															}
													}
												}
												world.func_180501_a(_bp, _bs, 3);
											}
										} else {
											// Counting STENCIL_A as index 0, this is the step from
											// index 8 (I) to 9 (J). In general, each use maps
											// index k to (k + 1) mod 26.
											if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.STENCIL_I.get()) {
												{
													BlockPos _bp = new BlockPos(x, y, z);
													BlockState _bs = ((Block) (PortalmodModModBlocks.STENCIL_J.get())).func_176223_P();
													BlockState _bso = world.func_180495_p(_bp);
													for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
														Property<?> prop = entry.getKey();
														Object val = entry.getValue();
														if (val instanceof Comparable) {
															Property _pp = _bs.func_177230_c().func_176194_O().func_185920_a(prop.func_177701_a());
															if (_pp != null && _bs.func_177229_b(_pp) != null)
																try {
																	_bs = (BlockState) _bs.func_206870_a(_pp, (Comparable) val);
																} catch (Exception e) {
																}
														}
													}
													world.func_180501_a(_bp, _bs, 3);
												}
											} else {
												// A STENCIL_J becomes STENCIL_K. From here, ten uses
												// give index (9 + 10) mod 26 = 19, which is
												// STENCIL_T.
												if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.STENCIL_J.get()) {
													{
														BlockPos _bp = new BlockPos(x, y, z);
														BlockState _bs = ((Block) (PortalmodModModBlocks.STENCIL_K.get())).func_176223_P();
														BlockState _bso = world.func_180495_p(_bp);
														for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b()
																.entrySet()) {
															Property<?> prop = entry.getKey();
															Object val = entry.getValue();
															if (val instanceof Comparable) {
																Property _pp = _bs.func_177230_c().func_176194_O().func_185920_a(prop.func_177701_a());
																if (_pp != null && _bs.func_177229_b(_pp) != null)
																	try {
																		_bs = (BlockState) _bs.func_206870_a(_pp, (Comparable) val);
																	} catch (Exception e) {
																	}
															}
														}
														world.func_180501_a(_bp, _bs, 3);
													}
												} else {
													// A STENCIL_K becomes STENCIL_L. From K (index 10),
													// 20 uses give (10 + 20) mod 26 = 4, which is
													// STENCIL_E, because the chain wraps from Z back to
													// A.
													if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.STENCIL_K.get()) {
														{
															BlockPos _bp = new BlockPos(x, y, z);
															BlockState _bs = ((Block) (PortalmodModModBlocks.STENCIL_L.get())).func_176223_P();
															BlockState _bso = world.func_180495_p(_bp);
															for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b()
																	.entrySet()) {
																Property<?> prop = entry.getKey();
																Object val = entry.getValue();
																if (val instanceof Comparable) {
																	Property _pp = _bs.func_177230_c().func_176194_O().func_185920_a(prop.func_177701_a());
																	if (_pp != null && _bs.func_177229_b(_pp) != null)
																		try {
																			_bs = (BlockState) _bs.func_206870_a(_pp, (Comparable) val);
																		} catch (Exception e) {
																		}
																}
															}
															world.func_180501_a(_bp, _bs, 3);
														}
													} else {
														// A STENCIL_L becomes STENCIL_M. This is the twelfth
														// link; eleven tests have already failed when a
														// block of this kind is found.
														if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.STENCIL_L.get()) {
															{
																BlockPos _bp = new BlockPos(x, y, z);
																BlockState _bs = ((Block) (PortalmodModModBlocks.STENCIL_M.get())).func_176223_P();
																BlockState _bso = world.func_180495_p(_bp);
																for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b()
																		.entrySet()) {
																	Property<?> prop = entry.getKey();
																	Object val = entry.getValue();
																	if (val instanceof Comparable) {
																		Property _pp = _bs.func_177230_c().func_176194_O().func_185920_a(prop.func_177701_a());
																		if (_pp != null && _bs.func_177229_b(_pp) != null)
																			try {
																				_bs = (BlockState) _bs.func_206870_a(_pp, (Comparable) val);
																			} catch (Exception e) {
																			}
																	}
																}
																world.func_180501_a(_bp, _bs, 3);
															}
														} else {
															// A STENCIL_M becomes STENCIL_N. M is index 12, so
															// 13 uses take it to index 25, STENCIL_Z, and 14
															// uses wrap it to STENCIL_A.
															if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.STENCIL_M
																	.get()) {
																{
																	BlockPos _bp = new BlockPos(x, y, z);
																	BlockState _bs = ((Block) (PortalmodModModBlocks.STENCIL_N.get()))
																			.func_176223_P();
																	BlockState _bso = world.func_180495_p(_bp);
																	for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b()
																			.entrySet()) {
																		Property<?> prop = entry.getKey();
																		Object val = entry.getValue();
																		if (val instanceof Comparable) {
																			Property _pp = _bs.func_177230_c().func_176194_O()
																					.func_185920_a(prop.func_177701_a());
																			if (_pp != null && _bs.func_177229_b(_pp) != null)
																				try {
																					_bs = (BlockState) _bs.func_206870_a(_pp, (Comparable) val);
																				} catch (Exception e) {
																				}
																		}
																	}
																	// The write happens even if the loop copied nothing;
																	// in that case the block still changes, just to
																	// STENCIL_N's default state.
																	world.func_180501_a(_bp, _bs, 3);
																}
															} else {
																// A STENCIL_N becomes STENCIL_O. A block the wrench
																// never matched, such as one outside the stencil
																// set, still costs this read and comparison on every
																// use.
																if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.STENCIL_N
																		.get()) {
																	{
																		BlockPos _bp = new BlockPos(x, y, z);
																		BlockState _bs = ((Block) (PortalmodModModBlocks.STENCIL_O.get()))
																				.func_176223_P();
																		BlockState _bso = world.func_180495_p(_bp);
																		for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso
																				.func_206871_b().entrySet()) {
																			Property<?> prop = entry.getKey();
																			Object val = entry.getValue();
																			if (val instanceof Comparable) {
																				Property _pp = _bs.func_177230_c().func_176194_O()
																						.func_185920_a(prop.func_177701_a());
																				if (_pp != null && _bs.func_177229_b(_pp) != null)
																					try {
																						_bs = (BlockState) _bs.func_206870_a(_pp, (Comparable) val);
																					} catch (Exception e) {
																					}
																			}
																		}
																		world.func_180501_a(_bp, _bs, 3);
																	}
																} else {
																	// A STENCIL_O becomes STENCIL_P. It sits fifteen
																	// tests deep, after A through N have all failed.
																	if (world
																			.func_180495_p(new BlockPos(x, y, z))
																			.func_177230_c() == PortalmodModModBlocks.STENCIL_O.get()) {
																		{
																			BlockPos _bp = new BlockPos(x, y, z);
																			BlockState _bs = ((Block) (PortalmodModModBlocks.STENCIL_P.get()))
																					.func_176223_P();
																			BlockState _bso = world.func_180495_p(_bp);
																			for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso
																					.func_206871_b().entrySet()) {
																				Property<?> prop = entry.getKey();
																				Object val = entry.getValue();
																				if (val instanceof Comparable) {
																					Property _pp = _bs.func_177230_c().func_176194_O()
																							.func_185920_a(prop.func_177701_a());
																					if (_pp != null && _bs.func_177229_b(_pp) != null)
																						try {
																							_bs = (BlockState) _bs.func_206870_a(_pp, (Comparable) val);
																						} catch (Exception e) {
																						}
																				}
																			}
																			world.func_180501_a(_bp, _bs, 3);
																		}
																	} else {
																		// A STENCIL_P becomes STENCIL_Q. This is index 15 to
																		// 16, so ten further uses give (16 + 10) mod 26 = 0,
																		// which is STENCIL_A.
																		if (world
																				.func_180495_p(new BlockPos(x, y, z))
																				.func_177230_c() == PortalmodModModBlocks.STENCIL_P
																						.get()) {
																			{
																				BlockPos _bp = new BlockPos(x, y, z);
																				BlockState _bs = ((Block) (PortalmodModModBlocks.STENCIL_Q
																						.get())).func_176223_P();
																				BlockState _bso = world.func_180495_p(_bp);
																				for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso
																						.func_206871_b().entrySet()) {
																					Property<?> prop = entry.getKey();
																					Object val = entry.getValue();
																					if (val instanceof Comparable) {
																						Property _pp = _bs.func_177230_c()
																								.func_176194_O()
																								.func_185920_a(prop.func_177701_a());
																						if (_pp != null && _bs.func_177229_b(_pp) != null)
																							try {
																								_bs = (BlockState) _bs.func_206870_a(_pp, (Comparable) val);
																							} catch (Exception e) {
																							}
																					}
																				}
																				// setBlockState returns a boolean that is ignored
																				// here. A refused write, such as one outside the
																				// world's height limits, leaves the block unchanged,
																				// and the sound has already played either way.
																				world.func_180501_a(_bp, _bs, 3);
																			}
																		} else {
																			// A STENCIL_Q becomes STENCIL_R. The chain has no
																			// gaps, so every letter from A through Z has exactly
																			// one successor.
																			if (world
																					.func_180495_p(new BlockPos(x, y, z))
																					.func_177230_c() == PortalmodModModBlocks.STENCIL_Q
																							.get()) {
																				{
																					BlockPos _bp = new BlockPos(x, y, z);
																					BlockState _bs = ((Block) (PortalmodModModBlocks.STENCIL_R
																							.get())).func_176223_P();
																					BlockState _bso = world.func_180495_p(_bp);
																					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso
																							.func_206871_b().entrySet()) {
																						Property<?> prop = entry.getKey();
																						Object val = entry.getValue();
																						if (val instanceof Comparable) {
																							Property _pp = _bs.func_177230_c()
																									.func_176194_O()
																									.func_185920_a(prop.func_177701_a());
																							if (_pp != null && _bs.func_177229_b(_pp) != null)
																								try {
																									_bs = (BlockState) _bs.func_206870_a(_pp,
																											(Comparable) val);
																								} catch (Exception e) {
																								}
																						}
																					}
																					world.func_180501_a(_bp, _bs, 3);
																				}
																			} else {
																				// A STENCIL_R becomes STENCIL_S. This is the
																				// eighteenth test; a block found here was read
																				// eighteen times in the call.
																				if (world
																						.func_180495_p(
																								new BlockPos(x, y, z))
																						.func_177230_c() == PortalmodModModBlocks.STENCIL_R
																								.get()) {
																					{
																						BlockPos _bp = new BlockPos(x, y, z);
																						BlockState _bs = ((Block) (PortalmodModModBlocks.STENCIL_S
																								.get())).func_176223_P();
																						BlockState _bso = world.func_180495_p(_bp);
																						for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso
																								.func_206871_b().entrySet()) {
																							Property<?> prop = entry.getKey();
																							Object val = entry.getValue();
																							if (val instanceof Comparable) {
																								Property _pp = _bs.func_177230_c()
																										.func_176194_O()
																										.func_185920_a(prop.func_177701_a());
																								if (_pp != null && _bs.func_177229_b(_pp) != null)
																									try {
																										_bs = (BlockState) _bs.func_206870_a(_pp,
																												(Comparable) val);
																									} catch (Exception e) {
																									}
																							}
																						}
																						world.func_180501_a(_bp, _bs, 3);
																					}
																				} else {
																					// A STENCIL_S becomes STENCIL_T. S is index 18, so
																					// eight uses take it to index 26 mod 26 = 0, which
																					// is STENCIL_A.
																					if (world
																							.func_180495_p(
																									new BlockPos(x, y, z))
																							.func_177230_c() == PortalmodModModBlocks.STENCIL_S
																									.get()) {
																						{
																							BlockPos _bp = new BlockPos(x, y, z);
																							BlockState _bs = ((Block) (PortalmodModModBlocks.STENCIL_T
																									.get()))
																											.func_176223_P();
																							BlockState _bso = world.func_180495_p(_bp);
																							for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso
																									.func_206871_b().entrySet()) {
																								Property<?> prop = entry.getKey();
																								Object val = entry.getValue();
																								if (val instanceof Comparable) {
																									Property _pp = _bs.func_177230_c()
																											.func_176194_O()
																											.func_185920_a(prop.func_177701_a());
																									if (_pp != null && _bs.func_177229_b(_pp) != null)
																										try {
																											_bs = (BlockState) _bs
																													.func_206870_a(_pp, (Comparable) val);
																										} catch (Exception e) {
																										}
																								}
																							}
																							// If the old block has no properties, the loop above
																							// does not run and STENCIL_T's default state is
																							// written as is.
																							world.func_180501_a(_bp, _bs, 3);
																						}
																					} else {
																						// A STENCIL_T becomes STENCIL_U. Only the block at
																						// the floored position changes; neighbours receive a
																						// block update but are not altered here.
																						if (world
																								.func_180495_p(
																										new BlockPos(x, y, z))
																								.func_177230_c() == PortalmodModModBlocks.STENCIL_T
																										.get()) {
																							{
																								BlockPos _bp = new BlockPos(x, y, z);
																								BlockState _bs = ((Block) (PortalmodModModBlocks.STENCIL_U
																										.get()))
																												.func_176223_P();
																								BlockState _bso = world.func_180495_p(_bp);
																								for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso
																										.func_206871_b().entrySet()) {
																									Property<?> prop = entry.getKey();
																									Object val = entry.getValue();
																									if (val instanceof Comparable) {
																										Property _pp = _bs.func_177230_c()
																												.func_176194_O()
																												.func_185920_a(
																														prop.func_177701_a());
																										if (_pp != null
																												&& _bs.func_177229_b(
																														_pp) != null)
																											try {
																												_bs = (BlockState) _bs
																														.func_206870_a(_pp,
																																(Comparable) val);
																											} catch (Exception e) {
																											}
																									}
																								}
																								// The same position object serves both the read of
																								// the old state and this write, so both refer to one
																								// cell.
																								world.func_180501_a(_bp, _bs, 3);
																							}
																						} else {
																							// A STENCIL_U becomes STENCIL_V. From U (index 20),
																							// six uses reach index 26 mod 26 = 0, so the sixth
																							// use turns Z into A.
																							if (world
																									.func_180495_p(
																											new BlockPos(x, y, z))
																									.func_177230_c() == PortalmodModModBlocks.STENCIL_U
																											.get()) {
																								{
																									BlockPos _bp = new BlockPos(x, y,
																											z);
																									BlockState _bs = ((Block) (PortalmodModModBlocks.STENCIL_V
																											.get()))
																													.func_176223_P();
																									BlockState _bso = world
																											.func_180495_p(_bp);
																									for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso
																											.func_206871_b()
																											.entrySet()) {
																										Property<?> prop = entry
																												.getKey();
																										Object val = entry.getValue();
																										if (val instanceof Comparable) {
																											Property _pp = _bs
																													.func_177230_c()
																													.func_176194_O()
																													.func_185920_a(
																															prop.func_177701_a());
																											if (_pp != null && _bs
																													.func_177229_b(
																															_pp) != null)
																												try {
																													_bs = (BlockState) _bs
																															.func_206870_a(_pp,
																																	(Comparable) val);
																												} catch (Exception e) {
																												}
																										}
																									}
																									world.func_180501_a(_bp, _bs, 3);
																								}
																							} else {
																								// A STENCIL_V becomes STENCIL_W. This is the
																								// twenty-second test; at most four remain after it.
																								if (world
																										.func_180495_p(
																												new BlockPos(x, y, z))
																										.func_177230_c() == PortalmodModModBlocks.STENCIL_V
																												.get()) {
																									{
																										BlockPos _bp = new BlockPos(x, y,
																												z);
																										BlockState _bs = ((Block) (PortalmodModModBlocks.STENCIL_W
																												.get()))
																														.func_176223_P();
																										BlockState _bso = world
																												.func_180495_p(_bp);
																										for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso
																												.func_206871_b()
																												.entrySet()) {
																											Property<?> prop = entry
																													.getKey();
																											Object val = entry.getValue();
																											if (val instanceof Comparable) {
																												Property _pp = _bs
																														.func_177230_c()
																														.func_176194_O()
																														.func_185920_a(
																																prop.func_177701_a());
																												if (_pp != null && _bs
																														.func_177229_b(
																																_pp) != null)
																													try {
																														_bs = (BlockState) _bs
																																.func_206870_a(_pp,
																																		(Comparable) val);
																													} catch (Exception e) {
																													}
																											}
																										}
																										world.func_180501_a(_bp, _bs, 3);
																									}
																								} else {
																									// A STENCIL_W becomes STENCIL_X. Because matching is
																									// by block identity, any block registered as a
																									// different object will not match, even one with the
																									// same appearance.
																									if (world
																											.func_180495_p(new BlockPos(
																													x, y, z))
																											.func_177230_c() == PortalmodModModBlocks.STENCIL_W
																													.get()) {
																										{
																											BlockPos _bp = new BlockPos(
																													x, y, z);
																											BlockState _bs = ((Block) (PortalmodModModBlocks.STENCIL_X
																													.get()))
																															.func_176223_P();
																											BlockState _bso = world
																													.func_180495_p(_bp);
																											for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso
																													.func_206871_b()
																													.entrySet()) {
																												Property<?> prop = entry
																														.getKey();
																												Object val = entry
																														.getValue();
																												if (val instanceof Comparable) {
																													Property _pp = _bs
																															.func_177230_c()
																															.func_176194_O()
																															.func_185920_a(
																																	prop.func_177701_a());
																													if (_pp != null
																															&& _bs
																																	.func_177229_b(
																																			_pp) != null)
																														try {
																															_bs = (BlockState) _bs
																																	.func_206870_a(_pp,
																																			(Comparable) val);
																														} catch (Exception e) {
																														}
																												}
																											}
																											// Flag 3 here, as elsewhere in the chain, makes
																											// clients see the replacement and lets neighbouring
																											// blocks react to it.
																											world.func_180501_a(_bp, _bs,
																													3);
																										}
																									} else {
																										// A STENCIL_X becomes STENCIL_Y. From X (index 23),
																										// three uses give (23 + 3) mod 26 = 0, which is
																										// STENCIL_A.
																										if (world
																												.func_180495_p(new BlockPos(
																														x, y, z))
																												.func_177230_c() == PortalmodModModBlocks.STENCIL_X
																														.get()) {
																											{
																												BlockPos _bp = new BlockPos(
																														x, y, z);
																												BlockState _bs = ((Block) (PortalmodModModBlocks.STENCIL_Y
																														.get()))
																																.func_176223_P();
																												BlockState _bso = world
																														.func_180495_p(
																																_bp);
																												for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso
																														.func_206871_b()
																														.entrySet()) {
																													Property<?> prop = entry
																															.getKey();
																													Object val = entry
																															.getValue();
																													if (val instanceof Comparable) {
																														Property _pp = _bs
																																.func_177230_c()
																																.func_176194_O()
																																.func_185920_a(
																																		prop.func_177701_a());
																														if (_pp != null
																																&& _bs
																																		.func_177229_b(
																																				_pp) != null)
																															try {
																																_bs = (BlockState) _bs
																																		.func_206870_a(_pp,
																																				(Comparable) val);
																															} catch (Exception e) {
																															}
																													}
																												}
																												world.func_180501_a(_bp,
																														_bs, 3);
																											}
																										} else {
																											// A STENCIL_Y becomes STENCIL_Z. This is the
																											// twenty-fifth test; only the Z test follows it.
																											if (world
																													.func_180495_p(
																															new BlockPos(
																																	x, y, z))
																													.func_177230_c() == PortalmodModModBlocks.STENCIL_Y
																															.get()) {
																												{
																													BlockPos _bp = new BlockPos(
																															x, y, z);
																													BlockState _bs = ((Block) (PortalmodModModBlocks.STENCIL_Z
																															.get()))
																																	.func_176223_P();
																													BlockState _bso = world
																															.func_180495_p(
																																	_bp);
																													for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso
																															.func_206871_b()
																															.entrySet()) {
																														Property<?> prop = entry
																																.getKey();
																														Object val = entry
																																.getValue();
																														if (val instanceof Comparable) {
																															Property _pp = _bs
																																	.func_177230_c()
																																	.func_176194_O()
																																	.func_185920_a(
																																			prop.func_177701_a());
																															if (_pp != null
																																	&& _bs
																																			.func_177229_b(
																																					_pp) != null)
																																try {
																																	_bs = (BlockState) _bs
																																			.func_206870_a(_pp,
																																					(Comparable) val);
																																} catch (Exception e) {
																																}
																														}
																													}
																													world.func_180501_a(_bp,
																															_bs, 3);
																												}
																											} else {
																												// Last link: a STENCIL_Z wraps back to STENCIL_A,
																												// closing a cycle of 26 blocks, so 26 uses return
																												// any stencil to where it started. STENCIL_BETER is
																												// not in this chain, so a wrench used on it plays
																												// the sound and changes nothing.
																												if (world
																														.func_180495_p(
																																new BlockPos(
																																		x, y,
																																		z))
																														.func_177230_c() == PortalmodModModBlocks.STENCIL_Z
																																.get()) {
																													{
																														BlockPos _bp = new BlockPos(
																																x, y, z);
																														// The wrap target is the same STENCIL_A that the
																														// first test matches, so the next use on this block
																														// starts the cycle again at A→B.
																														BlockState _bs = ((Block) (PortalmodModModBlocks.STENCIL_A
																																.get()))
																																		.func_176223_P();
																														BlockState _bso = world
																																.func_180495_p(
																																		_bp);
																														for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso
																																.func_206871_b()
																																.entrySet()) {
																															Property<?> prop = entry
																																	.getKey();
																															Object val = entry
																																	.getValue();
																															if (val instanceof Comparable) {
																																Property _pp = _bs
																																		.func_177230_c()
																																		.func_176194_O()
																																		.func_185920_a(
																																				prop.func_177701_a());
																																if (_pp != null
																																		&& _bs
																																				.func_177229_b(
																																						_pp) != null)
																																	try {
																																		_bs = (BlockState) _bs
																																				.func_206870_a(_pp,
																																						(Comparable) val);
																																	} catch (Exception e) {
																																	}
																															}
																														}
																														// This is the final write of the wrench branch; when
																														// no test matched, the branch ends without calling
																														// it.
																														world.func_180501_a(
																																_bp, _bs, 3);
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		} else if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
				.func_77973_b() == Items.field_222078_li) {
			// Second item branch, reached only when the main-hand item is not the wrench. It sends
			// a beehive drip sound through the same command route, so the sound is also
			// server-only.
			if (world instanceof ServerWorld) {
				((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
						new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, (ServerWorld) world, 4, "",
								new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
						"playsound minecraft:block.beehive.drip player @a ~ ~ ~ 1");
			}
			// This item acts only on STENCIL_B; every other block, other stencils included, is
			// left as it is while the sound still plays.
			if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.STENCIL_B.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// STENCIL_BETER is outside the 26-block wrench cycle, so only the third branch
					// below turns it back into a chain member.
					BlockState _bs = ((Block) (PortalmodModModBlocks.STENCIL_BETER.get())).func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property<?> prop = entry.getKey();
						Object val = entry.getValue();
						if (val instanceof Comparable) {
							Property _pp = _bs.func_177230_c().func_176194_O().func_185920_a(prop.func_177701_a());
							if (_pp != null && _bs.func_177229_b(_pp) != null)
								try {
									// Properties whose names exist on STENCIL_BETER carry over
									// from STENCIL_B, using the same per-property copy and
									// discarded-exception handling as the wrench steps.
									_bs = (BlockState) _bs.func_206870_a(_pp, (Comparable) val);
								} catch (Exception e) {
								}
						}
					}
					// Flag 3 again: neighbours get a block update and clients receive the new
					// block.
					world.func_180501_a(_bp, _bs, 3);
				}
			}
		} else if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
				.func_77973_b() == Items.field_222083_lx) {
			// Third branch, tried only when neither the wrench nor the second item is held. It
			// plays the same drip sound under the same server-only condition.
			if (world instanceof ServerWorld) {
				((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
						new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, (ServerWorld) world, 4, "",
								new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
						"playsound minecraft:block.beehive.drip player @a ~ ~ ~ 1");
			}
			// Reverses the second branch: STENCIL_BETER becomes STENCIL_B. Using the two items in
			// turn switches a block between these two, for example B → BETER with the second item,
			// then BETER → B with this one, with same-named properties carried each way.
			if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.STENCIL_BETER.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// Returning to STENCIL_B puts the block back into the wrench cycle, so a later
					// wrench use moves it on to STENCIL_C.
					BlockState _bs = ((Block) (PortalmodModModBlocks.STENCIL_B.get())).func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property<?> prop = entry.getKey();
						Object val = entry.getValue();
						if (val instanceof Comparable) {
							Property _pp = _bs.func_177230_c().func_176194_O().func_185920_a(prop.func_177701_a());
							if (_pp != null && _bs.func_177229_b(_pp) != null)
								try {
									_bs = (BlockState) _bs.func_206870_a(_pp, (Comparable) val);
								} catch (Exception e) {
								}
						}
					}
					// The block is written only when it is currently STENCIL_BETER. Any other
					// block gets the sound and no change.
					world.func_180501_a(_bp, _bs, 3);
				}
			}
		}
	}
}
