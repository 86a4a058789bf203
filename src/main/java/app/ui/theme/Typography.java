/*
 * Provides the app's text styles as composable getters. The five font families are built once
 * during class initialization, and several alias fields point at them. Each style method opens a
 * replaceable group under its own key literal, passes a fixed sp size through
 * rememberScaledTextSize, reads one color from AppColors, and builds the style with
 * TextStyles.textStyle and one of the families. Only the color, size and family change from one
 * method to the next, so many methods return the same style under different names. Callers must
 * run these methods during composition with the current composer, and most of them cast it to
 * ComposerImpl.
 */
package app.ui.theme;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.text.font.FontFamily;

import androidx.compose.ui.text.font.FontFamilyKt;


import app.ui.util.ScaledTextSizeKt;

import androidx.compose.ui.unit.TextUnitKt;

public abstract class Typography {
    /**
     * Each family wraps one font built by TextStyles.font; the five calls differ only in their
     * first argument, and all five run once, when the class is initialized.
     */
    public static final FontFamily fontRegular = FontFamilyKt.FontFamily(TextStyles.font(2131296267, null, 14));
    /**
     * Read by the Medium-suffixed styles and by the link, tab, badge, timer and name styles.
     */
    public static final FontFamily fontMedium = FontFamilyKt.FontFamily(TextStyles.font(2131296268, null, 14));
    /**
     * Read by the Base-suffixed, title, heading, header and label-bold styles.
     */
    public static final FontFamily fontBold = FontFamilyKt.FontFamily(TextStyles.font(2131296258, null, 14));
    /**
     * Read only by the section title and section header styles.
     */
    public static final FontFamily fontSemiBold = FontFamilyKt.FontFamily(TextStyles.font(2131296260, null, 14));
    /**
     * Built in the same way as the other four, from its own first argument.
     */
    public static final FontFamily fontLight = FontFamilyKt.FontFamily(TextStyles.font(2131296256, null, 14));

    /** The handles under the names some callers use; each is one of the five above. */
    public static final FontFamily fontFamily = fontRegular;
    /**
     * These aliases copy the values when the static initializer runs, in textual order, so they
     * must stay below the five families; placed above them, they would capture null.
     */
    public static final FontFamily regularFontFamily = fontRegular;
    public static final FontFamily moduleFontFamily = fontRegular;
    /**
     * Both bold aliases point at the same fontBold object, so comparing them by reference gives
     * true.
     */
    public static final FontFamily boldFont = fontBold;
    public static final FontFamily boldFontFamily = fontBold;
    public static final FontFamily labelFontFamily = fontRegular;
    /**
     * The field shares its name with the title() method below; Java keeps the two apart, and this
     * one holds fontBold.
     */
    public static final FontFamily title = fontBold;

    /**
     * Regular family at size argument 12 in AppColors.getTextPrimary(); textStyle12PrimaryAlt,
     * textStyle12PrimaryAltTwo, notice and attachmentTextStyle build the same style, so a change
     * made here does not reach them.
     */
    public static TextStyle textStyle12Primary(Composer composer) {
        // The cast throws ClassCastException if the caller passes a Composer that is not a
        // ComposerImpl; textStyle12Secondary and textStyle10Primary avoid this by working on the
        // interface.
        final ComposerImpl impl = (ComposerImpl) composer;
        // Opens a replaceable group under this method's own key; the matching endReplaceGroup
        // below must run before the method returns, so no early return may sit between the two
        // calls.
        impl.startReplaceableGroup(-406786283);

        // getSp(12) gives the unscaled 12 sp value, and rememberScaledTextSize is called inside
        // the group with this composer; the style receives the size it returns, not the raw 12 sp.
        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextPrimary();
        // The null and the four trailing arguments are the same in every style call in this file,
        // so only color, scaled size and family tell the styles apart.
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        // Closed only after the style is built, so the group covers every composer call this
        // method makes.
        impl.endReplaceGroup();
        return style;
    }

    /**
     * This one works on the Composer it is given, with no cast: a Kotlin caller can't name
     * ComposerImpl.
     */
    public static TextStyle textStyle12Secondary(final Composer composer) {
        // Regular 12 in AppColors.getTextSecondary(), the combination also built by caption,
        // label, detail and the date styles under their own keys.
        composer.startReplaceableGroup(-1486180019);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), composer, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        // The start and end calls pair up here exactly as in the casting methods, just through the
        // Composer interface.
        composer.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle12Tertiary(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-585986604);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextTertiary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle12Surface(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-123749116);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextSurface();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Despite "OnSurface" in the name, the color read is AppColors.getPrimary().
     */
    public static TextStyle textStyle12OnSurface(Composer composer) {
        // textStyle12OnSurfaceMedium and textStyle12OnSurfaceBase are the medium and bold
        // counterparts, with the same size and color.
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-659562152);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 12 in AppColors.getTextOutline(); textStyle12OutlineBase is the bold form, and no
     * medium outline style exists at 12.
     */
    public static TextStyle textStyle12Outline(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1627041601);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextOutline();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same size argument, color and family as textStyle12Primary; only the group key differs, so
     * the two drift apart if just one is edited.
     */
    public static TextStyle textStyle12PrimaryAlt(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1609774306);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * A third copy of the textStyle12Primary combination, kept as its own method with its own key.
     */
    public static TextStyle textStyle12PrimaryAltTwo(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1574375796);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 14 in getTextPrimary(), the combination shared by body, valueStyle, inputStyle,
     * textStyle and many other body and field styles below.
     */
    public static TextStyle textStyle14Primary(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1942417444);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 14 in getTextTertiary(); the hint, disabled and inactive styles below build the same
     * combination.
     */
    public static TextStyle textStyle14Tertiary(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(787930136);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextTertiary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 14 in getTextSurface(); textStyle14SurfaceMedium and textStyle14SurfaceAltBase are
     * the medium and bold forms.
     */
    public static TextStyle textStyle14Surface(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1603454987);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextSurface();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 16 in getTextPrimary(); textStyle16PrimaryAlt and bodyLarge build the same style.
     */
    public static TextStyle textStyle16Primary(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-798389357);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(16), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * A copy of textStyle16Primary: same three inputs, different group key.
     */
    public static TextStyle textStyle16PrimaryAlt(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-885766568);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(16), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 16 in getTextOutline(); textStyle16OutlineBase is the bold counterpart.
     */
    public static TextStyle textStyle16Outline(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-2106021886);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(16), impl, 0);
        final long color = AppColors.getTextOutline();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Medium family at 11 in getTextTertiary(); textStyle11Tertiary is the bold form and
     * caption11Tertiary the regular one.
     */
    public static TextStyle textStyle11TertiaryMedium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1410453750);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(11), impl, 0);
        final long color = AppColors.getTextTertiary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Despite "Primary" in the name, the color is AppColors.getPrimary(), not textPrimary.
     */
    public static TextStyle textStyle11PrimaryMedium(Composer composer) {
        // Same size, color and family as textStyle11OnSurfaceMedium, so both return equal styles
        // under different keys.
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1183643661);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(11), impl, 0);
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Medium 12 in getTextPrimary(); iconLabelStyle and labelMedium build the same combination.
     */
    public static TextStyle textStyle12PrimaryMedium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1265355336);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Medium 12 in getTextSurface(), between textStyle12Surface (regular) and textStyle12Surface2
     * (bold).
     */
    public static TextStyle textStyle12SurfaceMedium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(486578039);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextSurface();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * The color is AppColors.getPrimary(), matching the other OnSurface styles.
     */
    public static TextStyle textStyle12OnSurfaceMedium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-49234997);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        // body14OnSurface is the style that reads AppColors.getOnSurface(); the textStyle methods
        // with OnSurface in their names read getPrimary().
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Medium 14 in getTextPrimary(), the combination also used by subtitle, bodyMedium,
     * selectorStyle, nameText, currencyTextStyle and totalLabel.
     */
    public static TextStyle textStyle14PrimaryMedium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-270275825);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Medium 14 in getTextTertiary(); textStyle14TertiaryAltMedium repeats it exactly.
     */
    public static TextStyle textStyle14TertiaryMedium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1792016870);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextTertiary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Medium 14 in getTextSurface(); identical to textStyle14SurfaceAltMedium.
     */
    public static TextStyle textStyle14SurfaceMedium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-2081185154);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextSurface();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Medium 14 in getPrimary(), the same style built by link, actionStyle, navigationLabel,
     * selectedTabStyle and clickableTextStyle.
     */
    public static TextStyle textStyle14OnSurfaceMedium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1677969106);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Medium 14 in getTextOutline(); the regular outline styles sit at 12 and 16, and
     * textStyle14OutlineBase is the bold form at 14.
     */
    public static TextStyle textStyle14OutlineMedium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1490531143);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextOutline();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Equal to textStyle14TertiaryMedium in size, color and family; only the key passed to
     * startReplaceableGroup differs.
     */
    public static TextStyle textStyle14TertiaryAltMedium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1983658139);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextTertiary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Takes ComposerImpl directly, unlike most methods here. The color is AppColors.getPrimary().
     */
    public static TextStyle textStyle18OnSurfaceMedium(final ComposerImpl composer) {
        // Since the parameter is already a ComposerImpl, no cast happens here, but a caller
        // holding only a Composer must cast before calling; this is the only medium style at size
        // argument 18.
        composer.startReplaceableGroup(1041421770);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(18), composer, 0);
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        composer.endReplaceGroup();
        return style;
    }

    /**
     * Bold 11 in getTextPrimary(); there is no regular or medium textPrimary style at 11 here.
     */
    public static TextStyle textStyle11Primary(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1729359528);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(11), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Bold 11 in getTextTertiary(); timestampTextStyle uses the same size and color with the
     * regular family.
     */
    public static TextStyle textStyle11Tertiary(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1511957135);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(11), impl, 0);
        final long color = AppColors.getTextTertiary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Bold 11 in getPrimary(); textStyle11OnSurfaceMedium and textStyle11OnSurfaceAlt are the
     * medium and regular versions.
     */
    public static TextStyle textStyle11OnSurface(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-342130981);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(11), impl, 0);
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Bold 11 in getTextOutline(), the only outline style at size argument 11.
     */
    public static TextStyle textStyle11Outline(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1345352450);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(11), impl, 0);
        final long color = AppColors.getTextOutline();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Bold 12 in getTextPrimary(); labelBold and labelMediumBold produce the same style.
     */
    public static TextStyle textStyle12PrimaryBase(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(946449558);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Bold 12 in getTextSurface(); the 2 in the name does not change the size, which still comes
     * from getSp(12).
     */
    public static TextStyle textStyle12Surface2(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1039196603);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextSurface();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Bold at size argument 12 in AppColors.getError(); textStyle11Error is the regular-weight error
     * style.
     */
    public static TextStyle textStyle12Error(Composer composer) {
        // textStyle16Error is the error style at 16, and it uses the medium family, not bold.
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1814660599);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getError();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * The color is AppColors.getPrimary() despite the "OnSurface" name.
     */
    public static TextStyle textStyle12OnSurfaceBase(Composer composer) {
        // The bold counterpart of textStyle12OnSurface, with the same size argument and color.
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1575009639);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Bold 12 in getTextOutline(); textStyle12Outline is the regular form.
     */
    public static TextStyle textStyle12OutlineBase(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-273805760);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextOutline();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Bold 14 in getTextPrimary(); textStyle14PrimaryAltBase, bodyBold, bodyMediumBold,
     * boldTextStyle and labelLargeBold all repeat it.
     */
    public static TextStyle textStyle14PrimaryBase(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(613806420);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Identical to textStyle14PrimaryBase except for its group key.
     */
    public static TextStyle textStyle14PrimaryAltBase(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-589181603);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Despite "Surface" in the name, the color is AppColors.getTextSecondary(). The bold textSurface
     * style at size 14 is textStyle14SurfaceAltBase.
     */
    public static TextStyle textStyle14SurfaceBase(Composer composer) {
        // The regular-weight textSecondary styles at 14 are descriptionStyle, unselectedTabStyle
        // and sectionSubtitleStyle; this is the bold one.
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-674423403);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Bold 14 in getTextTertiary(); titleTextStyleDisabled is the bold tertiary style at 16.
     */
    public static TextStyle textStyle14TertiaryBase(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1789484172);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextTertiary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Bold 14 in getTextSurface(); the regular and medium forms are textStyle14Surface and
     * textStyle14SurfaceMedium.
     */
    public static TextStyle textStyle14SurfaceAltBase(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(688007500);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextSurface();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Bold 14 in getPrimary(); textStyle14OnSurfaceMedium is the medium form, shared with the link
     * styles.
     */
    public static TextStyle textStyle14OnSurfaceBase(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(152194464);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Bold 14 in getTextOutline(); textStyle14OutlineMedium is the medium form.
     */
    public static TextStyle textStyle14OutlineBase(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1809436921);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextOutline();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Bold 16 in getTextPrimary(), the combination also built by title, titleStyle, headerStyle,
     * totalValue, textStyleSalary and monthText, among others.
     */
    public static TextStyle textStyle16PrimaryBase(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(467469273);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(16), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Although it sits among the bold styles, this one uses fontMedium at 16 with getError();
     * timerWarning builds the same style.
     */
    public static TextStyle textStyle16Error(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1065291265);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(16), impl, 0);
        final long color = AppColors.getError();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Bold at size argument 16 with AppColors.getPrimary().
     */
    public static TextStyle textStyle16PrimarySurface(Composer composer) {
        // textStyle16PrimaryBase has the same size and family but uses getTextPrimary() instead.
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1981404444);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(16), impl, 0);
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Bold 16 in getTextOutline(); pairs with the regular textStyle16Outline.
     */
    public static TextStyle textStyle16OutlineBase(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-752786045);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(16), impl, 0);
        final long color = AppColors.getTextOutline();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Bold 18 in getTextPrimary(); titleLarge, heading, dialogTitleStyle and dialogTitleTextStyle
     * produce the same style.
     */
    public static TextStyle textStyle18Primary(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1524120149);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(18), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Despite the name, the color is AppColors.getPrimary(), not textSurface. It differs from
     * textStyle18Primary only in that color.
     */
    public static TextStyle textStyle18Surface(Composer composer) {
        // Equal to textStyle16PrimarySurface except for the size argument, which is 18 instead of
        // 16.
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-484352872);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(18), impl, 0);
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * The only style at size argument 10. It works on the Composer it is given, so no cast is done.
     */
    public static TextStyle textStyle10Primary(final Composer composer) {
        composer.startReplaceableGroup(-768790152);

        // badgeStyle, smallBadgeStyle and gpsBadgeStyle also use getSp(10), but with the medium
        // family; this one is regular.
        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(10), composer, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        composer.endReplaceGroup();
        return style;
    }

    /**
     * The only style colored with AppColors.getInverse().
     */
    public static TextStyle textStyle11Inverse(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(286473770);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(11), impl, 0);
        // Regular weight at 11; buttonStyle, badgeStyle, statusStyle and the other getInverse()
        // styles below use the medium family instead.
        final long color = AppColors.getInverse();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 11 in getError(); the other error styles are textStyle12Error, textStyle16Error,
     * timerWarning, incorrectStyle, dismissLabelStyle, textStyle14Destructive and
     * rejectionRemarksStyle.
     */
    public static TextStyle textStyle11Error(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(932080616);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(11), impl, 0);
        final long color = AppColors.getError();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular weight with AppColors.getPrimary(); textStyle11OnSurface is the bold version.
     */
    public static TextStyle textStyle11OnSurfaceAlt(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(573316506);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(11), impl, 0);
        // Same size and color as textStyle11OnSurfaceMedium, but with the regular family.
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Bold 16 in getTextPrimary(); this method shares its name with the title field, which Java
     * keeps apart because one is a field and the other a method.
     */
    public static TextStyle title(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1338972174);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(16), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Returns the same style as title and titleBold, under another key.
     */
    public static TextStyle titleStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1267640058);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(16), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Another copy of the bold 16 textPrimary style; titleTextStyleDisabled differs from it only
     * in color.
     */
    public static TextStyle titleTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1452643680);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(16), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same as titleTextStyle but with getTextTertiary(), the color the other disabled styles here
     * use as well.
     */
    public static TextStyle titleTextStyleDisabled(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(744171849);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(16), impl, 0);
        final long color = AppColors.getTextTertiary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * The other title styles already use fontBold, so this returns the same style as title.
     */
    public static TextStyle titleBold(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1151393579);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(16), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Moves to size argument 18 with the bold family; equal to heading and dialogTitleStyle.
     */
    public static TextStyle titleLarge(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(559429422);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(18), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Equal to titleLarge: bold 18 in getTextPrimary().
     */
    public static TextStyle heading(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1031333055);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(18), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * The only style here at size argument 20; getSp(20) goes through the same
     * rememberScaledTextSize call as the smaller sizes.
     */
    public static TextStyle headline(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(227594681);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(20), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Bold 16 textPrimary, identical to headerTextStyle and title despite the different names.
     */
    public static TextStyle headerStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1076927873);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(16), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Bold 18 textPrimary; dialogTitleTextStyle is an exact copy.
     */
    public static TextStyle dialogTitleStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1214987989);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(18), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Semi-bold 16 in getTextPrimary(); textStyleSectionTitle, sectionTitleStyle and
     * sectionTitleTextStyle build the same style.
     */
    public static TextStyle sectionTitle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1091424003);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(16), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontSemiBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same style as sectionTitle, under a separate key.
     */
    public static TextStyle textStyleSectionTitle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(2016630526);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(16), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontSemiBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Semi-bold at 14 rather than 16; sectionStyle and sectionHeaderStyle build the same style.
     */
    public static TextStyle sectionHeader(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(762411548);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontSemiBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Equal to sectionHeader.
     */
    public static TextStyle sectionStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1501957890);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontSemiBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Medium 14 in getTextPrimary(); subtitleTextStyle matches it.
     */
    public static TextStyle subtitle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1124259915);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 14 textPrimary; bodyStyle, bodyText, bodyTextStyle, textStyleBody, bodyRegular,
     * regularTextStyle and dialogBodyStyle each repeat these three inputs, so changing body alone
     * leaves them untouched.
     */
    public static TextStyle body(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1175117198);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of body: getSp(14), getTextPrimary() and fontRegular.
     */
    public static TextStyle bodyStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-44177474);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of body under its own key.
     */
    public static TextStyle bodyText(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1171198800);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same three inputs as body.
     */
    public static TextStyle bodyTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1146339928);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same three inputs as body.
     */
    public static TextStyle textStyleBody(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1229240930);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same as body; the Regular in its name matches the fontRegular family it uses.
     */
    public static TextStyle bodyRegular(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1425113418);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same as body and bodyRegular.
     */
    public static TextStyle regularTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1704709320);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same as body; dialogMessageTextStyle also matches it.
     */
    public static TextStyle dialogBodyStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1373125572);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * The only style here that reads AppColors.getOnSurface(); the textStyle methods with
     * OnSurface in their names read getPrimary().
     */
    public static TextStyle body14OnSurface(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(832533031);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getOnSurface();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Medium here names the family, fontMedium; the size, 14, is the same as body's.
     */
    public static TextStyle bodyMedium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1191424805);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 16 textPrimary, the same as textStyle16Primary.
     */
    public static TextStyle bodyLarge(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1752467862);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(16), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Drops to 12 and switches to getTextSecondary(), which matches caption rather than body.
     */
    public static TextStyle bodySmall(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1146767929);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Bold 14 textPrimary, the same as textStyle14PrimaryBase.
     */
    public static TextStyle bodyBold(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-238246380);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Despite Medium in the name, the family is fontBold, so the result equals bodyBold.
     */
    public static TextStyle bodyMediumBold(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1126488808);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same as bodyBold.
     */
    public static TextStyle boldTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(750790981);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 14 in getTextTertiary(); disabledTextStyle and textStyleInactive match it.
     */
    public static TextStyle bodyTextStyleDisabled(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-2019496268);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextTertiary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of bodyTextStyleDisabled.
     */
    public static TextStyle disabledTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1557458251);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextTertiary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of bodyTextStyleDisabled under another key.
     */
    public static TextStyle textStyleInactive(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-2049872426);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextTertiary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 14 in getTextSecondary(): the body size with the caption color.
     */
    public static TextStyle descriptionStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-899959303);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same inputs as body.
     */
    public static TextStyle toggleStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(2061479203);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Medium 14 textPrimary, equal to subtitle.
     */
    public static TextStyle selectorStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-825947978);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 12 in getTextSecondary(), the combination shared by the caption, label, date, detail
     * and message styles.
     */
    public static TextStyle caption(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(911175141);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of caption.
     */
    public static TextStyle captionStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(702458775);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of caption under its own key.
     */
    public static TextStyle captionText(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-2108938285);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * The 12 in the name matches getSp(12); otherwise it is identical to caption.
     */
    public static TextStyle caption12(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1599695054);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Despite the 2 in its name, the size argument is 11; equal to small, labelSmall and
     * smallTextStyle.
     */
    public static TextStyle caption2(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-897325161);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(11), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 11 in getTextTertiary(); timestampTextStyle builds the same style.
     */
    public static TextStyle caption11Tertiary(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1672022727);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(11), impl, 0);
        final long color = AppColors.getTextTertiary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * caption with getTextTertiary() in place of getTextSecondary(); equal to
     * textStyleLabelDisabled.
     */
    public static TextStyle captionStyleInactive(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-156670240);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextTertiary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 11 in getTextSecondary(); legendText and compactLabelStyle match it.
     */
    public static TextStyle small(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-297568886);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(11), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same as caption; detailStyle repeats it.
     */
    public static TextStyle detail(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1488039188);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 12, but in getTextPrimary() rather than the caption color; equal to
     * textStyle12Primary.
     */
    public static TextStyle notice(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1052415811);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same as caption.
     */
    public static TextStyle dateTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1629263050);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same as dateTextStyle and dateLabelStyle.
     */
    public static TextStyle dateStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-2012753368);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 12 secondary; textStyleSalary itself is bold 16 in textPrimary, so prefix and amount
     * differ in size, weight and color.
     */
    public static TextStyle textStyleSalaryPrefix(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1046671099);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 12 secondary; labelStyle, labelTextStyle, textStyleLabel, textStyleFieldLabel,
     * inputLabelStyle, fieldLabel and fieldLabelTextStyle all match it.
     */
    public static TextStyle label(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1784557711);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of label.
     */
    public static TextStyle labelStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-865277623);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of label.
     */
    public static TextStyle labelTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1023424828);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of label under another key.
     */
    public static TextStyle textStyleLabel(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1998164339);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of label.
     */
    public static TextStyle textStyleFieldLabel(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-601306664);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of label; the input field value style, inputStyle, uses 14 textPrimary instead.
     */
    public static TextStyle inputLabelStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(549141569);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of label.
     */
    public static TextStyle fieldLabel(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(780336573);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * The label color at size argument 11 instead of 12.
     */
    public static TextStyle compactLabelStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-104396842);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(11), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * label with getTextTertiary(); the same style as captionStyleInactive.
     */
    public static TextStyle textStyleLabelDisabled(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(800368842);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextTertiary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Medium 12 textPrimary, equal to labelMedium.
     */
    public static TextStyle iconLabelStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1396468196);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Here Medium names the family: fontMedium at 12 in getTextPrimary().
     */
    public static TextStyle labelMedium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1693181332);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 11 secondary, the same as small; its color is secondary, while labelMedium uses
     * textPrimary.
     */
    public static TextStyle labelSmall(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1969964240);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(11), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Bold 12 textPrimary.
     */
    public static TextStyle labelBold(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1370702150);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * The family is fontBold despite Medium in the name, so this equals labelBold.
     */
    public static TextStyle labelMediumBold(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1172592253);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Bold at 14 rather than 12; equal to bodyBold.
     */
    public static TextStyle labelLargeBold(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-468581853);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 14 textPrimary; the value, field and input styles down to inputStyle return the same
     * style as body.
     */
    public static TextStyle valueStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1447352484);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of valueStyle.
     */
    public static TextStyle valueTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-844620756);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of valueStyle.
     */
    public static TextStyle textStyleValue(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1690933679);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of valueStyle under its own key.
     */
    public static TextStyle textStyleFieldValue(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-805781244);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of valueStyle.
     */
    public static TextStyle fieldValue(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1028846945);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of valueStyle.
     */
    public static TextStyle fieldTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1456036044);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of valueStyle.
     */
    public static TextStyle inputStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1127860146);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Medium 14 textPrimary; nameTextStyle, currencyTextStyle and totalLabel match it.
     */
    public static TextStyle nameText(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1069525481);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of nameText.
     */
    public static TextStyle nameTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1896347486);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same as nameText.
     */
    public static TextStyle currencyTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-902227669);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same as nameText; totalValue below is larger and bold.
     */
    public static TextStyle totalLabel(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1129711610);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Bold 16 textPrimary, larger and heavier than totalLabel's medium 14; textStyleSalary matches
     * it.
     */
    public static TextStyle totalValue(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1350962982);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(16), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same as totalValue.
     */
    public static TextStyle textStyleSalary(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1454542952);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(16), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 14 tertiary; hintStyle, textStyleHint and separatorTextStyle match it.
     */
    public static TextStyle hint(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1453009555);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextTertiary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of hint.
     */
    public static TextStyle hintStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1225643977);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextTertiary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of hint.
     */
    public static TextStyle textStyleHint(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1507151229);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextTertiary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same as hint.
     */
    public static TextStyle separatorTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1187525812);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextTertiary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Medium 14 in getPrimary(); linkStyle, linkText, linkTextStyle, linkLabel, actionStyle,
     * actionText and navigationLabel build the same style.
     */
    public static TextStyle link(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1425125425);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of link.
     */
    public static TextStyle linkStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(429836661);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of link.
     */
    public static TextStyle linkText(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(2010197052);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of link.
     */
    public static TextStyle linkTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1870896551);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of link under its own key.
     */
    public static TextStyle linkLabel(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(612639223);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same as link.
     */
    public static TextStyle actionStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1688904700);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same as link and actionStyle.
     */
    public static TextStyle actionText(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1143280819);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same as link.
     */
    public static TextStyle navigationLabel(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1494098168);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Medium 14 in getInverse(); bannerTextStyle matches it.
     */
    public static TextStyle buttonStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(809898152);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getInverse();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Medium 14 in getPrimary(); unselectedTabStyle changes both color and family, so switching
     * tabs changes the weight as well as the color.
     */
    public static TextStyle selectedTabStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-403965603);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 14 in getTextSecondary(), the same style as descriptionStyle.
     */
    public static TextStyle unselectedTabStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1134573569);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Medium 14 in getError(); equal to incorrectStyle.
     */
    public static TextStyle dismissLabelStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1916931482);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getError();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Medium 10 in getInverse(); smallBadgeStyle is identical, so the Small in its name does not
     * shrink the size.
     */
    public static TextStyle badgeStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1537568612);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(10), impl, 0);
        final long color = AppColors.getInverse();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of badgeStyle.
     */
    public static TextStyle smallBadgeStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-74182742);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(10), impl, 0);
        final long color = AppColors.getInverse();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Medium 12 in getInverse(); textStyleOverlay, statusStyle and ribbonTextStyle match it.
     */
    public static TextStyle statusBadgeText(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(992149747);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getInverse();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * The only style here that reads AppColors.getStatusProcessed(); otherwise it is built like
     * statusBadgeText.
     */
    public static TextStyle processedBadgeText(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1850155665);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getStatusProcessed();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Uses the badge size argument, 10, but with getTextSecondary() instead of getInverse().
     */
    public static TextStyle gpsBadgeStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1052896421);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(10), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same as statusBadgeText.
     */
    public static TextStyle textStyleOverlay(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1611937974);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getInverse();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * The color comes from getInverse(), not from a fixed white value, so it follows whatever
     * AppColors returns.
     */
    public static TextStyle textStyleWhite11Medium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1980129520);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(11), impl, 0);
        final long color = AppColors.getInverse();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * The only style here that reads getStatusApproved(); incorrectStyle is its getError()
     * counterpart with the same size and family.
     */
    public static TextStyle correctStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1040545760);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getStatusApproved();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same as dismissLabelStyle.
     */
    public static TextStyle incorrectStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1250694351);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getError();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Medium 16 textPrimary; timerWarning swaps in getError() and keeps size and family, so
     * switching between them changes only the color.
     */
    public static TextStyle timer(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-237616765);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(16), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same style as textStyle16Error.
     */
    public static TextStyle timerWarning(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-899254329);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(16), impl, 0);
        final long color = AppColors.getError();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same inputs as textStyle11PrimaryMedium: medium 11 in getPrimary().
     */
    public static TextStyle textStyle11OnSurfaceMedium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1082721952);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(11), impl, 0);
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 14 in getError(); rejectionRemarksStyle matches it.
     */
    public static TextStyle textStyle14Destructive(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1111015808);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getError();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Equal to textStyle14Primary; it is unrelated to textStyle12PrimaryAlt, which uses size
     * argument 12.
     */
    public static TextStyle textStyle14PrimaryAlt(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-973746318);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * The only medium-family style in getTextSecondary() at size argument 14.
     */
    public static TextStyle textStyle14SecondaryMedium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-627015492);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Identical to textStyle14SurfaceMedium.
     */
    public static TextStyle textStyle14SurfaceAltMedium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-456369960);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextSurface();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 14 textPrimary; it shares its name with TextStyles.textStyle but takes only the
     * composer and returns the body combination.
     */
    public static TextStyle textStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1348000279);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of headerStyle.
     */
    public static TextStyle headerTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1225172364);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(16), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of subtitle.
     */
    public static TextStyle subtitleTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1288209047);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of sectionTitle.
     */
    public static TextStyle sectionTitleStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(2051604217);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(16), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontSemiBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of sectionTitle under its own key.
     */
    public static TextStyle sectionTitleTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(353290932);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(16), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontSemiBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of sectionHeader.
     */
    public static TextStyle sectionHeaderStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(653784477);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontSemiBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 14 secondary, the same style as descriptionStyle.
     */
    public static TextStyle sectionSubtitleStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-521041909);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of caption.
     */
    public static TextStyle captionTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1912179469);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of small.
     */
    public static TextStyle smallTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1689263056);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(11), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of detail.
     */
    public static TextStyle detailStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-450957187);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 12 secondary, while messageTextStyle below is regular 14 in textPrimary, so the two
     * message styles differ in size and color.
     */
    public static TextStyle messageStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1974302928);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same as caption.
     */
    public static TextStyle emailTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1952989112);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 11 tertiary, equal to caption11Tertiary.
     */
    public static TextStyle timestampTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1410709362);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(11), impl, 0);
        final long color = AppColors.getTextTertiary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 12 secondary; dateValueStyle pairs with it at 14 in textPrimary.
     */
    public static TextStyle dateLabelStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-634297790);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same as body.
     */
    public static TextStyle dateValueStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1075401641);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 12 textPrimary, the same as notice.
     */
    public static TextStyle attachmentTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1837384709);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 14 textPrimary; disabledMenuItemTextStyle changes only the color, to
     * getTextTertiary().
     */
    public static TextStyle menuItemTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(8085258);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same as hint and bodyTextStyleDisabled.
     */
    public static TextStyle disabledMenuItemTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1011606531);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextTertiary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same as statusBadgeText.
     */
    public static TextStyle statusStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(709735782);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getInverse();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same as link.
     */
    public static TextStyle clickableTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(313124344);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same as buttonStyle.
     */
    public static TextStyle bannerTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(85824813);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getInverse();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of dialogTitleStyle.
     */
    public static TextStyle dialogTitleTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(406547091);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(18), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same as body and dialogBodyStyle.
     */
    public static TextStyle dialogMessageTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1783726955);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of label.
     */
    public static TextStyle fieldLabelTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-709058001);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Copy of valueStyle.
     */
    public static TextStyle fieldValueTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-622102329);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same as body; compare messageStyle, which is 12 secondary.
     */
    public static TextStyle messageTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1640343798);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same as textStyle14Destructive.
     */
    public static TextStyle rejectionRemarksStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-547911358);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getError();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same as statusBadgeText.
     */
    public static TextStyle ribbonTextStyle(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(850123212);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getInverse();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 11 secondary, equal to small.
     */
    public static TextStyle legendText(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1991864625);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(11), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular 12 secondary, equal to dateStyle.
     */
    public static TextStyle dateRangeText(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(932088364);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Bold 16 textPrimary, equal to title.
     */
    public static TextStyle monthText(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(502001637);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(16), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }
}
