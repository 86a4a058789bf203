package app.messages;

public final class FieldPath extends com.google.protobuf.Y_2 implements com.google.protobuf.H0_2 {
    private static final FieldPath DEFAULT_INSTANCE;
    public static final int FIELD_PATH_FIELD_NUMBER = 2;
    private static volatile com.google.protobuf.Q0_2 PARSER;
    private String fieldPath_ = "";

    static {
        FieldPath fieldPath = new FieldPath();
        DEFAULT_INSTANCE = fieldPath;
        com.google.protobuf.Y_2.registerDefaultInstance(FieldPath.class, fieldPath);
    }

    public static void setFieldPath(FieldPath fieldPath, String str) {
        fieldPath.getClass();
        str.getClass();
        fieldPath.fieldPath_ = str;
    }

    public static FieldPath getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FieldPathBuilder newBuilder() {
        return (FieldPathBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.X method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FieldPath();
            case NEW_BUILDER:
                return new FieldPathBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.Y_2.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0002\u0002\u0001\0\0\0\u0002\u0208", new Object[]{"fieldPath_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Q0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (FieldPath.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.Q_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getFieldPath() {
        return this.fieldPath_;
    }
}
