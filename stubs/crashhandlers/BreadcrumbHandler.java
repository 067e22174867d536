// Stand-in for the crash reporter's breadcrumb handler.
package crashhandlers;

public interface BreadcrumbHandler {
}
