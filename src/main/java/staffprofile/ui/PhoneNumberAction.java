/*
 * Reports a chosen phone field and then finishes: each call passes one PhoneField, picked by
 * variant, to $onSelect and then invokes $onDone. Variant 0 sends CP2_HOME_OFFICE_NUMBER, 1
 * CP1_MOBILE_NUMBER, 2 CP1_HOME_OFFICE_NUMBER, 3 CP2_MOBILE_NUMBER, 4 PHONE_NUMBER and any other
 * SPOUSE_PHONE_NUMBER.
 */
package staffprofile.ui;

import app.types.PhoneField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.navigation3.NavigationActions;

public final class PhoneNumberAction implements Function0 {
    public final int variant;
    public final Function1 $onSelect;
    public final NavigationActions $onDone;

    public PhoneNumberAction(Function1 function1, NavigationActions navigationActions, int i) {
        this.variant = i;
        this.$onSelect = function1;
        this.$onDone = navigationActions;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$onSelect.invoke(PhoneField.CP2_HOME_OFFICE_NUMBER);
                // $onDone runs only after $onSelect returns, and if $onSelect throws, $onDone is
                // skipped; every branch keeps this order.
                this.$onDone.invoke();
                return Unit.INSTANCE;
            case 1:
                this.$onSelect.invoke(PhoneField.CP1_MOBILE_NUMBER);
                this.$onDone.invoke();
                return Unit.INSTANCE;
            case 2:
                this.$onSelect.invoke(PhoneField.CP1_HOME_OFFICE_NUMBER);
                this.$onDone.invoke();
                return Unit.INSTANCE;
            case 3:
                this.$onSelect.invoke(PhoneField.CP2_MOBILE_NUMBER);
                this.$onDone.invoke();
                return Unit.INSTANCE;
            case 4:
                this.$onSelect.invoke(PhoneField.PHONE_NUMBER);
                this.$onDone.invoke();
                return Unit.INSTANCE;
            default:
                this.$onSelect.invoke(PhoneField.SPOUSE_PHONE_NUMBER);
                this.$onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
