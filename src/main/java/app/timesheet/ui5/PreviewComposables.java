/*
 * Holds two composable lambda wrappers, each with a fixed key, around the empty-state icon and the
 * empty-item content.
 */
package app.timesheet.ui5;

import app.ui.recompose.ComposableLambda;

public abstract class PreviewComposables {
    public static final ComposableLambda previewContent = new ComposableLambda(898826488, EmptyStateContent.INSTANCE, false);
    public static final ComposableLambda previewContentAlt = new ComposableLambda(-1442879538, EmptyItemContent.Companion.getInstance(), false);
}
