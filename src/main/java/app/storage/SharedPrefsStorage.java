/*
 * KeyValueStorage backed by a private SharedPreferences file. Every value is stored as its
 * String.valueOf text and read back as a String. Each write commits synchronously and returns
 * whether it succeeded.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefsStorage implements KeyValueStorage {

    private final SharedPreferences prefs;

    public SharedPrefsStorage(Context context, String prefsName) {
        this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public SharedPrefsStorage(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    private SharedPreferences.Editor editor() {
        return prefs.edit();
    }



    @Override
    public <T> boolean put(String key, T value) {
        Preconditions.checkNotNull("key", key);
        // A null value is stored as the four-character text "null".
        String v = String.valueOf(value);

        return editor().putString(key, v).commit();
    }


    @Override
    public boolean remove(String key) {
        return editor().remove(key).commit();
    }


    @Override
    public long size() {
        return prefs.getAll().size();
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    @Override
    public boolean clear() {
        return editor().clear().commit();
    }

    @Override
    public <T> T get(String key) {
        // The cast is unchecked, so asking for a non-String type fails with ClassCastException at
        // the caller; a missing key gives null.
        return (T) prefs.getString(key, null);
    }

}
