// Stand-in for the crash reporter's proxy that holds breadcrumb handlers until analytics is available.
package crashanalytics;

import java.util.ArrayList;
import java.util.List;

import breadcrumbs.BreadcrumbCollector;
import crashevents.BlockingEventLogger;
import crashhandlers.BreadcrumbHandler;

public class AnalyticsDeferredProxy {
    public final List<BreadcrumbHandler> pendingHandlers = new ArrayList<>();
    public BreadcrumbCollector breadcrumbSource;
    public BlockingEventLogger eventLogger;
}
