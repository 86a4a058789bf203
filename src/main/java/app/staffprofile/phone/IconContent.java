/*
 * Draws one 24 dp icon from a fixed drawable resource, tinted with AppColors.getIconTint, as the
 * body of a composable lambda. The kind field picks a switch branch, but both branches run
 * identical code, so KIND_ZERO and KIND_ONE give the same drawing.
 */
package app.staffprofile.phone;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.SizeInDp;

import androidx.compose.ui.graphics.painter.Painter;

import app.ui.util2.ComposeAndroidUtils;
import app.ui.theme.AppColors;

import z0.IconCalls;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
   public static final IconContent KIND_ZERO = new IconContent(0);
   public static final IconContent KIND_ONE = new IconContent(1);
   /**
    * Branch selector read by invoke. It is fixed at construction, and any value other than 0 takes
    * the default branch.
    */
   public final int kind;

   public IconContent(int kind){
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
       switch (kind) {
           case 0: {
               Composer composer = (Composer) composerArg;
               // Skip when nothing changed and the composer allows skipping.
               if ((((Number) changed).intValue() & 11) == 2 && ((ComposerImpl)composer).getSkipping()) {
                   ((ComposerImpl)composer).skipToGroupEnd();
               } else {
                   Painter painter = ComposeAndroidUtils.painterResource(2131231044, composer, 0);
                   long tint = AppColors.getIconTint();

                   IconCalls.painterIcon(painter, SizeInDp.size(Modifier.Companion, 24), tint, composer, 3512, 0);
               }

               return Unit.INSTANCE;
           }
           default: {
               Composer composer = (Composer) composerArg;
               // Only bits 0, 1 and 3 of changed are tested. A value of 2 gives 2 & 11 = 2, so the
               // group is skipped when the composer is skipping. A value of 3 gives 3, so the
               // painter is loaded and the icon is drawn again.
               if ((((Number) changed).intValue() & 11) == 2 && ((ComposerImpl)composer).getSkipping()) {
                   ((ComposerImpl)composer).skipToGroupEnd();
               } else {
                   Painter painter = ComposeAndroidUtils.painterResource(2131231044, composer, 0);
                   long tint = AppColors.getIconTint();

                   IconCalls.painterIcon(painter, SizeInDp.size(Modifier.Companion, 24), tint, composer, 3512, 0);
               }

               return Unit.INSTANCE;
           }
       }
   }
}
