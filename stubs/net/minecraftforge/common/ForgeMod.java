// Stand-in for Forge 36's ForgeMod (host, not rebuilt): only what this mod calls.
package net.minecraftforge.common;

public class ForgeMod {
}
