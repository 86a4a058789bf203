/*
 * Draws two small pieces of a settings screen as two-argument composable bodies. Kind 0 draws a
 * full-width bold title text sized from 18 sp; any other kind draws an image from a drawable
 * resource. SettingsComposableCache holds both shared instances, and each body skips when the
 * composer allows it.
 */
package chat.viewmodel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui.theme.AppColors;
import app.ui.theme.Typography;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class SettingsLambdas implements Function2 {

    /**
     * 0 draws the title; every other value draws the icon.
     */
    public final int kind;

    public static final SettingsLambdas titleLambda = new SettingsLambdas(0);
    public static final SettingsLambdas iconLambda = new SettingsLambdas(1);

    public SettingsLambdas(int kind) {
        this.kind = kind;
    }


    @Override
    public final Object invoke(Object o1, Object o2) {
        if(kind==0) {

            ComposerImpl i = (ComposerImpl) ((Composer) o1);
            int changed = ((Number) o2).intValue();


            // Same early return as the other bodies. With (changed & 0x0B) == 2 and i.getSkipping() true,
            // nothing is drawn.
            if ((changed & 0x0B) == 2 && i.getSkipping()) {
                i.skipToGroupEnd();
                return Unit.INSTANCE;
            }

            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131951812, i, 0);

            androidx.compose.ui.text.font.FontFamily typography = Typography.fontRegular;


                    // This group is closed by the i.endReplaceGroup() after the text style is built. Keep
                    // both around any change to the style.
                    i.startReplaceGroup( 51460164);


            androidx.compose.ui.text.font.FontFamily boldFont = Typography.fontBold;


            // The 18 sp size is passed through rememberScaledTextSize, and its result, not 18 sp
            // itself, sets the style's size.
            long fontSize = app.ui.util.ScaledTextSizeKt.rememberScaledTextSize(androidx.compose.ui.unit.TextUnitKt.getSp(18), i, 0);
            long textSize = fontSize;


            long color = AppColors.getTitleTextColor();


            // The trailing mask 16777180 is tied to which positions are given here, so change it
            // together with any argument.
            androidx.compose.ui.text.TextStyle textStyle = app.ui.theme.TextStyles.textStyle(color,
                    textSize,

                    null,

                    boldFont,

                    0L,

                     0,
                    0L,

                    16777180
            );

            i.endReplaceGroup();


            // fillMaxWidth with 1.0f takes the whole width before the padding of 15 is applied.
            Modifier modifier = SettingsTexts.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth( Modifier.Companion, 1.0f), 15);

            int contentDescription = 3;

            SettingsTexts.text(title,
                    modifier,
                    contentDescription,
                    textStyle,

                    i,

                     48);
            return Unit.INSTANCE;

        }
        ComposerImpl i = (ComposerImpl) ((Composer) o1);
        int changed = ((Number) o2).intValue();


        // Example: changed 6 masks to 2, so this body may skip. Bit 2 lies outside the 0x0B mask
        // and does not affect the test.
        if ((changed & 0x0B) == 2 && i.getSkipping()) {
            i.skipToGroupEnd();
            return Unit.INSTANCE;
        }


        androidx.compose.ui.graphics.painter.Painter iconPainter = androidx.compose.ui.res.PainterResources_androidKt.painterResource( 2131231052, i, 0);


        // The Image has no content description (null second argument) and uses the flags 56 and
        // 124 as given.
        androidx.compose.foundation.ImageKt.Image(
                iconPainter,
                null,
                null,
                null,
                null,
                0.0F,
                null,
                i,
                56,
                124
        );

        return Unit.INSTANCE;
    }
}
