// Stand-in for the extended mod (portalmod)'s GameRuleInit (host, not rebuilt): only what this mod calls.
package net.portalmod.core.init;

public class GameRuleInit {
}
