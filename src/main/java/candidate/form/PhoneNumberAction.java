/*
 * Zero-argument callback that reports one fixed phone field to the captured ChatActionHandler,
 * chosen by $id: 0 gives PHONE_NUMBER and 1 gives CP1_MOBILE_NUMBER.
 */
package candidate.form;

import app.attachments2.ChatActionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.types.PhoneField;

public final class PhoneNumberAction implements Function0 {
    public final int $id;
    public final ChatActionHandler callback;

    public PhoneNumberAction(ChatActionHandler chatActionHandler, int i) {
        this.$id = i;
        this.callback = chatActionHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                this.callback.invoke(PhoneField.PHONE_NUMBER);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(PhoneField.CP1_MOBILE_NUMBER);
                return Unit.INSTANCE;
            // Every id other than 0 and 1, such as 2 or -1, falls here and reports
            // CP1_HOME_OFFICE_NUMBER.
            default:
                this.callback.invoke(PhoneField.CP1_HOME_OFFICE_NUMBER);
                return Unit.INSTANCE;
        }
    }
}
