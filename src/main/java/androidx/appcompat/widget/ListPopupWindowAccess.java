package androidx.appcompat.widget;

/**
 * The popup list of a ListPopupWindow, which AppCompat keeps package-private, for the app's merged
 * spinner listener (B9.SpinnerSelectionListener kind 2) that does what AppCompat's own item listener
 * does.
 */
public final class ListPopupWindowAccess {
    private ListPopupWindowAccess() {
    }

    /** Shows the list selection again, when the popup has its list. */
    public static void showListSelection(ListPopupWindow popupWindow) {
        DropDownListView list = popupWindow.mDropDownList;
        if (list != null) {
            list.setListSelectionHidden(false);
        }
    }
}
