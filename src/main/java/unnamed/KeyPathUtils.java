package unnamed;

import java.util.ArrayList;

public final class KeyPathUtils {
    /** Adds the resolved key path of content to accumulator when keyPath ends at its name. */
    public static void resolve(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath,
                               KeyPathResolvable content) {
        if (keyPath.fullyResolvesTo(content.getName(), depth)) {
            KeyPath resolved = currentPartialKeyPath.addKey(content.getName());
            resolved.resolvedElement = content;
            accumulator.add(resolved);
        }
    }
}
