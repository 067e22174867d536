// Stand-in for the event store's record of dropped events.
package eventmodel;

public final class DroppedEvent {
    public enum Reason {
        MESSAGE_TOO_OLD
    }
}
