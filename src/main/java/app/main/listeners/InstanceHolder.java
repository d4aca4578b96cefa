/*
 * Holds a static volatile instance slot, initially null, and an empty Callback interface.
 */
package app.main.listeners;

public class InstanceHolder {
    public static volatile InstanceHolder instance = null;

    public interface Callback {
    }
}
