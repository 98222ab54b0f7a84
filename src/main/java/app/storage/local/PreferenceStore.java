package app.storage.local;

import android.content.Context;

import app.storage.Base64Codec;
import app.storage.GsonSerializer;
import app.storage.ItemStore;
import app.storage.KeyValueStorage;
import app.storage.Serializer;
import app.storage.SharedPrefsStorage;
import app.storage.StoredItem;
import app.storage.ValueCodec;

/**
 * Key-value facade over app.storage: a value is put as Gson text, encoded by Base64Codec and kept
 * with its class name in SharedPreferences, and is got back as that class. init must run first;
 * every activity does it in BaseActivity.
 */
public final class PreferenceStore implements ItemStore {
    /**
     * Marks where the class name ends and the encoded text begins. A Java class name cannot
     * contain '@', so the first '@' always ends the name.
     */
    private static final char TYPE_END = '@';
    private static PreferenceStore instance;
    private final KeyValueStorage storage;
    private final ValueCodec codec = new Base64Codec();
    private final Serializer serializer = new GsonSerializer();

    private PreferenceStore(Context context) {
        storage = new SharedPrefsStorage(context, "PreferenceStore");
    }

    /**
     * Later calls keep the first instance. The store holds the application context, never the
     * caller's activity.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context.getApplicationContext());
        }
    }

    /**
     * init must have run first, or instance is null. Returns whatever the storage's put returns.
     */
    public static <T> boolean put(String key, T value) {
        return instance.storage.put(key, instance.encodeValue(key, value));
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public static <T> T get(String key) {
        StoredItem item = instance.getItem(key);
        if (item == null) {
            return null;
        }
        try {
            String text = instance.codec.decode(key, item.getCipherText());
            // This loads only the class that was put, so generic element types are lost. A List of
            // beans comes back holding Gson's default map objects. Nested names such as
            // OneBean$Data$list load as they were stored.
            return instance.serializer.deserialize(text, Class.forName(item.getTypeName()));
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + key, e);
        }
    }

    @Override
    public <V> String encodeValue(String key, V value) {
        try {
            // For example, the String "abc" is stored as "java.lang.String@" followed by the
            // encoded JSON text "\"abc\"". A null value ends in IllegalStateException.
            return value.getClass().getName() + TYPE_END + codec.encode(key, serializer.serialize(value));
        } catch (Exception e) {
            throw new IllegalStateException("cannot store " + key, e);
        }
    }

    @Override
    public StoredItem getItem(String itemKey) {
        String stored = storage.get(itemKey);
        if (stored == null) {
            return null;
        }
        int typeEnd = stored.indexOf(TYPE_END);
        // Expects text written by encodeValue. Without an '@', indexOf gives -1 and substring(0,
        // -1) throws.
        return new StoredItem(stored.substring(0, typeEnd), stored.substring(typeEnd + 1));
    }
}
