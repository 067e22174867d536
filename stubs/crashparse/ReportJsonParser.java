// Stand-in for the crash reporter's JSON reader of stored reports.
package crashparse;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ReportJsonParser {
    public interface ObjectParser {
        Object readJson(JsonReader reader) throws IOException;
    }

    /** One JSON object: its names and their values as text. */
    public static Map<String, String> readObject(JsonReader reader) throws IOException {
        Map<String, String> texts = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : readTypedObject(reader).entrySet()) {
            Object value = entry.getValue();
            texts.put(entry.getKey(), value == null ? null : JSONObject.wrap(value).toString());
        }
        return texts;
    }

    /** One JSON object: its names and their values, each of its JSON type. */
    public static Map<String, Object> readTypedObject(JsonReader reader) throws IOException {
        Map<String, Object> values = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            values.put(reader.nextName(), readValue(reader));
        }
        reader.endObject();
        return values;
    }

    private static Object readValue(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                return readTypedObject(reader);
            case BEGIN_ARRAY:
                List<Object> items = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    items.add(readValue(reader));
                }
                reader.endArray();
                return items;
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            case NUMBER:
                String number = reader.nextString();
                try {
                    return Long.parseLong(number);
                } catch (NumberFormatException e) {
                    return Double.parseDouble(number);
                }
            default:
                return reader.nextString();
        }
    }
}
