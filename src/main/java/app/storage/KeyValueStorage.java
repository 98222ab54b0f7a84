package app.storage;

/**
 * Contract for string-backed key/value storage; put returns false when the write fails.
 */
public interface KeyValueStorage {

    /**
     * Save a key and value. The value will be converted to a string.
     */
    <T> boolean put(String key, T value);

    /**
     * Gets the value corresponding to key and returns it as a string.
     */
    <T> T get(String key);


    /**
     * Removes the key and its corresponding value from the storage.
     */
    boolean remove(String key);


    /**
     * Returns the number of key/values in this storage.
     */
    long size();

    /**
     * Checks if the key exists in this storage.
     *
     * @param key Key to be checked.
     * @return True if the key exists, false otherwise.
     */
    boolean contains(String key);

    /**
     * Removes every value in this storage.
     *
     * @return True if the storage was cleared, false otherwise.
     */
    boolean clear();

}
