package unnamed;

public final class Actions {
    /** An action without arguments, run later. */
    public interface Action {
        void perform();
    }
}
