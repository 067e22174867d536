// Stand-in for the analytics connector: keeps one listener for each origin.
package analyticsapi;

import java.util.HashMap;
import java.util.Map;

import crashanalytics.AnalyticsReceiver;

public class AnalyticsConnection {
    public final Map<String, AnalyticsReceiver> listeners = new HashMap<>();

    /** Registers the listener under origin, or returns null when that origin already has one. */
    public synchronized Registration registerListener(String origin, AnalyticsReceiver receiver) {
        if (listeners.containsKey(origin)) {
            return null;
        }
        listeners.put(origin, receiver);
        return new Registration();
    }

    public static final class Registration {
    }
}
