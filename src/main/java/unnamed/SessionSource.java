/*
 * Supplies the current session's identifier as a string on request.
 */
package unnamed;

public interface SessionSource {
    String getSessionId();
}
