package app.ui;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Reads a PromotionDiscountType from its name, ignoring case; an unknown or empty name reads as
 * null instead of failing the whole response.
 */
public final class PromotionDiscountTypeAdapter
        implements JsonDeserializer<PromotionDiscountType>, JsonSerializer<PromotionDiscountType> {

    @Override
    public PromotionDiscountType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || json.isJsonNull() || !json.isJsonPrimitive()) {
            return null;
        }
        String name = json.getAsString();
        for (PromotionDiscountType type : PromotionDiscountType.values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }

    @Override
    public JsonElement serialize(PromotionDiscountType src, Type typeOfSrc, JsonSerializationContext context) {
        return src == null ? JsonNull.INSTANCE : new JsonPrimitive(src.name());
    }
}
