package w;

/**
 * The enter-voucher screen's callback holder (app.navigation.routes.RouteScreenFactory kind 1 fills
 * it before the screen gets it): a_3 the screen's view model, b the voucher selection, c the
 * candidate menu's action, d the back action, e and f the loading dialog's show and dismiss.
 */
public final class h0_2 {
    public Object a_3;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
}
