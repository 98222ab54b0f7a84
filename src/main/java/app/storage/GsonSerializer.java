/*
 * Converts objects to JSON text and back with a single Gson instance; deserialize builds the
 * requested type from the text.
 */
package app.storage;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Serializer that writes and reads JSON with Gson.
 */
public final class GsonSerializer implements Serializer {
    private final Gson gson = new Gson();

    @Override
    public String serialize(Object object) {
        return gson.toJson(object);
    }

    @Override
    public <T> T deserialize(String string, Type type) {
        return gson.fromJson(string, type);
    }
}
