// Stand-in for the task library's factory of finished tasks.
package tasks;

public final class TaskFactory {
    public static AsyncResult forResult(Object result) {
        ResultSource source = new ResultSource();
        source.setResult(result);
        return source.getTask();
    }
}
