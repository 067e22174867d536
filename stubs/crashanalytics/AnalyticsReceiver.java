// Stand-in for the crash reporter's analytics listener, which hands events on to its breadcrumb source.
package crashanalytics;

import breadcrumbs.BreadcrumbCollector;
import crashevents.BlockingEventLogger;

public class AnalyticsReceiver {
    public BreadcrumbCollector breadcrumbSource;
    public BlockingEventLogger eventLogger;
}
