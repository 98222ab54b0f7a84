/*
 * Contract for encoding a keyed value and looking up a stored item.
 */
package app.storage;

public interface ItemStore {
    <V> String encodeValue(String key, V value);
    StoredItem getItem(String itemKey);
}
