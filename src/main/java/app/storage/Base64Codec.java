/*
 * ValueCodec done as plain Base64: the key is ignored, and strings go through the platform default
 * charset. Base64.DEFAULT adds line breaks when encoding, and decode accepts them.
 */
package app.storage;

import android.util.Base64;

public class Base64Codec implements ValueCodec {
    @Override
    public String decode(String key, String cipherText) throws Exception {
        return new String(decodeBase64(cipherText));
    }

    @Override
    public String encode(String key, String value) throws Exception {
        return encodeBase64(value.getBytes());
    }

    public byte[] decodeBase64(String s) {
        return Base64.decode(s, Base64.DEFAULT);
    }

    public String encodeBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
