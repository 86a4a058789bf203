/*
 * Builder for Wrapper messages that sets its settings and path fields through Wrapper's static
 * setters, each after copyOnWrite.
 */
package app.messages;

public final class WrapperBuilder extends com.google.protobuf.P_2 implements com.google.protobuf.H0_2 {
    public final void setSettings(Settings2 settings2) {
        copyOnWrite();
        Wrapper.setSettings((Wrapper) this.instance, settings2);
    }

    /**
     * Takes a built FieldPath, not a FieldPathBuilder.
     */
    public final void setPath(FieldPath fieldPath) {
        copyOnWrite();
        Wrapper.setPath((Wrapper) this.instance, fieldPath);
    }

    public WrapperBuilder(com.google.protobuf.Y_2 defaultInstance) {
        super(defaultInstance);
    }
}
