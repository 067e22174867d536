// Stand-in for the task library's completion source: finishes its task with a result or an exception.
package tasks;

public class ResultSource {
    private final AsyncResult task = new AsyncResult();

    public void setResult(Object result) {
        task.finish(result, null);
    }

    public void setException(Exception exception) {
        task.finish(null, exception);
    }

    public AsyncResult getTask() {
        return task;
    }
}
