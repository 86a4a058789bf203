package w;

/**
 * The enter-voucher screen's callback holder (app.navigation.routes.RouteScreenFactory kind 1 fills
 * it before the screen gets it): the screen's view model, the voucher selection, the candidate
 * menu's action, the back action, and the loading dialog's show and dismiss.
 */
public final class VoucherScreenCallbacks {
    public Object viewModel;
    public Object onVoucherSelected;
    public Object onCandidateMenu;
    public Object onBack;
    public Object showLoading;
    public Object dismissLoading;
}
