/*
 * Holds two shared composable lambdas in static fields, one wrapping ApplyDialogContent.LABEL and
 * one wrapping ItemPlaceholder.INSTANCE, each under its own fixed key.
 */
package app.chat.contacts;

import app.ui.recompose.ComposableLambda;

public abstract class CategoryHelper {
    public static final ComposableLambda labelContent = new ComposableLambda(-1613319725, ApplyDialogContent.LABEL, false);
    public static final ComposableLambda placeholderContent = new ComposableLambda(1386029893, ItemPlaceholder.INSTANCE, false);
}
