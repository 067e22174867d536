// Stand-in for the billing library's timeout of an acknowledgement: reports TIMEOUT to the listener.
package billing;

import listeners.ResultCallback;

public final class AcknowledgeTimeout implements Runnable {
    private final ResultCallback callback;

    // kind tells which call timed out; acknowledging (0) is the only one here.
    public AcknowledgeTimeout(ResultCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onAcknowledged(BillingOutcomes.TIMEOUT);
    }
}
