package app.messages;

import java.util.List;

public final class ValueList extends com.google.protobuf.Y_2 implements ValueListOrBuilder {
    private static final ValueList DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Q0_2 PARSER = null;
    public static final int VALUES_FIELD_NUMBER = 1;
    private com.google.protobuf.l0_2 values_ = com.google.protobuf.Y_2.emptyProtobufList();

    static {
        ValueList valueList = new ValueList();
        DEFAULT_INSTANCE = valueList;
        com.google.protobuf.Y_2.registerDefaultInstance(ValueList.class, valueList);
    }

    public static void addValues(ValueList valueList, FirestoreValue firestoreValue) {
        valueList.getClass();
        firestoreValue.getClass();
        com.google.protobuf.l0_2 values = valueList.values_;
        // Copy the list first if it cannot be modified.
        if (!((com.google.protobuf.c_2) values).a) {
            valueList.values_ = com.google.protobuf.Y_2.mutableCopy(values);
        }
        valueList.values_.add(firestoreValue);
    }

    public static void addAllValues(ValueList valueList, Iterable iterable) {
        com.google.protobuf.l0_2 values = valueList.values_;
        if (!((com.google.protobuf.c_2) values).a) {
            valueList.values_ = com.google.protobuf.Y_2.mutableCopy(values);
        }
        com.google.protobuf.b_2.addAll(iterable, valueList.values_);
    }

    public static void removeValues(ValueList valueList, int i) {
        com.google.protobuf.l0_2 values = valueList.values_;
        if (!((com.google.protobuf.c_2) values).a) {
            valueList.values_ = com.google.protobuf.Y_2.mutableCopy(values);
        }
        valueList.values_.remove(i);
    }

    public static ValueList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SelectionAction newBuilder() {
        return (SelectionAction) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.X method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ValueList();
            case NEW_BUILDER:
                return new SelectionAction(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.Y_2.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", new Object[]{"values_", FirestoreValue.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Q0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (ValueList.class) {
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

    public final int getValuesCount() {
        return this.values_.size();
    }

    @Override
    public final List getValuesList() {
        return this.values_;
    }

    public final FirestoreValue getValues(int i) {
        return (FirestoreValue) this.values_.get(i);
    }
}
