/*
 * Zero-argument callback that passes the captured voucher's id to callback. Both kinds run the
 * same body, so kind only tells instances apart.
 */
package app.ui.lambdas3;

import com.lordazo.features.zalretix.domain.model.Voucher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VoucherIdCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Voucher voucher;

    public VoucherIdCallback(Function1 function1, Voucher voucher, int i) {
        this.kind = i;
        this.callback = function1;
        this.voucher = voucher;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The id is read from the captured voucher when the callback fires, not when it is
                // built. A null voucher throws NullPointerException here.
                this.callback.invoke(this.voucher.getId());
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.voucher.getId());
                return Unit.INSTANCE;
        }
    }
}
