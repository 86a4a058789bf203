/*
 * Holds one shared composable lambda that wraps the IconContentLambda singleton under a fixed key.
 */
package app.roster.ui2;

import app.ui.recompose.ComposableLambda;

public abstract class IconComposables {
   public static final ComposableLambda content = new ComposableLambda(803836929, IconContentLambda.instance, false);
}
