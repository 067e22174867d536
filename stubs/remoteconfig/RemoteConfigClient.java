// Stand-in for the remote config client. There is no config server here: a fetch takes what
// RemoteConfigClient.server holds (nothing unless a test's own call puts values there) and activates it over the defaults.
package remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import tasks.AsyncResult;
import tasks.TaskFactory;

public final class RemoteConfigClient {
    public static final Map<String, String> server = new HashMap<>();
    private static RemoteConfigClient instance;

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> active = new HashMap<>();

    private RemoteConfigClient(Context context) {
        this.context = context;
    }

    public static synchronized RemoteConfigClient getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new RemoteConfigClient(app);
        }
        return instance;
    }

    /** Reads defaults from an XML resource of entries, each with a key and a value. */
    public void setDefaults(int resourceId) {
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    defaults.put(key, parser.getText());
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("RemoteConfigClient", "Could not read the defaults", e);
        }
    }

    /** Fetches the server's values and makes them active; the task's result says whether they changed. */
    public AsyncResult fetchAndActivate() {
        // Every call takes the server's current values. The library may reuse a cached fetch
        // within its minimum fetch interval.
        Map<String, String> fetched = new HashMap<>(server);
        boolean changed = !fetched.equals(active);
        active = fetched;
        return TaskFactory.forResult(changed);
    }

    public Value getValue(String key) {
        return new Value(active.getOrDefault(key, defaults.getOrDefault(key, "")));
    }

    public static final class Value {
        private final String value;

        Value(String value) {
            this.value = value;
        }

        public String asString() {
            return value;
        }
    }
}
