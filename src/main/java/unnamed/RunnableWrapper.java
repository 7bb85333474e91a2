/*
 * Lets a stored Actions.Action run as a Runnable by calling its perform method.
 */
package unnamed;

public final class RunnableWrapper implements Runnable {

    public final Actions.Action action;

    public RunnableWrapper(Actions.Action action) {
        this.action = action;
    }

    public final void run() {
        this.action.perform();
    }
}
