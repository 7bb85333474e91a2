/*
 * Describes one event-subscriber method: the reflected Method, its event type, its EventBus
 * ThreadMode, a priority and a sticky flag. Equality uses a lazily built text key made of the
 * declaring class, the method name and the event type, while hashCode uses the Method's own hash.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class SubscriberMethod {
    /**
     * Null until buildMethodKey runs; equals builds it on demand.
     */
    public String methodKey;
    public final Method method;
    public final int priority;

    public final ThreadMode threadMode;
    public final boolean sticky;

    public final Class<?> eventType;
    public SubscriberMethod(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * Synchronized and null-checked, so the key is built at most once per instance. Example:
     * method onEvent in class Foo for event Bar gives "Foo#onEvent(Bar", using fully qualified
     * names.
     */
    public final synchronized void buildMethodKey() {
        if (this.methodKey == null) {
            StringBuilder sb = new StringBuilder(64);
            sb.append(this.method.getDeclaringClass().getName());
            sb.append('#');
            sb.append(this.method.getName());
            sb.append('(');
            sb.append(this.eventType.getName());
            this.methodKey = sb.toString();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SubscriberMethod) {
            buildMethodKey();
            SubscriberMethod subscriberMethod = (SubscriberMethod) obj;
            subscriberMethod.buildMethodKey();
            // Priority, thread mode and the sticky flag take no part in equality.
            return this.methodKey.equals(subscriberMethod.methodKey);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Method.hashCode depends on the declaring class and method name, both of which are in the
        // key, so equal keys give equal hashes.
        return this.method.hashCode();
    }
}
