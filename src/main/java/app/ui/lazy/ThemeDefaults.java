package app.ui.lazy;

import R0.p_2;

public abstract class ThemeDefaults {
    /**
     * Created once when the class loads and shared by every user of this field.
     */
    public static final p_2 defaultTextStyle = new p_2(-260764597, ItemPaddingContent.INSTANCE, false);
}
