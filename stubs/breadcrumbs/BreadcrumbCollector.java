// Stand-in for the crash reporter's breadcrumb source: the handlers registered with it.
package breadcrumbs;

import java.util.ArrayList;
import java.util.List;

import crashhandlers.BreadcrumbHandler;

public class BreadcrumbCollector {
    public final List<BreadcrumbHandler> handlers = new ArrayList<>();

    public void register(BreadcrumbHandler handler) {
        handlers.add(handler);
    }
}
