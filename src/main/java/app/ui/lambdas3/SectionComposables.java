/*
 * Two static ComposableLambda wrappers pairing fixed keys with VoucherComposables.spacerOne and
 * VoucherComposables.spacerTwo, respectively.
 */
package app.ui.lambdas3;

import app.ui.recompose.ComposableLambda;

public abstract class SectionComposables {
    public static final ComposableLambda sectionHeader = new ComposableLambda(-1821023182, VoucherComposables.spacerOne, false);
    public static final ComposableLambda sectionFooter = new ComposableLambda(-409166604, VoucherComposables.spacerTwo, false);
}
