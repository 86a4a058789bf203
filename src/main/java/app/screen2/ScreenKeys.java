/*
 * Holds two ComposableLambda constants, built at class load, around JobListKey.INSTANCE and
 * EmptyContentFunction.INSTANCE.
 */
package app.screen2;

import app.ui.recompose.ComposableLambda;

public abstract class ScreenKeys {

    public static final ComposableLambda firstKey;
    public static final ComposableLambda secondKey;

    static {
        firstKey = new ComposableLambda(-370158648, JobListKey.INSTANCE, false);
        secondKey = new ComposableLambda(-1890672301, EmptyContentFunction.INSTANCE, false);
    }

}
