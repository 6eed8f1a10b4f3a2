/*
 * Spawn egg for the hazard lines entity that replaces the default use with its own placement. On a
 * ServerWorld it picks a cell and height from the clicked block's shape and snaps the yaw. It then
 * creates the entity, applies the stack's NBT and name, positions it with placeAt, initialises it
 * with the SPAWN_EGG reason, adds it to the world and reduces the stack by one. Any other world
 * just returns SUCCESS.
 */
package net.mcreator.portalmodmod.item;

import net.mcreator.portalmodmod.entity.HazardLinesEntityEntity;
import net.mcreator.portalmodmod.init.PortalmodModModEntities;
import net.mcreator.portalmodmod.init.PortalmodModModTabs;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeSpawnEggItem;

public class HazardLinesEntitySpawnEggItem extends ForgeSpawnEggItem {
    public HazardLinesEntitySpawnEggItem() {
        super(PortalmodModModEntities.HAZARD_LINES_ENTITY, -1, -1, new Item.Properties().func_200916_a(PortalmodModModTabs.TAB_PORTALMOD_MOD_2));
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        if (!(world instanceof ServerWorld))
            return ActionResultType.SUCCESS;

        // If the clicked block fills its whole cell, spawn in the neighbouring cell on the clicked face;
        // otherwise in the clicked cell. On the top face of a non-empty shape the exact hit height is used.
        // The yaw is snapped to the nearest 90 degrees of the player's facing.
        BlockPos clicked = context.func_195995_a();
        Direction face = context.func_196000_l();
        VoxelShape shape = world.func_180495_p(clicked).func_196952_d(world, clicked);
        // Example: clicking the north face of a full cube spawns in the cell north of it, while
        // clicking a slab spawns in the slab's own cell.
        BlockPos cell = fillsCell(shape) ? clicked.func_177972_a(face) : clicked;
        // Example: clicking the top of a slab at y=64 with a hit height of 64.5 gives y=64.5. Side
        // faces and empty shapes use the cell's whole-number Y.
        double y = face == Direction.UP && !shape.func_197766_b() ? context.func_221532_j().field_72448_b : cell.func_177956_o();
        PlayerEntity player = context.func_195999_j();
        // Example: a rotation of 100 gives 1.11, rounded to 1, so 90. A rotation of 135 gives 1.5,
        // rounded to 2, so 180. The result then passes through func_76142_g. With no player the
        // yaw is 0.
        float yaw = player != null ? MathHelper.func_76142_g(Math.round(player.field_70177_z / 90.0F) * 90.0F) : 0.0F;

        HazardLinesEntityEntity line = PortalmodModModEntities.HAZARD_LINES_ENTITY.get().func_200721_a(world);
        // If no entity is created, the stack is left unchanged.
        if (line == null)
            return ActionResultType.CONSUME;

        ItemStack stack = context.func_195996_i();
        // This runs before placeAt, so placeAt sets the final position and yaw.
        EntityType.func_208048_a(world, player, line, stack.func_77978_p());
        if (stack.func_82837_s())
            line.func_200203_b(stack.func_200301_q());
        line.placeAt(cell.func_177958_n() + 0.5, y, cell.func_177952_p() + 0.5, yaw);
        line.func_213386_a((ServerWorld) world, world.func_175649_E(line.func_233580_cy_()), SpawnReason.SPAWN_EGG, null, null);
        ((ServerWorld) world).func_217376_c(line);

        // Unlike AbsorbableGroupItem, there is no player check: every spawn on the server reduces
        // the stack by one.
        stack.func_190918_g(1);
        return ActionResultType.CONSUME;
    }

    // True when the shape's bounds cover the whole block cell.
    private static boolean fillsCell(VoxelShape shape) {
        // An empty shape never counts as filling, and the return here keeps func_197752_a from
        // being called on it.
        if (shape.func_197766_b())
            return false;
        AxisAlignedBB bounds = shape.func_197752_a();
        // Only the bounding box is tested, with a 0.001 tolerance. A slab whose top is 0.5 fails,
        // but any shape whose bounds reach all six faces passes, even if it has gaps.
        return bounds.field_72340_a <= 0.001 && bounds.field_72338_b <= 0.001 && bounds.field_72339_c <= 0.001
                && bounds.field_72336_d >= 0.999 && bounds.field_72337_e >= 0.999 && bounds.field_72334_f >= 0.999;
    }
}
