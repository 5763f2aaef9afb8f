/*
 * Gson deserializer that turns a JSON string such as Date(ms+zone) into a TorlanixDate carrying
 * the whole text inside the parentheses, the millisecond part and the zone part. Two regexes run
 * independently on the same string, and neither one missing throws.
 */
package app.ui;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.torlanix.data.model.gson.TorlanixDate;

import java.lang.reflect.Type;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses dates of the form Date(ms[+-zone]) into TorlanixDate.
 */
public final class DateDeserializer implements JsonDeserializer
{
    /**
     * Group 1 is an optionally negative millisecond count and group 2 an optional signed offset;
     * for Date(1500-0800) they give 1500 and -0800.
     */
    private static Pattern datePattern = Pattern.compile("Date\\((-{0,1}\\d+)([-+]\\d+)?\\)");
    private static Pattern genericDatePattern;

    static
    {
        Pattern.compile("(-{0,1}\\d+)([-+]\\d+)?");
        // Captures anything between Date( and the last closing parenthesis, so it also matches
        // text the stricter pattern rejects.
        genericDatePattern = Pattern.compile("Date\\((.*)\\)");
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
    {
        String nonUtcDateString = json.getAsString();
        String nonUtcTimeZone = "0";
        String utcTime = "0";
        String utcTimeZone = "0";
        Matcher matcher = datePattern.matcher(nonUtcDateString);
        if (matcher.find())
        {
            utcTime = matcher.group(1);
            // group(2) is null when no offset is present, so Date(1500) yields time 1500 and a
            // null zone rather than the "0" default.
            utcTimeZone = matcher.group(2);
        }

        Matcher matcher2 = genericDatePattern.matcher(nonUtcDateString);
        // When even the loose pattern misses, as for a plain "1500", normalDate falls back to "0"
        // and utcTime also stays "0".
        String normalDate = matcher2.find() ? matcher2.group(1) : nonUtcTimeZone;

        return new TorlanixDate(normalDate, utcTime, utcTimeZone);
    }
}
