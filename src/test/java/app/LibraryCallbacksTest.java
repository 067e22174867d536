/*
 * Robolectric tests of the callback adapters. They cover parsing a crash-report JSON per
 * OrdinalCallback constant, reading targetSdk and forwarding task results. They also cover
 * wrapping a fetch response, registering with the analytics connection and counting expired events
 * per log source. Each test builds its own objects, so nothing needs resetting.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import analyticsapi.AnalyticsConnection;
import app.handlers.CallbackAdapter;
import app.handlers.OrdinalCallback;
import crashanalytics.AnalyticsDeferredProxy;
import crashanalytics.AnalyticsReceiver;
import crashhandlers.BreadcrumbHandler;
import eventmodel.DroppedEvent;
import eventstore.DatabaseHelper;
import eventstore.SqlEventStore;
import tasks.AsyncResult;
import tasks.ResultSource;
import tasks.TaskFactory;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallbacksTest {
    /**
     * Holds one value of each JSON kind (string, number, boolean, object, array and null), so both
     * parsing modes meet every case.
     */
    private static final String REPORT = "{\"id\":\"a1\",\"count\":3,\"fatal\":true,\"meta\":{\"os\":\"15\"},\"tags\":[\"x\"],\"none\":null}";

    private static Object readReport(OrdinalCallback parser) throws IOException {
        return parser.readJson(new JsonReader(new StringReader(REPORT)));
    }

    @Test
    public void crashReportJsonKeepsTypesForKindThreeAndTextOtherwise() throws IOException {
        // QUATERNARY keeps JSON types: 3 becomes the Long 3L, the object a Map and the array a
        // List. The null stays as a present key with a null value.
        Map<?, ?> typed = (Map<?, ?>) readReport(OrdinalCallback.QUATERNARY);
        assertEquals(3L, typed.get("count"));
        assertEquals(true, typed.get("fatal"));
        assertEquals(Map.of("os", "15"), typed.get("meta"));
        assertEquals(List.of("x"), typed.get("tags"));
        assertTrue(typed.containsKey("none") && typed.get("none") == null);

        // PRIMARY turns every value into text: 3 becomes "3", true becomes "true", and the nested
        // object becomes its compact JSON text.
        Map<?, ?> text = (Map<?, ?>) readReport(OrdinalCallback.PRIMARY);
        assertEquals("a1", text.get("id"));
        assertEquals("3", text.get("count"));
        assertEquals("true", text.get("fatal"));
        assertEquals("{\"os\":\"15\"}", text.get("meta"));
    }

    @Test
    public void targetSdkIsReadFromTheManifest() {
        // The value comes back as the String "34", the targetSdk declared in the app's manifest.
        assertEquals("34", OrdinalCallback.SEPTENARY.getTargetSdk(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aTaskHandsOnItsResultOrItsException() {
        ResultSource succeeded = new ResultSource();
        new CallbackAdapter(succeeded).onTaskComplete(TaskFactory.forResult("config"));
        assertEquals("config", succeeded.getTask().getResult());

        ResultSource failing = new ResultSource();
        failing.setException(new IllegalStateException("offline"));
        ResultSource failed = new ResultSource();
        new CallbackAdapter(failed).onTaskComplete(failing.getTask());
        assertSame(failing.getTask().getException(), failed.getTask().getException());
    }

    @Test
    public void aFetchResponseContinuesAsAFinishedTask() {
        ConfigFetchHandler.FetchResponse response = new ConfigFetchHandler.FetchResponse();
        // Even with a null argument, the returned task is already successful and holds the wrapped
        // response as its result.
        AsyncResult task = new CallbackAdapter(response).createTask(null);
        assertTrue(task.isSuccessful());
        assertSame(response, task.getResult());
    }

    // Crash analytics hook-up.

    private static AnalyticsDeferredProxy hookUp(AnalyticsConnection connection) {
        // A pending handler is added before hook-up so the tests can see it handed to the
        // breadcrumb source. The connection arrives through a provider lambda.
        AnalyticsDeferredProxy proxy = new AnalyticsDeferredProxy();
        proxy.pendingHandlers.add(new BreadcrumbHandler() { });
        new CallbackAdapter(proxy).onAnalyticsAvailable(() -> connection);
        return proxy;
    }

    @Test
    public void analyticsRegistersUnderClxAndTakesThePendingHandlers() {
        AnalyticsConnection connection = new AnalyticsConnection();
        AnalyticsDeferredProxy proxy = hookUp(connection);
        AnalyticsReceiver receiver = connection.listeners.get("clx");
        assertEquals(proxy.pendingHandlers, proxy.breadcrumbSource.handlers);
        assertSame(proxy.breadcrumbSource, receiver.breadcrumbSource);
        assertSame(proxy.eventLogger, receiver.eventLogger);
    }

    @Test
    public void analyticsFallsBackToCrashAndSetsNothingWhenBothAreTaken() {
        // Trace: clx is taken beforehand, so the first hook-up registers under crash. The second
        // finds both origins taken and registerListener returns null, so that proxy's breadcrumb
        // source and logger stay null.
        AnalyticsConnection connection = new AnalyticsConnection();
        connection.registerListener("clx", new AnalyticsReceiver());
        AnalyticsDeferredProxy fallback = hookUp(connection);
        assertSame(fallback.breadcrumbSource, connection.listeners.get("crash").breadcrumbSource);

        AnalyticsDeferredProxy none = hookUp(connection);
        assertNull(none.breadcrumbSource);
        assertNull(none.eventLogger);
    }

    @Test
    public void oldEventsAreCountedAsDroppedByLogSource() {
        SQLiteDatabase db = (SQLiteDatabase) new CallbackAdapter(new DatabaseHelper(RuntimeEnvironment.getApplication())).fetchData();
        // Cut-off 1000 ms: crash rows 1 and 2 and ads row 3 are older, but ads row 9000 is not.
        // The grouped counts are therefore crash 2 and ads 1, each recorded as MESSAGE_TOO_OLD.
        for (Object[] event : new Object[][]{{"crash", 1L}, {"crash", 2L}, {"ads", 3L}, {"ads", 9_000L}}) {
            db.execSQL("INSERT INTO events (log_source, timestamp_ms) VALUES (?, ?)", event);
        }
        SqlEventStore store = new SqlEventStore();
        try (Cursor old = db.rawQuery("SELECT COUNT(*), log_source FROM events WHERE timestamp_ms < ? GROUP BY log_source",
                new String[]{"1000"})) {
            new CallbackAdapter(store).processCursor(old);
        }
        assertEquals(Long.valueOf(2), store.dropped.get("crash").get(DroppedEvent.Reason.MESSAGE_TOO_OLD));
        assertEquals(Long.valueOf(1), store.dropped.get("ads").get(DroppedEvent.Reason.MESSAGE_TOO_OLD));
    }
}
