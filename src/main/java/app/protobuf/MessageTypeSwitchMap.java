/*
 * Builds an int table, indexed by the ordinal of each GeneratedMessageLite.MethodToInvoke
 * constant, that maps seven of those constants to the numbers 1 through 7. The table is filled
 * once when the class loads. Any constant that is not listed keeps the value 0.
 */
package app.protobuf;

import com.google.protobuf.GeneratedMessageLite;

// Switch table from MethodToInvoke ordinals to the case labels of a message's dynamic method.
public abstract class MessageTypeSwitchMap {
    /**
     * The array is sized to the enum's length at load time, so every ordinal indexes inside it.
     * Code that switches on the stored numbers keeps working even if the enum's ordinals change.
     */
    public static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // Each write has its own try block. If a constant is missing from the runtime enum, the
        // resulting NoSuchFieldError is swallowed and only that slot stays 0, so class
        // initialization still completes.
        try {
            // The number assigned matches this statement's position, 1 to 7. Any switch that reads
            // the table must use the same numbering.
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
