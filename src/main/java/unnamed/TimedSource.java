/*
 * Declares a time in milliseconds and a count for implementers to supply.
 */
package unnamed;

public interface TimedSource {
    long getTimeMillis();

    int getCount();
}
