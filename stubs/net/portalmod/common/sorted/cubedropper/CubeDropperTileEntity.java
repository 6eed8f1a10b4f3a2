// Stand-in for the extended mod (portalmod)'s CubeDropperTileEntity (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.cubedropper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.portalmod.common.entities.TestElementEntity;
import net.portalmod.common.sorted.antline.indicator.IndicatorActivated;
import net.portalmod.common.sorted.antline.indicator.IndicatorInfo;
import net.portalmod.core.init.TileEntityTypeInit;

/**
 * The cube dropper's brain, in its upper half. The dropper is powered by its antline indicators when
 * it has any (all must be lit), otherwise by redstone at either half. While powered it keeps one
 * cube (made from entityNBT) alive below it; when it turns powered while its cube still lives, that
 * cube fizzles and a new one drops. The hatch opens for OPEN_TICKS ticks after each drop.
 */
public class CubeDropperTileEntity extends TileEntity implements ITickableTileEntity, IndicatorActivated {
	public static final int OPEN_TICKS = 20;

	/** What the dropper drops: an entity compound with its "id". */
	public CompoundNBT entityNBT;
	/** The cubes this dropper dropped and still follows. */
	public final Set<UUID> entityUUIDs = new LinkedHashSet<>();
	/** Ticks the hatch stays open. */
	public int openTicks;
	/** Whether the dropper was powered on the last tick. */
	public boolean wasActive;

	public CubeDropperTileEntity() {
		super(TileEntityTypeInit.CUBE_DROPPER.get());
		this.entityNBT = new CompoundNBT();
		this.entityNBT.func_74778_a("id", "portalmod:cube");
	}

	public boolean hasEntityNBT() {
		return entityNBT != null && entityNBT.func_74764_b("id");
	}

	/** Indicators count on the four sides of both halves. */
	@Override
	public List<BlockPos> getIndicatorPositions(BlockState state, World world, BlockPos pos) {
		List<BlockPos> positions = new ArrayList<>();
		for (BlockPos half : new BlockPos[] { pos, pos.func_177979_c(1) }) {
			for (Direction side : Direction.values()) {
				if (side.func_176740_k().func_176722_c())
					positions.add(half.func_177972_a(side));
			}
		}
		return positions;
	}

	@Override
	public void func_73660_a() {
		World world = this.field_145850_b;
		if (world == null || world.field_72995_K)
			return;
		if (openTicks > 0 && --openTicks == 0)
			setOpen(false);
		IndicatorInfo indicators = checkIndicators(this.func_195044_w(), world, this.field_174879_c);
		boolean active = indicators.hasIndicators ? indicators.allIndicatorsActivated
				: world.func_175640_z(this.field_174879_c) || world.func_175640_z(this.field_174879_c.func_177979_c(1));
		if (active && hasEntityNBT()) {
			if (!hasAliveEntity())
				spawnEntity();
			else if (!wasActive)
				resetDropper();
		}
		if (active != wasActive) {
			wasActive = active;
			this.func_70296_d();
		}
	}

	/** Fizzles the dropper's cubes and drops a new one. */
	public void resetDropper() {
		if (this.field_145850_b == null || this.field_145850_b.field_72995_K)
			return;
		removeAllEntities();
		if (hasEntityNBT())
			spawnEntity();
	}

	/** The dropper block is going: its cubes fizzle. */
	public void onRemove() {
		removeAllEntities();
	}

	/** Fizzles every cube the dropper follows (other entities are removed) and forgets them. */
	public void removeAllEntities() {
		if (!(this.field_145850_b instanceof ServerWorld))
			return;
		ServerWorld world = (ServerWorld) this.field_145850_b;
		for (UUID uuid : entityUUIDs) {
			Entity entity = world.func_217461_a(uuid);
			if (entity instanceof TestElementEntity) {
				if (!((TestElementEntity) entity).isFizzling())
					((TestElementEntity) entity).startFizzling();
			} else if (entity != null) {
				entity.func_70106_y();
			}
		}
		entityUUIDs.clear();
		this.func_70296_d();
	}

	/** Whether a followed cube is still alive; forgets the ones that are not. */
	private boolean hasAliveEntity() {
		ServerWorld world = (ServerWorld) this.field_145850_b;
		boolean alive = false;
		for (Iterator<UUID> each = entityUUIDs.iterator(); each.hasNext(); ) {
			Entity entity = world.func_217461_a(each.next());
			if (entity != null && entity.func_70089_S()
					&& !(entity instanceof TestElementEntity && ((TestElementEntity) entity).isFizzling()))
				alive = true;
			else
				each.remove();
		}
		return alive;
	}

	/** Drops a cube from under the lower half and opens the hatch. */
	private boolean spawnEntity() {
		ServerWorld world = (ServerWorld) this.field_145850_b;
		BlockPos lower = this.field_174879_c.func_177979_c(1);
		Entity cube = EntityType.func_220335_a((CompoundNBT) entityNBT.func_74737_b(),
				world, entity -> {
					entity.func_70012_b(lower.func_177958_n() + 0.5, lower.func_177956_o() - entity.func_213302_cg(), lower.func_177952_p() + 0.5,
							world.field_73012_v.nextFloat() * 360.0F, 0.0F);
					return entity;
				});
		if (cube == null)
			return false;
		if (cube instanceof TestElementEntity)
			((TestElementEntity) cube).setFromDropper(true);
		if (!world.func_217376_c(cube))
			return false;
		entityUUIDs.add(cube.func_110124_au());
		openTicks = OPEN_TICKS;
		setOpen(true);
		this.func_70296_d();
		return true;
	}

	private void setOpen(boolean open) {
		BlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
		if (state.func_177230_c() instanceof CubeDropperBlock && state.func_177229_b(CubeDropperBlock.OPEN) != open)
			((CubeDropperBlock) state.func_177230_c()).setOpen(open, state, this.field_145850_b, this.field_174879_c);
	}

	@Override
	public CompoundNBT func_189515_b(CompoundNBT nbt) {
		super.func_189515_b(nbt);
		if (entityNBT != null)
			nbt.func_218657_a("EntityNBT", entityNBT);
		long[] uuids = new long[entityUUIDs.size() * 2];
		int i = 0;
		for (UUID uuid : entityUUIDs) {
			uuids[i++] = uuid.getMostSignificantBits();
			uuids[i++] = uuid.getLeastSignificantBits();
		}
		nbt.func_197644_a("EntityUUIDs", uuids);
		nbt.func_74768_a("OpenTicks", openTicks);
		nbt.func_74757_a("WasActive", wasActive);
		return nbt;
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		super.func_230337_a_(state, nbt);
		if (nbt.func_150297_b("EntityNBT", 10))
			entityNBT = nbt.func_74775_l("EntityNBT");
		entityUUIDs.clear();
		long[] uuids = nbt.func_197645_o("EntityUUIDs");
		for (int i = 0; i + 1 < uuids.length; i += 2) {
			entityUUIDs.add(new UUID(uuids[i], uuids[i + 1]));
		}
		openTicks = nbt.func_74762_e("OpenTicks");
		wasActive = nbt.func_74767_n("WasActive");
	}

	@Override
	public CompoundNBT func_189517_E_() {
		return this.func_189515_b(new CompoundNBT());
	}

	@Override
	public SUpdateTileEntityPacket func_189518_D_() {
		return new SUpdateTileEntityPacket(this.field_174879_c, 1, this.func_189517_E_());
	}

	@Override
	public void onDataPacket(NetworkManager manager, SUpdateTileEntityPacket packet) {
		this.func_230337_a_(this.func_195044_w(), packet.func_148857_g());
	}
}
