/*
 * Immutable upload settings of index, enabled and compressed; NONE, disabled and uncompressed, is
 * installed after a permanent failure.
 */
package app.logging;

public final class SendState {

    public static final SendState NONE = new SendState(0, false, false);
    public final boolean compressed;
    public final boolean enabled;
    public final int index;

    public SendState(int index, boolean enabled, boolean compressed) {
        this.enabled = enabled;
        this.compressed = compressed;
        this.index = index;
    }
}
