package app.storage;

/**
 * Encodes a value's text before it is stored and decodes it when it is read back.
 */
public interface ValueCodec {
    /**
     * The key is passed so an implementation can vary its output by key. decode must undo encode
     * for the same key.
     */
    String encode(String key, String value) throws Exception;

    String decode(String key, String cipherText) throws Exception;

    boolean isEnabled();
}
