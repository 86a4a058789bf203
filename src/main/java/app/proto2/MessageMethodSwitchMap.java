/*
 * Lookup table from protobuf MethodToInvoke ordinals to case numbers 1 to 7, for switch statements
 * over that enum. Slots for constants not listed stay 0. Each entry is set in its own try block,
 * so a constant absent from the protobuf runtime leaves its slot at 0 instead of breaking class
 * loading.
 */
package app.proto2;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public abstract class MessageMethodSwitchMap {
    public static final int[] $SwitchMap$com$google$protobuf$X = new int[MethodToInvoke.values().length];

    static {
        try {
            $SwitchMap$com$google$protobuf$X[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$X[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$X[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$X[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$X[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$X[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$X[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
