/*
 * Maps four XML resource names to the consecutive int IDs Android uses to load those files,
 * starting at 2131820544.
 */
package pubg.assistant.game.libs.floatview;

public final class R$xml {
    public static final int accessibility_config = 2131820544;
    public static final int debug_network_security_config = 2131820545;
    public static final int jz_network_security_config = 2131820546;
    public static final int network_security_config = 2131820547;
}
