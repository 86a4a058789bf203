/*
 * Holds one composable lambda over HomeItemContent, created once when the class initialises and
 * shared by every use.
 */
package app.home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class Defaults {
    public static final ComposableLambda defaultContent = new ComposableLambdaImpl(952211835, false, HomeItemContent.INSTANCE);
}
