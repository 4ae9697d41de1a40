package app.helpshift;

import java.util.HashMap;

/**
 * Which help page each help code opens: 0 the FAQ main screen, 1 a FAQ section, 2 a single FAQ.
 * Screens that hand a code to TransitionActivity record its kind here first.
 */
public final class CardIssuerPrefixes {

    public static final HashMap<String, Integer> prefixMap = new HashMap<>();

    static {
        // 1000: Help of Settings and the spoken "help" command open the FAQ main screen.
        prefixMap.put("1000", 0);
    }

    private CardIssuerPrefixes() {
    }
}
