/*
 * Item that places an absorbable group of a fixed shape through AbsorbableGroups.place and adds a
 * tooltip from its key. On use it wraps the click in a block-placement context and returns SUCCESS
 * right away when field_72995_K is set. It returns FAIL when place returns false. Otherwise it
 * reduces the stack by one, unless a player exists and func_184812_l_ is true for them.
 */
package net.mcreator.portalmodmod.item;

import java.util.List;

import net.mcreator.portalmodmod.block.AbsorbableGroups;
import net.mcreator.portalmodmod.init.PortalmodModModTabs;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.portalmod.core.util.ModUtil;

public class AbsorbableGroupItem extends Item {
    private final AbsorbableGroups.Shape shape;
    private final String tooltipKey;

    public AbsorbableGroupItem(AbsorbableGroups.Shape shape, String tooltipKey) {
        super(new Item.Properties().func_200916_a(PortalmodModModTabs.TAB_PORTALMOD_MOD_2));
        this.shape = shape;
        this.tooltipKey = tooltipKey;
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        BlockItemUseContext blockContext = new BlockItemUseContext(context);
        if (context.func_195991_k().field_72995_K)
            return ActionResultType.SUCCESS;
        // The stack is reduced only after place succeeds, so a failed placement costs nothing.
        if (!AbsorbableGroups.place(blockContext, shape))
            return ActionResultType.FAIL;
        PlayerEntity player = context.func_195999_j();
        if (player == null || !player.func_184812_l_())
            context.func_195996_i().func_190918_g(1);
        return ActionResultType.SUCCESS;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, World world, List<ITextComponent> list, ITooltipFlag flag) {
        super.func_77624_a(stack, world, list, flag);
        // The keyed tooltip lines follow those that super adds.
        ModUtil.addTooltip(tooltipKey, list);
    }
}
