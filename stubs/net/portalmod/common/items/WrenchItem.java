// Stand-in for the extended mod (portalmod)'s WrenchItem (host, not rebuilt): only what this mod calls.
package net.portalmod.common.items;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemUseContext;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.portalmod.common.sorted.faithplate.CFaithPlateTargetPacket;
import net.portalmod.common.sorted.faithplate.FaithPlateTER;
import net.portalmod.common.sorted.faithplate.FaithPlateTileEntity;
import net.portalmod.core.init.PacketInit;
import net.portalmod.core.init.SoundInit;
import net.portalmod.core.util.ModUtil;

/**
 * The wrench. Used on a faith plate it selects the plate (again: deselects it); used on any other
 * block while a plate is selected it aims the plate there and lets go of it. The client keeps its
 * selection in FaithPlateTER.selected, the server one per player; the client works out the target
 * and sends it to the server.
 */
public class WrenchItem extends Item {
	private static final Map<UUID, BlockPos> SELECTED = new ConcurrentHashMap<>();

	public WrenchItem(Item.Properties properties) {
		super(properties);
	}

	/**
	 * The faith plate target for a click at clickPos on clickFace: the corner of the block whose
	 * face centre would be the clicked point (half a block in from the point on every axis, and half
	 * a block back against the face).
	 */
	public static Vector3d getTargetPos(Direction clickFace, Vector3d clickPos) {
		return clickPos.func_178786_a(0.5, 0.5, 0.5)
				.func_178786_a(clickFace.func_82601_c() * 0.5, clickFace.func_96559_d() * 0.5, clickFace.func_82599_e() * 0.5);
	}

	/** Whether a wrench holds the plate at pos selected, on world's side. */
	public static boolean isSelected(World world, BlockPos pos) {
		return world.field_72995_K ? pos.equals(FaithPlateTER.selected) : SELECTED.containsValue(pos);
	}

	@Override
	public ActionResultType func_195939_a(ItemUseContext context) {
		World world = context.func_195991_k();
		BlockPos pos = context.func_195995_a();
		PlayerEntity player = context.func_195999_j();
		UUID who = player == null ? new UUID(0L, 0L) : player.func_110124_au();
		TileEntity clicked = world.func_175625_s(pos);
		if (clicked instanceof FaithPlateTileEntity) {
			if (world.field_72995_K) {
				FaithPlateTER.selected = pos.equals(FaithPlateTER.selected) ? null : pos.func_185334_h();
			} else if (pos.equals(SELECTED.get(who))) {
				SELECTED.remove(who);
			} else {
				SELECTED.put(who, pos.func_185334_h());
			}
			playUseSound(world, pos);
			return ActionResultType.SUCCESS;
		}
		// The aim is the client's: it sends the target to the server, which lets go of the plate.
		BlockPos platePos = FaithPlateTER.selected;
		if (!world.field_72995_K || platePos == null)
			return ActionResultType.PASS;
		FaithPlateTER.selected = null;
		Direction face = context.func_196000_l();
		Vector3d target = getTargetPos(face, context.func_221532_j())
				.func_178786_a(platePos.func_177958_n(), platePos.func_177956_o(), platePos.func_177952_p());
		PacketInit.INSTANCE.sendToServer(new CFaithPlateTargetPacket(platePos, target, face));
		return ActionResultType.SUCCESS;
	}

	/** The server's half of an aim: the player's selected plate takes the target and is let go. */
	public static void aim(PlayerEntity player, BlockPos platePos, Vector3d target, Direction face) {
		if (player == null || !platePos.equals(SELECTED.get(player.func_110124_au())))
			return;
		SELECTED.remove(player.func_110124_au());
		World world = player.field_70170_p;
		TileEntity plate = world.func_175625_s(platePos);
		if (!(plate instanceof FaithPlateTileEntity))
			return;
		((FaithPlateTileEntity) plate).setTarget(target, face);
		BlockState state = world.func_180495_p(platePos);
		world.func_184138_a(platePos, state, state, 3);
		playUseSound(world, platePos);
	}

	private static void playUseSound(World world, BlockPos pos) {
		if (!world.field_72995_K)
			world.func_184133_a(null, pos, SoundInit.WRENCH_USE.get(), SoundCategory.PLAYERS, 1.0F, ModUtil.randomSlightSoundPitch());
	}
}
