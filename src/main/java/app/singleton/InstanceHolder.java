/*
 * Holds one static, mutable reference to its own type, initially null.
 */
package app.singleton;

public final class InstanceHolder {
    public static InstanceHolder instance;
}
