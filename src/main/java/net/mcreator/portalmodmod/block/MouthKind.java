/*
 * Two kinds with lowercase serialized names; of(Block) returns NODE for any VacuumTubeNodeBlock
 * and GRATE for every other block, null included.
 */
package net.mcreator.portalmodmod.block;

import net.minecraft.block.Block;
import net.minecraft.util.IStringSerializable;

public enum MouthKind implements IStringSerializable {
    NODE("node"),
    GRATE("grate");

    private final String name;

    MouthKind(String name) {
        this.name = name;
    }

    public String func_176610_l() {
        return name;
    }

    public static MouthKind of(Block block) {
        return block instanceof VacuumTubeNodeBlock ? NODE : GRATE;
    }
}
