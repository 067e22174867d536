// Stand-in for the dependency injector's value that becomes available later.
package inject;

public interface DeferredValue {
    interface Handler {
        void onAnalyticsAvailable(ValueProvider provider);
    }
}
