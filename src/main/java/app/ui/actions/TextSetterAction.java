/*
 * Zero-argument action that calls startLoading on the held DataHolder with the held text.
 */
package app.ui.actions;

import app.runtime.DataHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextSetterAction implements Function0 {
    public final int kind;
    public final String text;
    public final DataHolder holder;

    public TextSetterAction(DataHolder dataHolder, String str, int i) {
        this.kind = i;
        this.holder = dataHolder;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        // Both kinds do the same work, so kind changes nothing in this method.
        switch (this.kind) {
            case 0:
                String str = this.text;
                // A null text is sent as an empty string, so startLoading never receives null from
                // here.
                if (str == null) {
                    str = "";
                }
                this.holder.startLoading(str);
                return Unit.INSTANCE;
            default:
                String str2 = this.text;
                if (str2 == null) {
                    str2 = "";
                }
                this.holder.startLoading(str2);
                return Unit.INSTANCE;
        }
    }
}
