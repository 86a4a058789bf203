package app.ui.lazy;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ThemeDefaults {
    /**
     * Created once when the class loads and shared by every user of this field.
     */
    public static final ComposableLambda defaultTextStyle = new ComposableLambdaImpl(-260764597, false, ItemPaddingContent.INSTANCE);
}
