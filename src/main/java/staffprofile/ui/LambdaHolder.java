/*
 * Creates six shared ComposableLambda objects once at class load. LAMBDA_0 to LAMBDA_3 wrap
 * IconVariantLambda VARIANT_1 to VARIANT_4, and LAMBDA_4 and LAMBDA_5 wrap the two
 * LabelVariantLambda instances.
 */
package staffprofile.ui;

import app.ui.recompose.ComposableLambda;

public abstract class LambdaHolder {
    public static final ComposableLambda LAMBDA_0;
    public static final ComposableLambda LAMBDA_1;
    public static final ComposableLambda LAMBDA_2;
    public static final ComposableLambda LAMBDA_3;
    public static final ComposableLambda LAMBDA_4;
    public static final ComposableLambda LAMBDA_5;

    static {
        LAMBDA_0 = new ComposableLambda(1936550761, IconVariantLambda.VARIANT_1, false);
        LAMBDA_1 = new ComposableLambda(-949628391, IconVariantLambda.VARIANT_2, false);
        LAMBDA_2 = new ComposableLambda(1962696555, IconVariantLambda.VARIANT_3, false);
        LAMBDA_3 = new ComposableLambda(-171714196, IconVariantLambda.VARIANT_4, false);
        // These two wrap a three-argument body, so their callers must supply an
        // AnimatedVisibilityScope and a number along with the Composer.
        LAMBDA_4 = new ComposableLambda(413036987, LabelVariantLambda.VARIANT_0, false);
        LAMBDA_5 = new ComposableLambda(-1458840343, LabelVariantLambda.VARIANT_1, false);
    }
}
