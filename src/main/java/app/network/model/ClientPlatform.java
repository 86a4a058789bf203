/*
 * Enum of client platforms, each carrying a fixed integer code.
 */
package app.network.model;

public enum ClientPlatform {
    UNKNOWN(0),

    ANDROID_FIREBASE(23);

    private final int value;

    ClientPlatform(int value) {
        this.value = value;
    }
}
