// Stand-in for Google Tag Manager script runtime internal type: a command of the runtime, by id.
package app.script;

import java.util.HashMap;
import java.util.Map;

public final class CommandType {
    // Known commands by id.
    public static final Map<Integer, CommandType> COMMANDS = new HashMap<>();
}
