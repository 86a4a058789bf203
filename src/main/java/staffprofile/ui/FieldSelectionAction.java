/*
 * Sends one fixed value, chosen by variant, to a single one-argument callback each time it is
 * called with no arguments, and returns Unit. Variants 0 to 3 pass a DateField's getValue(), 4 and
 * 5 pass DateField constants themselves, 6 a DocumentType2 value, 7 an empty string, 8 to 12
 * alternating Booleans starting with false, 13 START_DATE and any other variant END_DATE. The
 * callback therefore receives differently typed values per variant and must accept the type its
 * variant sends.
 */
package staffprofile.ui;

import app.types.DateField;
import app.types.DocumentType2;

import com.lordazo.features.core.domain.model.DateRangeHeaderField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FieldSelectionAction implements Function0 {
    public final int variant;
    public final Function1 callback;

    public FieldSelectionAction(Function1 function1, int i) {
        this.variant = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(DateField.DATE_OR_BIRTH.getValue());
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(DateField.FIRST_PR_GRANTED_DATE.getValue());
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(DateField.STUDENT_PASS_EXPIRY_DATE.getValue());
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(DateField.WORK_PERMIT_EXPIRY_DATE.getValue());
                return Unit.INSTANCE;
            case 4:
                // Unlike variant 0, this passes the DATE_OR_BIRTH constant rather than its
                // getValue(), so the callback here must expect a DateField.
                this.callback.invoke(DateField.DATE_OR_BIRTH);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(DateField.WORK_PERMIT_EXPIRY_DATE);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(DocumentType2.RESUME_CV.getValue());
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke("");
                return Unit.INSTANCE;
            case 8:
                // Variants 8, 10 and 12 send false and 9 and 11 send true; for example, variant 11
                // gives the callback Boolean.TRUE.
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(DateRangeHeaderField.START_DATE);
                return Unit.INSTANCE;
            // Any variant above 13 or below 0 falls through to END_DATE.
            default:
                this.callback.invoke(DateRangeHeaderField.END_DATE);
                return Unit.INSTANCE;
        }
    }
}
