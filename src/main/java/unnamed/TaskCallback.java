/*
 * Generic callback with a single no-argument onComplete method; T appears in no method signature.
 */
package unnamed;

public interface TaskCallback<T> {
    void onComplete();
}
