// Stand-in for the task library's continuation, run when a task completes.
package tasks;

public interface ContinuationStep {
    Object onTaskComplete(AsyncResult task);
}
