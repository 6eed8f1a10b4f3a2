// Stand-in for Minecraft 1.16.5's TileEntity (host, not rebuilt): only what this mod calls.
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.model.data.EmptyModelData;
import net.minecraftforge.client.model.data.IModelData;

/**
 * A block's attached object. The world gives it its world and position when it is placed
 * (func_226984_a_), calls onLoad when it is added and func_145843_s when it goes.
 */
public abstract class TileEntity {
	private final TileEntityType<?> type;
	/** world */
	protected World field_145850_b;
	/** pos */
	protected BlockPos field_174879_c = BlockPos.field_177992_a;
	private boolean removed;
	private BlockState cachedBlockState;

	public TileEntity(TileEntityType<?> type) {
		this.type = type;
	}

	/** getType */
	public TileEntityType<?> func_200662_C() {
		return type;
	}

	/** getWorld */
	public World func_145831_w() {
		return field_145850_b;
	}

	/** setWorldAndPos: the world calls this when the tile entity is placed. */
	public void func_226984_a_(World world, BlockPos pos) {
		this.field_145850_b = world;
		this.field_174879_c = pos.func_185334_h();
	}

	/** getPos */
	public BlockPos func_174877_v() {
		return field_174879_c;
	}

	/** getBlockState: the state at this position, cached until the block changes. */
	public BlockState func_195044_w() {
		if (cachedBlockState == null) {
			if (field_145850_b == null)
				return net.minecraft.block.Blocks.field_150350_a.func_176223_P();
			cachedBlockState = field_145850_b.func_180495_p(field_174879_c);
		}
		return cachedBlockState;
	}

	/** updateContainingBlockInfo: forget the cached state (the block at this position changed). */
	public void func_145836_u() {
		cachedBlockState = null;
	}

	/** markDirty: the data changed (the world's save writes every tile entity anyway); refreshes the cached state. */
	public void func_70296_d() {
		if (field_145850_b != null)
			cachedBlockState = field_145850_b.func_180495_p(field_174879_c);
	}

	/** read: loads the position; subclasses read their own data after calling this. */
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		this.field_174879_c = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
	}

	/** write: the type id and the position; subclasses add their own data. */
	public CompoundNBT func_189515_b(CompoundNBT nbt) {
		return writeInternal(nbt);
	}

	private CompoundNBT writeInternal(CompoundNBT nbt) {
		ResourceLocation id = type == null ? null : type.getRegistryName();
		if (id != null)
			nbt.func_74778_a("id", id.toString());
		nbt.func_74768_a("x", field_174879_c.func_177958_n());
		nbt.func_74768_a("y", field_174879_c.func_177956_o());
		nbt.func_74768_a("z", field_174879_c.func_177952_p());
		return nbt;
	}

	/** getUpdateTag: the data a client gets with the chunk; by default only the id and position. */
	public CompoundNBT func_189517_E_() {
		return writeInternal(new CompoundNBT());
	}

	/** getUpdatePacket: the packet sent to clients when the block is updated; none by default. */
	public SUpdateTileEntityPacket func_189518_D_() {
		return null;
	}

	/** onDataPacket (Forge): the client received this tile entity's update packet. */
	public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket pkt) {
	}

	/** onLoad (Forge): called when the tile entity is added to a world. */
	public void onLoad() {
	}

	/** isRemoved */
	public boolean func_145837_r() {
		return removed;
	}

	/** remove: the tile entity left the world. */
	public void func_145843_s() {
		removed = true;
		requestModelDataUpdate();
	}

	/** validate: the tile entity is (again) part of the world. */
	public void func_145829_t() {
		removed = false;
	}

	/** getMaxRenderDistanceSquared: 64 blocks. */
	public double func_145833_n() {
		return 4096.0D;
	}

	/** getRenderBoundingBox (Forge): the block's cell. */
	public AxisAlignedBB getRenderBoundingBox() {
		return new AxisAlignedBB(field_174879_c);
	}

	/** getModelData (Forge): none by default. */
	public IModelData getModelData() {
		return EmptyModelData.INSTANCE;
	}

	/** requestModelDataUpdate (Forge): the stand-in's renderer fetches getModelData every frame, so there is nothing to ask. */
	public void requestModelDataUpdate() {
	}
}
