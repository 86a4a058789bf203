/*
 * Adapts one field of a MediaPipe ObjectDetectorOptions builder to a Consumer. The kind given at
 * construction picks the field: 0 sets the display-names locale from a String, 1 sets max results
 * from an Integer, and any other value sets the score threshold from a Float.
 */
package detector.options;

import com.google.mediapipe.tasks.vision.objectdetector.proto.ObjectDetectorOptionsProto;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class ObjectDetectorOptionsSetter implements Consumer {
    public final int kind;
    public final ObjectDetectorOptionsProto.ObjectDetectorOptions.Builder builder;

    public ObjectDetectorOptionsSetter(ObjectDetectorOptionsProto.ObjectDetectorOptions.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        // Any kind other than 0 or 1, including negative values, lands in the score-threshold
        // branch.
        switch (this.kind) {
            case 0:
                this.builder.setDisplayNamesLocale((String) value);
                return;
            case 1:
                // Unboxing a null value throws here, as does passing a non-Integer for kind 1.
                int intValue = ((Integer) value).intValue();
                this.builder.setMaxResults(intValue);
                return;
            default:
                float floatValue = ((Float) value).floatValue();
                this.builder.setScoreThreshold(floatValue);
                return;
        }
    }

    @Override
    public final Consumer andThen(Consumer after) {
        int i = this.kind;
        // Composition is delegated to the Consumer$_CC default: this consumer runs first, then
        // after, on the same value.
        return Consumer$_CC.$default$andThen(this, after);
    }
}
