// Stand-in for the crash reporter's event logger, which logs through the analytics connector.
package analytics;

import analyticsapi.AnalyticsConnection;

public class AnalyticsEventLogger {
    final AnalyticsConnection connection;
    final int kind;

    public AnalyticsEventLogger(AnalyticsConnection connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }
}
