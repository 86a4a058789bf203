/*
 * Builder for FieldPath messages; setFieldPath calls copyOnWrite, then stores the string through
 * FieldPath's static setter.
 */
package app.messages;

public final class FieldPathBuilder extends com.google.protobuf.P_2 implements com.google.protobuf.H0_2 {
    public final void setFieldPath(String str) {
        copyOnWrite();
        FieldPath.setFieldPath((FieldPath) this.instance, str);
    }

    public FieldPathBuilder(com.google.protobuf.Y_2 defaultInstance) {
        super(defaultInstance);
    }
}
