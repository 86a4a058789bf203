/*
 * Lets one class act as several different no-argument callbacks by fixing an index when each
 * instance is built. ToggleContentRenderer creates instances with indices 2 through 6, so each of
 * its confirm dialogs ends in onClose.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback for the chat request screen. Indices 0 and 1 call onFendaZaSent. Every
 * other index, including unknown ones, calls onClose.
 */
public final class ScreenCallbackInvoker implements Function0 {
    public final int caseIndex;
    public final ChatRequestActions $viewModel;

    /**
     * The view model comes first and the index second, the reverse of the field order. Because the
     * types differ, swapping them at a call site does not compile.
     */
    public ScreenCallbackInvoker(ChatRequestActions viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                {
                    this.$viewModel.onFendaZaSent.invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    this.$viewModel.onFendaZaSent.invoke();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    this.$viewModel.onClose.invoke();
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    this.$viewModel.onClose.invoke();
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    this.$viewModel.onClose.invoke();
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    this.$viewModel.onClose.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.$viewModel.onClose.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
