// Stand-in for the crash reporter's event logger that waits for the analytics logger it wraps.
package crashevents;

import analytics.AnalyticsEventLogger;

public class BlockingEventLogger {
    final AnalyticsEventLogger eventLogger;

    public BlockingEventLogger(AnalyticsEventLogger eventLogger) {
        this.eventLogger = eventLogger;
    }
}
