package app.chat.contacts;

import app.ui.recompose.ComposableBlock;

public abstract class ContentSlotHolder {
    /**
     * Built once when the class loads, so every caller shares this block around ICON.
     */
    public static final ComposableBlock iconContent = new ComposableBlock(1341657083, ApplyDialogContent.ICON, false);
}
