/*
 * Builder that fills a FieldPathList by passing each change to FieldPathList's static methods,
 * applied to the builder's instance.
 */
package app.messages;

public final class FieldPathListBuilder extends com.google.protobuf.P_2 implements com.google.protobuf.H0_2 {
    /**
     * Each mutator here calls copyOnWrite before delegating, so the edit goes to the builder's own
     * instance.
     */
    public final void addFieldPath(FieldPath fieldPath) {
        copyOnWrite();
        FieldPathList.addFieldPath((FieldPathList) instance, fieldPath);
    }

    public final void addAllFieldPaths(FieldPathCollection fieldPathCollection) {
        copyOnWrite();
        FieldPathList.addAllFieldPaths((FieldPathList) instance, fieldPathCollection);
    }

    public final void removeValue(FirestoreValue firestoreValue) {
        copyOnWrite();
        FieldPathList.removeValue((FieldPathList) instance, firestoreValue);
    }

    public FieldPathListBuilder(com.google.protobuf.Y_2 defaultInstance) {
        super(defaultInstance);
    }
}
