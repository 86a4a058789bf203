/*
 * Keeps two ready-made composable lambdas from SettingsLambdas, one drawing the text title and one
 * the image icon, created once when the class loads.
 */
package chat.viewmodel;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SettingsComposableCache {


    public static final ComposableLambda titleContent = new app.ui.recompose.ComposableLambda(
            1397290743,
            SettingsLambdas.titleLambda,
            false
    );

    public static final ComposableLambda iconContent = new app.ui.recompose.ComposableLambda(
            -755391961,
            SettingsLambdas.iconLambda,
            false
    );

}
