/*
 * Built once at class load and indexed by ordinal: the mobile field gets 1, the home or office
 * field gets 2, and every other constant keeps 0.
 */
package candidate.form;

import app.types.PhoneField;

/**
 * Maps the emergency contact phone fields to their switch case labels.
 */
public abstract class PhoneNumberSwitchMap {
    public static final int[] $SwitchMap$types$PhoneField;

    static {
        int[] mapping = new int[PhoneField.values().length];
        try {
            mapping[PhoneField.CP1_MOBILE_NUMBER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PhoneField.CP1_HOME_OFFICE_NUMBER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$types$PhoneField = mapping;
    }
}
