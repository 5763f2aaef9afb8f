/*
 * Serializes a date by reusing the raw text kept for it and rebuilding that text from milliseconds
 * and zone only when it is null or empty; a null date becomes JSON null.
 */
package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.torlanix.data.model.gson.TorlanixDate;

import java.lang.reflect.Type;

/**
 * Writes a TorlanixDate back in the server's "/Date(ms+zone)/" form, the form DateDeserializer
 * reads.
 */
public final class TorlanixDateSerializer implements JsonSerializer<TorlanixDate> {

    @Override
    public final JsonElement serialize(TorlanixDate date, Type typeOfSrc, JsonSerializationContext context) {
        if (date == null) {
            return JsonNull.INSTANCE;
        }
        String value = date.getRaw();
        // For example, 1500000000000 ms with zone "+0800" gives "/Date(1500000000000+0800)/".
        if (value == null || "".equals(value)) {
            value = String.valueOf(date.getTimeLong()) + date.getTimezone();
        }
        return new JsonPrimitive("/Date(" + value + ")/");
    }
}
