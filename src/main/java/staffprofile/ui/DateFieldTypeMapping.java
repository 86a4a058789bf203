/*
 * Maps each ClaimDateType ordinal to a case number, DOB 1 through CLOSED_DATE 4, built once at
 * class load; the slot of any other constant stays 0.
 */
package staffprofile.ui;

public abstract class DateFieldTypeMapping {
    public static final int[] $SwitchMap$staffprofile$ui$DateFieldType;

    static {
        int[] iArr = new int[ClaimDateType.values().length];
        // Separate tries let a constant that is absent at run time, which raises NoSuchFieldError,
        // leave only its own slot at 0.
        try {
            iArr[ClaimDateType.DOB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ClaimDateType.CLAIM_DATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ClaimDateType.PAID_DATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ClaimDateType.CLOSED_DATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$staffprofile$ui$DateFieldType = iArr;
    }
}
