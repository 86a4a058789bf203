/*
 * One static ComposableLambda wrapper pairing a fixed key with
 * VoucherComposables.voucherCardContent.
 */
package app.ui.lambdas3;

import app.ui.recompose.ComposableLambda;

public abstract class ItemComposables {
    public static final ComposableLambda itemHeader = new ComposableLambda(1777685933, VoucherComposables.voucherCardContent, false);
}
