package proto;

import com.google.protobuf.X;

public abstract class MessageMethodSwitch {
    /**
     * Indexed by the runtime ordinal, and each value is a case number from 1 to 7. Constants left
     * out stay at 0, so they reach the switch default.
     */
    public static final int[] $SwitchMap$com$google$protobuf$X = new int[X.values().length];

    // constants missing from the runtime enum are skipped
    static {
        try {
            // These numbers must match the case labels of the switch that reads this table,
            // whatever the enum's own order is.
            $SwitchMap$com$google$protobuf$X[X.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$X[X.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$X[X.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$X[X.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$X[X.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$X[X.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$X[X.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }

    public MessageMethodSwitch() {
    }
}
