package app.chat.contacts;

import app.ui.recompose.ComposableBlock;

public abstract class CategoryHelper {
    /**
     * Both blocks are created once when the class loads and are shared by all callers.
     */
    public static final ComposableBlock labelContent = new ComposableBlock(-1613319725, ApplyDialogContent.LABEL, false);
    public static final ComposableBlock placeholderContent = new ComposableBlock(1386029893, ItemPlaceholder.INSTANCE, false);
}
