package chat.viewmodel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui.theme.AppColors;
import app.ui.theme.Typography;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * Holds two fixed composable bodies chosen by kind. 0 draws the title text, and any other value
 * draws the icon. The shared singletons are wrapped once in SettingsComposableCache.
 */
public final class SettingsLambdas implements Function2 {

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

            // This is the same string resource the action row in GroupSettingsContent uses for its
            // loading text.
            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131951812, i, 0);

            J1.l_2 typography = Typography.fontRegular;


                    // This group is closed by the i.endReplaceGroup() after the text style is built. Keep
                    // both around any change to the style.
                    i.startReplaceGroup( 51460164);


            J1.l_2 boldFont = Typography.fontBold;


            // 18 is the only size input. The style combines it with fontBold and titleTextColor.
            long fontSize = Lg.a_2.I0(D5.d_2.G(18), i);
            long textSize = fontSize;


            long color = AppColors.getTitleTextColor();


            E1.M_2 textStyle = new E1.M_2(color,
                    textSize,

                    null,

                    boldFont,

                    0L,

                     0,
                    0L,

                    16777180
            );

            i.endReplaceGroup();


            Modifier modifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.d( Modifier.Companion, 1.0f), 15);

            P1.i_2 contentDescription = new P1.i_2(3);

            z0.r3_2.b(title,
                    modifier,
                    0L,
                    0L,

                    0L,

                    null,

                    contentDescription,

                    0L,

                     0,
                     false,

                     0,
                     0,

                    null,
                    textStyle,

                    i,

                     48,

                     0, 65020);
            return Unit.INSTANCE;

        }
        ComposerImpl i = (ComposerImpl) ((Composer) o1);
        int changed = ((Number) o2).intValue();


        // Every kind other than 0 lands here and draws the same icon.
        if ((changed & 0x0B) == 2 && i.getSkipping()) {
            i.skipToGroupEnd();
            return Unit.INSTANCE;
        }


        i1.b_2 iconPainter = K6.a_2.n0( 2131231052, i, 0);


        r5.a_2.h(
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
