/*
 * Zero-argument callback that forwards to the holder's onDismiss.
 */
package chat.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeCallback implements Function0 {

    public final ChatCallbacks holder;
    public final int index;

    public InvokeCallback(ChatCallbacks holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // Every index, including any outside 0 to 2, runs the same call:
        // holder.onDismiss.invoke(), then Unit. ConfirmDialogLambda reaches this after retry().
        if(index==0){
            this.holder.onDismiss.invoke();
            return Unit.INSTANCE;

        }else if(index==1){
            this.holder.onDismiss.invoke();
            return Unit.INSTANCE;

        }else if(index==2){
            this.holder.onDismiss.invoke();
            return Unit.INSTANCE;
        }else{
            this.holder.onDismiss.invoke();
            return Unit.INSTANCE;

        }

    }
}
