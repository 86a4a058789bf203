/*
 * Builder for Options messages; it bulk-adds options from any Iterable and sets the enabled flag.
 */
package app.messages;

public final class OptionsBuilder extends com.google.protobuf.P_2 implements com.google.protobuf.H0_2 {
    /**
     * The raw Iterable means element types are not checked at compile time.
     */
    public final void addAllOptions(Iterable iterable) {
        copyOnWrite();
        Options.addAllOptions((Options) this.instance, iterable);
    }

    public final void setEnabled(boolean enabled) {
        copyOnWrite();
        Options.setEnabled((Options) this.instance, enabled);
    }

    public OptionsBuilder(com.google.protobuf.Y_2 defaultInstance) {
        super(defaultInstance);
    }
}
