/*
 * Holds one shared composable lambda wrapping PayslipLoadingContent, created once when the class
 * loads.
 */
package app.payslip.ui;

import app.ui.recompose.ComposableLambda;

public abstract class PayslipComposables {
    public static final ComposableLambda contentLambda = new ComposableLambda(
            352068933,
            PayslipLoadingContent.INSTANCE,
            false
    );
}
