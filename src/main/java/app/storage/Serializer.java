/*
 * Turns objects into strings and back, deserializing to a given reflective Type.
 */
package app.storage;

import java.lang.reflect.Type;

public interface Serializer {
    String serialize(Object object);

    <T> T deserialize(String string, Type type) throws Exception;
}
