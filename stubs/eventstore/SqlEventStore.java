// Stand-in for the event store: tallies dropped log events by log source and reason.
package eventstore;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import eventmodel.DroppedEvent;

public class SqlEventStore {
    public final Map<String, Map<DroppedEvent.Reason, Long>> dropped = new HashMap<>();

    public interface CursorFunction {
        Object processCursor(Object cursor);
    }

    public synchronized void recordLogEventDropped(long count, DroppedEvent.Reason reason, String logSource) {
        dropped.computeIfAbsent(logSource, source -> new EnumMap<>(DroppedEvent.Reason.class)).merge(reason, count, Long::sum);
    }
}
