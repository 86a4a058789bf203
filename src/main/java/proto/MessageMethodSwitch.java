/*
 * Lookup table that turns protobuf-lite MethodToInvoke constants into dense case numbers 1 to 7,
 * so a switch can branch on table[m.ordinal()]. Any constant not listed keeps the default 0.
 */
package proto;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public abstract class MessageMethodSwitch {
    /**
     * Sized from the enum present at run time, so every ordinal the runtime can supply indexes
     * inside the array.
     */
    public static final int[] $SwitchMap$com$google$protobuf$X = new int[MethodToInvoke.values().length];

    // constants missing from the runtime enum are skipped
    static {
        // Each entry has its own try block, so one missing constant does not stop the rest from
        // being filled.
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

    public MessageMethodSwitch() {
    }
}
