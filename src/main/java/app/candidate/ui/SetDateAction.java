/*
 * Click handler that copies a question's date, raw text, label and count into four shared Compose
 * states, then calls onDate when the expected kind matches the DATE question type ignoring case,
 * and onOther for any other kind. The mode value only picks a switch branch, and both branches run
 * the same steps.
 */
package app.candidate.ui;

import app.appraisal.load.QuestionType;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetDateAction implements Function0 {
    public final int mode;
    public final String dateText;
    public final String rawValue;
    public final String label;
    /**
     * May be null; it is written into extraState as it is.
     */
    public final Integer extraCount;
    /**
     * A kind that differs from DATE's value only in letter case still counts as a date; it must
     * not be null, or equalsIgnoreCase throws NullPointerException.
     */
    public final String expectedKind;
    public final Function0 onDate;
    public final Function0 onOther;
    public final androidx.compose.runtime.MutableState dateState;
    public final androidx.compose.runtime.MutableState textState;
    public final androidx.compose.runtime.MutableState labelState;
    public final androidx.compose.runtime.MutableState extraState;

    public SetDateAction(String str, String str2, String str3, Integer num, String str4, Function0 function0, Function0 function02, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, int i) {
        this.mode = i;
        this.dateText = str;
        this.rawValue = str2;
        this.label = str3;
        this.extraCount = num;
        this.expectedKind = str4;
        this.onDate = function0;
        this.onOther = function02;
        this.dateState = mutableState;
        this.textState = mutableState2;
        this.labelState = mutableState3;
        this.extraState = mutableState4;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                String input = this.dateText;
                // Empty text falls back to today's date
                LocalDate now = input.length() > 0 ? dates.ParseLocalDateTimeKt.parseLocalDateTime(input).toLocalDate() : LocalDate.now();
                // A non-empty dateText goes through parseLocalDateTime and only its date part is
                // kept, so any time of day is dropped; dateText itself must not be null.
                this.dateState.setValue(now);
                // All four states are written before either callback runs, so whichever callback
                // fires already sees the new values.
                this.textState.setValue(this.rawValue);
                this.labelState.setValue(this.label);
                this.extraState.setValue(this.extraCount);
                String dateKind = QuestionType.DATE.getValue();
                // The match decides between the two callbacks; exactly one of them runs per click.
                if (this.expectedKind.equalsIgnoreCase(dateKind)) {
                    this.onDate.invoke();
                } else {
                    this.onOther.invoke();
                }
                return Unit.INSTANCE;
            }
            // Every mode other than 0 repeats the case 0 steps unchanged.
            default: {
                String input2 = this.dateText;
                LocalDate now2 = input2.length() > 0 ? dates.ParseLocalDateTimeKt.parseLocalDateTime(input2).toLocalDate() : LocalDate.now();
                this.dateState.setValue(now2);
                this.textState.setValue(this.rawValue);
                this.labelState.setValue(this.label);
                this.extraState.setValue(this.extraCount);
                String dateKind2 = QuestionType.DATE.getValue();
                if (this.expectedKind.equalsIgnoreCase(dateKind2)) {
                    this.onDate.invoke();
                } else {
                    this.onOther.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
