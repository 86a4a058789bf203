/*
 * One static ComposableLambda wrapper pairing a fixed key with the shared VoucherListItemContent
 * instance.
 */
package app.ui.lambdas3;

import app.ui.recompose.ComposableLambda;

public abstract class ButtonComposables {
    public static final ComposableLambda buttonLabel = new ComposableLambda(-1370814134, VoucherListItemContent.instance, false);
}
