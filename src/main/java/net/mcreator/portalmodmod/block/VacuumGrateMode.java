/*
 * The grate's two air directions. Each is stored under a lowercase name, and other() swaps between
 * them.
 */
package net.mcreator.portalmodmod.block;

import net.minecraft.util.IStringSerializable;

public enum VacuumGrateMode implements IStringSerializable {
    INTAKE("intake"),
    EXHAUST("exhaust");

    private final String name;

    VacuumGrateMode(String name) {
        this.name = name;
    }

    @Override
    public String func_176610_l() {
        return this.name;
    }

    /**
     * INTAKE gives EXHAUST and EXHAUST gives INTAKE.
     */
    public VacuumGrateMode other() {
        return this == INTAKE ? EXHAUST : INTAKE;
    }
}
