/*
 * Content that a KeyPath can be resolved against and that accepts property value callbacks.
 */
package unnamed;

import java.util.ArrayList;

public interface KeyPathResolvable extends Content {
    void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath);

    void addValueCallback(ValueCallback callback, Object property);
}
