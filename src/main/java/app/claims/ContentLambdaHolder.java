/*
 * Holds two prebuilt composable lambdas, one wrapping ListItemContent and one wrapping
 * PlaceholderContent, both created once when the class loads.
 */
package app.claims;

import app.ui.recompose.ComposableLambda;

public abstract class ContentLambdaHolder {
   public static final ComposableLambda subtitleLambda;
   public static final ComposableLambda titleLambda = new ComposableLambda(-1214067093, ListItemContent.INSTANCE, false);

   static {
      ComposableLambda lambda = new ComposableLambda(-2070533468, PlaceholderContent.INSTANCE, false);
      subtitleLambda = lambda;
   }
}
