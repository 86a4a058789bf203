package app.expand;

import androidx.compose.runtime.internal.ComposableLambda;

import app.form.LabelLambdaHolder;

/**
 * The label that ActionIconLambda's kind 4 shows beside its icon while it is expanded. Its own
 * label isn't in the tree (nothing builds a kind 4), so it is the forms button's label.
 */
public abstract class ExpandLambdaHolder {
    public static final ComposableLambda lambda = LabelLambdaHolder.lambda;
}
