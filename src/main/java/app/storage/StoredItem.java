package app.storage;

/**
 * One stored value: the name of the class it was put as and its encoded text.
 */
public final class StoredItem {
    /**
     * This is the Class.getName form, such as "a.B$C" for a nested class, so that Class.forName
     * can load it.
     */
    private final String typeName;
    private final String cipherText;

    public StoredItem(String typeName, String cipherText) {
        this.typeName = typeName;
        this.cipherText = cipherText;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getCipherText() {
        return cipherText;
    }
}
