package app.proto2;

import com.google.protobuf.X;

public abstract class MessageMethodSwitchMap {
    /**
     * Maps each X ordinal to a case number from 1 to 7, and other slots stay 0. Each store is
     * guarded so that a constant absent at runtime leaves its slot 0 instead of failing class
     * initialisation.
     */
    public static final int[] $SwitchMap$com$google$protobuf$X = new int[X.values().length];

    static {
        try {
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
}
