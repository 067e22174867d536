// Stand-in for the task library's completion listener.
package tasks;

public interface TaskCompleteListener {
    void onRemoteConfigFetched(AsyncResult task);
}
