package app.ui.theme;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.text.font.FontFamily;

import androidx.compose.ui.text.font.FontFamilyKt;


import app.ui.util.ScaledTextSizeKt;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Every style function has the same shape. It opens a replaceable group with its own key, computes
 * the size inside that group, builds the style, then calls end(false) before returning. Keep start
 * and end paired on every path, because an early return or an exception between them leaves the
 * composer's groups unbalanced. Each key is distinct so the composer can tell the call sites
 * apart; a copied method needs a new key.
 */
public abstract class Typography {
    /**
     * The five font handles are created once when the class initialises and are shared by every
     * style below; no style builds its own.
     */
    public static final FontFamily fontRegular = FontFamilyKt.FontFamily(TextStyles.font(2131296267, null, 14));
    public static final FontFamily fontMedium = FontFamilyKt.FontFamily(TextStyles.font(2131296268, null, 14));
    public static final FontFamily fontBold = FontFamilyKt.FontFamily(TextStyles.font(2131296258, null, 14));
    public static final FontFamily fontSemiBold = FontFamilyKt.FontFamily(TextStyles.font(2131296260, null, 14));
    public static final FontFamily fontLight = FontFamilyKt.FontFamily(TextStyles.font(2131296256, null, 14));

    /**
     * The Composer parameter is cast to ComposerImpl, so any other Composer implementation throws
     * ClassCastException before the group is opened.
     */
    public static TextStyle textStyle12Primary(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-406786283);

        // The size call receives the composer and runs inside the open group, so it has to stay
        // between startReplaceableGroup and end.
        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextPrimary();
        // The arguments after the font are identical in every style here; only color, size
        // argument and font vary from method to method.
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * This one takes ComposerImpl directly, so no cast happens and a caller holding a plain
     * Composer must cast it first.
     */
    public static TextStyle textStyle12Secondary(final ComposerImpl composer) {
        composer.startReplaceableGroup(-1486180019);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), composer, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        composer.endReplaceGroup();
        return style;
    }

    /**
     * Same size and font as textStyle12Primary; only the color, textTertiary, differs.
     */
    public static TextStyle textStyle12Tertiary(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-585986604);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextTertiary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same size and font as textStyle12Primary; only the color, textSurface, differs.
     */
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
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-659562152);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same size and font as textStyle12Primary, with textOutline as the color.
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
     * Builds exactly the same style as textStyle12Primary. Only the group key differs, so editing
     * one leaves the other unchanged.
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
     * Also identical to textStyle12Primary apart from the group key.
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
     * Regular weight, size argument 14, textPrimary.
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
     * Differs from textStyle14Primary only in color.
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
     * Differs from textStyle14Primary only in color.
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
     * Builds the same style as textStyle16Primary; only the group key differs.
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
     * Regular weight at size argument 16, colored with textOutline.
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
     * The "Medium" methods use fontMedium; size, color and group key are the only other
     * differences.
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
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1183643661);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(11), impl, 0);
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle12PrimaryMedium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1265355336);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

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
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle14PrimaryMedium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-270275825);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle14TertiaryMedium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1792016870);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextTertiary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle14SurfaceMedium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-2081185154);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextSurface();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle14OnSurfaceMedium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1677969106);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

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
     * Builds the same style as textStyle14TertiaryMedium; only the group key differs.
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
        composer.startReplaceableGroup(1041421770);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(18), composer, 0);
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        composer.endReplaceGroup();
        return style;
    }

    /**
     * From here on, names without a weight suffix use fontBold, whereas the same-looking names
     * above use fontRegular.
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

    public static TextStyle textStyle11Tertiary(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1511957135);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(11), impl, 0);
        final long color = AppColors.getTextTertiary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle11OnSurface(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-342130981);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(11), impl, 0);
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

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
     * The Base methods use fontBold; compare textStyle12Primary, which is the regular-weight
     * version.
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
     * Same color and size as textStyle12Surface, but in fontBold.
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
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1575009639);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle12OutlineBase(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-273805760);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(12), impl, 0);
        final long color = AppColors.getTextOutline();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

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
     * Builds the same style as textStyle14PrimaryBase; only the group key differs.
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
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-674423403);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextSecondary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle14TertiaryBase(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1789484172);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextTertiary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle14SurfaceAltBase(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(688007500);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextSurface();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle14OnSurfaceBase(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(152194464);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle14OutlineBase(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1809436921);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(14), impl, 0);
        final long color = AppColors.getTextOutline();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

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
     * Unlike the neighbouring bold styles at size 16, this one uses fontMedium.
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
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1981404444);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(16), impl, 0);
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle16OutlineBase(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-752786045);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(16), impl, 0);
        final long color = AppColors.getTextOutline();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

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
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-484352872);

        long sp = ScaledTextSizeKt.rememberScaledTextSize(TextUnitKt.getSp(18), impl, 0);
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * The only style at size argument 10. It takes ComposerImpl directly, so no cast is done.
     */
    public static TextStyle textStyle10Primary(final ComposerImpl composer) {
        composer.startReplaceableGroup(-768790152);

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
        final long color = AppColors.getInverse();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * The regular-weight error style; textStyle12Error and textStyle16Error use other fonts.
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
        final long color = AppColors.getPrimary();
        final TextStyle style = TextStyles.textStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }
}
