package unnamed;

/**
 * One method receives the call and its response; the other receives the call and the failure.
 */
public interface Y0eKg7Z<T> {

    void LTH1V54mp(YI<T> call, tl09<T> response);

    void BoiykliIp1(YI<T> call, Throwable t);
}
