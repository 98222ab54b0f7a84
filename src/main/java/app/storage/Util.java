package app.storage;

/**
 * Non-instantiable holder with only a private constructor and no members.
 */
public final class Util {
    private Util() {
    }
}
