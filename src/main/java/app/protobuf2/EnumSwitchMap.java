/*
 * Builds, once at class load, a table from MethodToInvoke ordinals to the case numbers 1 to 7 used
 * when switching on that enum.
 */
package app.protobuf2;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public abstract class EnumSwitchMap {
    // Maps each constant's ordinal to its case number in the compiled switch statements
    public static final int[] $SwitchMap$com$google$protobuf$X = new int[MethodToInvoke.values().length];

    static {
        // Each store sits in its own try, so a constant absent from the runtime enum raises
        // NoSuchFieldError only for that slot; the slot stays 0 and the remaining stores still
        // run. Ordinals with no entry also read 0, the array's default.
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
