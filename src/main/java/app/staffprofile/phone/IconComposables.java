/*
 * Holds three composable lambdas built once at class load, each pairing a distinct fixed key with
 * its content: the two IconContent kinds, which draw the same icon, and the animated error-style
 * text.
 */
package app.staffprofile.phone;

import app.ui.recompose.ComposableLambda;

public abstract class IconComposables {
   public static final ComposableLambda ICON_SMALL = new ComposableLambda(-865410475, IconContent.KIND_ZERO, false);
   public static final ComposableLambda ICON_TEXT = new ComposableLambda(-441084952, AnimatedTextContent.INSTANCE, false);
      public static final ComposableLambda ICON_LARGE = new ComposableLambda(-782282492, IconContent.KIND_ONE, false);
}
