/*
 * Defers a callback for one list index. Variants 0 and 1 send a one-based label built from the
 * birth-certificate type value, and variant 2, variant 3 and any other value send the raw index.
 * The callback is stored as Function1 and cast per variant, so the caller must pass the matching
 * type or invoke throws ClassCastException. The two constructors take index and callback in either
 * order and have the same effect.
 */
package app.attachments;

import app.claims.actions.MultiLambda;

import app.types.DocumentType2;

import app.candidate.ui.FileNameHandler;
import app.candidate.ui.LaunchOnIndexAction;

import app.ui.callbacks.MultiCaseLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BirthCertificateLambda implements Function0 {
    public final int variant;
    public final int index;
    public final Function1 callback;

    public BirthCertificateLambda(int i, Function1 function1, int i2) {
        this.variant = i2;
        this.index = i;
        this.callback = function1;
    }

    public final Object invoke() {
        String str;
        switch (this.variant) {
            case 0:
                MultiLambda multiLambda = (MultiLambda) this.callback;
                StringBuilder sb = new StringBuilder();
                sb.append(DocumentType2.BIRTH_CERTIFICATE.getValue());
                sb.append(" #");
                // The label is one-based: index 0 gives the type value followed by " #1", and
                // index 2 gives " #3". Integer.MAX_VALUE wraps around to " #-2147483648".
                str = sb.append(this.index + 1).toString();
                multiLambda.invoke(str);
                return Unit.INSTANCE;
            case 1:
                FileNameHandler fileNameHandler = (FileNameHandler) this.callback;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(DocumentType2.BIRTH_CERTIFICATE.getValue());
                sb2.append(" #");
                str = sb2.append(this.index + 1).toString();
                fileNameHandler.invoke(str);
                return Unit.INSTANCE;
            case 2:
                ((LaunchOnIndexAction) this.callback).invoke(this.index);
                return Unit.INSTANCE;
            case 3:
                ((MultiCaseLambda) this.callback).invoke(this.index);
                return Unit.INSTANCE;
            // Variant 3 and every unlisted variant both pass the raw index to a callback cast as
            // MultiCaseLambda.
            default:
                ((MultiCaseLambda) this.callback).invoke(this.index);
                return Unit.INSTANCE;
        }
    }

    public BirthCertificateLambda(Function1 function1, int i, int i2) {
        this.variant = i2;
        this.callback = function1;
        this.index = i;
    }
}
