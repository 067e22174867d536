// Stand-in for the task library's success continuation, which makes the next task from a result.
package tasks;

public interface SuccessStep {
    AsyncResult createTask(Object result);
}
