package unnamed;

import java.util.Map;

/**
 * Gives a mutable map of parameters; wrappers add to or remove from the map of the one they wrap.
 */
public interface ParamProvider {
    Map getExtraParams();
}
