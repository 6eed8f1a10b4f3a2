// Stand-in for the extended mod (portalmod)'s FaithPlateTileEntity (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.faithplate;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;
import net.portalmod.common.items.WrenchItem;
import net.portalmod.core.init.TileEntityTypeInit;

/**
 * A faith plate's target: the target block's position relative to the plate, the face of it aimed
 * at, and the apex height of the throw. Saved as the compound "target" {x, y, z (doubles), side
 * (byte, the face's index)} and the double "height".
 */
public class FaithPlateTileEntity extends TileEntity implements ITickableTileEntity {
	private static final double DEFAULT_HEIGHT = 3.0;

	private Vector3d targetPos;
	private Direction targetFace;
	private double height = DEFAULT_HEIGHT;

	public FaithPlateTileEntity() {
		super(TileEntityTypeInit.FAITHPLATE.get());
	}

	/** The target block relative to the plate, or null while none is set. */
	public Vector3d getTargetPos() {
		return targetPos;
	}

	/** The face of the target block aimed at, or null while no target is set. */
	public Direction getTargetFace() {
		return targetFace;
	}

	/** Sets the target (relative to the plate) and its face. */
	public void setTarget(Vector3d targetPos, Direction targetFace) {
		this.targetPos = targetPos;
		this.targetFace = targetFace;
		this.func_70296_d();
	}

	/** Whether a wrench holds this plate selected, to aim it. */
	public boolean isBeingConfigured() {
		return this.field_145850_b != null && WrenchItem.isSelected(this.field_145850_b, this.field_174879_c);
	}

	/** Reads the plate's target and height; a compound without "target" clears the target. */
	public void load(CompoundNBT nbt) {
		if (nbt.func_150297_b("target", 10)) {
			CompoundNBT target = nbt.func_74775_l("target");
			this.targetPos = new Vector3d(target.func_74769_h("x"), target.func_74769_h("y"), target.func_74769_h("z"));
			this.targetFace = Direction.func_82600_a(target.func_74771_c("side"));
		} else {
			this.targetPos = null;
			this.targetFace = null;
		}
		if (nbt.func_74764_b("height"))
			this.height = nbt.func_74769_h("height");
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		super.func_230337_a_(state, nbt);
		load(nbt);
	}

	@Override
	public CompoundNBT func_189515_b(CompoundNBT nbt) {
		super.func_189515_b(nbt);
		if (targetPos != null && targetFace != null) {
			CompoundNBT target = new CompoundNBT();
			target.func_74780_a("x", targetPos.field_72450_a);
			target.func_74780_a("y", targetPos.field_72448_b);
			target.func_74780_a("z", targetPos.field_72449_c);
			target.func_74774_a("side", (byte) targetFace.func_176745_a());
			nbt.func_218657_a("target", target);
		}
		nbt.func_74780_a("height", height);
		return nbt;
	}

	/** The plate ticks so hooks can follow it; it has nothing of its own to do each tick. */
	@Override
	public void func_73660_a() {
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
