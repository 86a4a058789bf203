/*
 * Table that maps each protobuf GeneratedMessageLite.MethodToInvoke constant to a small case
 * number, built once when the class is initialized. It is indexed by each constant's ordinal and
 * sized from values().length at run time, so every ordinal fits. Each assignment is wrapped in its
 * own try, so a constant that is absent from the protobuf library at run time leaves only that
 * slot at 0 and the rest are still filled.
 */
package proto.switchmap;

import com.google.protobuf.GeneratedMessageLite;

public abstract class MessageTypeSwitchMapAlt {
    /**
     * Any slot not set below stays 0, so a lookup for such a constant falls to no numbered case.
     */
    public static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // Catching NoSuchFieldError per entry lets the remaining entries be set if one constant
        // cannot be resolved.
        try {
            // Values run from 1 to 7 in block order; for example, GET_DEFAULT_INSTANCE's slot gets
            // 4.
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
            // This last entry sets the highest number in the table, 7.
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
