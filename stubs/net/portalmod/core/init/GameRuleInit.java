// Stand-in for the extended mod (portalmod)'s GameRuleInit (host, not rebuilt): only what this mod calls.
package net.portalmod.core.init;

import net.minecraft.world.GameRules;

/** The host's game rules (off until set). */
public class GameRuleInit {
	/** When on, portals no longer need the portalable tag: every block takes them (PortalableBlock faces still decide). */
	public static final GameRules.RuleKey<GameRules.BooleanValue> USE_PORTALABLE_BLACKLIST = new GameRules.RuleKey<>("usePortalableBlacklist");
}
