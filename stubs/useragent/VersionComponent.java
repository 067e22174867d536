// Stand-in for the crash reporter's user-agent component, whose version is read from the app's context.
package useragent;

public final class VersionComponent {
    public interface VersionExtractor {
        String getTargetSdk(Object context);
    }
}
