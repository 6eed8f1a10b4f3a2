// Stand-in for Forge 36's ForgeSpawnEggItem (host, not rebuilt): only what this mod calls.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/** A spawn egg whose entity type is looked up when used, so it may be registered after the item. */
public class ForgeSpawnEggItem extends Item {
	private final Supplier<? extends EntityType<? extends MobEntity>> typeSupplier;

	public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends MobEntity>> type, int backgroundColor, int highlightColor,
			Item.Properties props) {
		super(props);
		this.typeSupplier = type;
	}

	/** onItemUse: on the server, spawns the entity on the clicked face (in the clicked block when it has no shape). */
	public ActionResultType func_195939_a(ItemUseContext context) {
		World world = context.func_195991_k();
		if (!(world instanceof ServerWorld))
			return ActionResultType.SUCCESS;
		BlockPos clicked = context.func_195995_a();
		BlockState state = world.func_180495_p(clicked);
		BlockPos cell = state.func_196952_d(world, clicked).func_197766_b() ? clicked : clicked.func_177972_a(context.func_196000_l());
		Entity entity = typeSupplier.get().func_200721_a(world);
		if (entity == null)
			return ActionResultType.FAIL;
		entity.func_70107_b(cell.func_177958_n() + 0.5D, cell.func_177956_o(), cell.func_177952_p() + 0.5D);
		((ServerWorld) world).func_217376_c(entity);
		context.func_195996_i().func_190918_g(1);
		return ActionResultType.CONSUME;
	}
}
