// Stand-in for the event store's lock around its critical sections.
package sync;

public interface SynchronizationLock {
    interface CriticalSection {
        Object fetchData();
    }
}
