// Stand-in for the task library's task: a result or an exception, with listeners called back on the main looper once done.
package tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AsyncResult {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    synchronized void finish(Object result, Exception exception) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        this.result = result;
        this.exception = exception;
        waiting.forEach(main::post);
        waiting.clear();
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Null when unfinished or failed, where the task library throws.
     */
    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /**
     * Activity ignored; the task library drops such listeners on stop.
     */
    public synchronized AsyncResult addOnCompleteListener(Activity activity, TaskCompleteListener listener) {
        Runnable call = () -> listener.onRemoteConfigFetched(this);
        if (complete) {
            main.post(call);
        } else {
            waiting.add(call);
        }
        return this;
    }
}
