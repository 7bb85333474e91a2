package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A path of content names; "*" matches any one name and "**" any number of names.
 */
public final class KeyPath {
    public final List<String> keys;
    public KeyPathResolvable resolvedElement;

    public KeyPath(String... keys) {
        this.keys = Arrays.asList(keys);
    }

    public KeyPath addKey(String key) {
        List<String> copy = new ArrayList<>(keys);
        copy.add(key);
        return new KeyPath(copy.toArray(new String[0]));
    }

    /** Whether name at depth is where this path ends. */
    public boolean fullyResolvesTo(String name, int depth) {
        if (depth >= keys.size()) {
            return false;
        }
        String key = keys.get(depth);
        if (key.equals("**")) {
            return depth == keys.size() - 1 || (depth == keys.size() - 2 && keys.get(depth + 1).equals(name));
        }
        return depth == keys.size() - 1 && (key.equals(name) || key.equals("*"));
    }

    @Override
    public String toString() {
        return "KeyPath{keys=" + keys + "}";
    }
}
