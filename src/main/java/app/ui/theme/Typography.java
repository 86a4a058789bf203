package app.ui.theme;

import E1.TextStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import J1.l_2;

import Rg.H_2;

import X6.a0_2;

import app.radar.RadarCore;

import D5.d_2;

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
    public static final l_2 fontRegular = H_2.c(a0_2.k(2131296267, null, 14));
    public static final l_2 fontMedium = H_2.c(a0_2.k(2131296268, null, 14));
    public static final l_2 fontBold = H_2.c(a0_2.k(2131296258, null, 14));
    public static final l_2 fontSemiBold = H_2.c(a0_2.k(2131296260, null, 14));
    public static final l_2 fontLight = H_2.c(a0_2.k(2131296256, null, 14));

    /**
     * The Composer parameter is cast to ComposerImpl, so any other Composer implementation throws
     * ClassCastException before the group is opened.
     */
    public static TextStyle textStyle12Primary(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-406786283);

        // The size call receives the composer and runs inside the open group, so it has to stay
        // between startReplaceableGroup and end.
        long sp = RadarCore.rememberScaledTextSize(d_2.G(12), impl);
        final long color = JobListKey.textPrimary;
        // The arguments after the font are identical in every style here; only color, size
        // argument and font vary from method to method.
        final TextStyle style = new TextStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * This one takes ComposerImpl directly, so no cast happens and a caller holding a plain
     * Composer must cast it first.
     */
    public static TextStyle textStyle12Secondary(final ComposerImpl composer) {
        composer.startReplaceableGroup(-1486180019);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(12), composer);
        final long color = JobListKey.textSecondary;
        final TextStyle style = new TextStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        composer.endReplaceGroup();
        return style;
    }

    /**
     * Same size and font as textStyle12Primary; only the color, textTertiary, differs.
     */
    public static TextStyle textStyle12Tertiary(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-585986604);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(12), impl);
        final long color = JobListKey.textTertiary;
        final TextStyle style = new TextStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same size and font as textStyle12Primary; only the color, textSurface, differs.
     */
    public static TextStyle textStyle12Surface(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-123749116);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(12), impl);
        final long color = JobListKey.textSurface;
        final TextStyle style = new TextStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Despite "OnSurface" in the name, the color read is JobListKey.primary.
     */
    public static TextStyle textStyle12OnSurface(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-659562152);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(12), impl);
        final long color = JobListKey.primary;
        final TextStyle style = new TextStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same size and font as textStyle12Primary, with textOutline as the color.
     */
    public static TextStyle textStyle12Outline(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1627041601);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(12), impl);
        final long color = JobListKey.textOutline;
        final TextStyle style = new TextStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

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

        long sp = RadarCore.rememberScaledTextSize(d_2.G(12), impl);
        final long color = JobListKey.textPrimary;
        final TextStyle style = new TextStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Also identical to textStyle12Primary apart from the group key.
     */
    public static TextStyle textStyle12PrimaryAltTwo(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1574375796);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(12), impl);
        final long color = JobListKey.textPrimary;
        final TextStyle style = new TextStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular weight, size argument 14, textPrimary.
     */
    public static TextStyle textStyle14Primary(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1942417444);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(14), impl);
        final long color = JobListKey.textPrimary;
        final TextStyle style = new TextStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Differs from textStyle14Primary only in color.
     */
    public static TextStyle textStyle14Tertiary(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(787930136);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(14), impl);
        final long color = JobListKey.textTertiary;
        final TextStyle style = new TextStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Differs from textStyle14Primary only in color.
     */
    public static TextStyle textStyle14Surface(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1603454987);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(14), impl);
        final long color = JobListKey.textSurface;
        final TextStyle style = new TextStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle16Primary(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-798389357);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(16), impl);
        final long color = JobListKey.textPrimary;
        final TextStyle style = new TextStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Builds the same style as textStyle16Primary; only the group key differs.
     */
    public static TextStyle textStyle16PrimaryAlt(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-885766568);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(16), impl);
        final long color = JobListKey.textPrimary;
        final TextStyle style = new TextStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular weight at size argument 16, colored with textOutline.
     */
    public static TextStyle textStyle16Outline(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-2106021886);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(16), impl);
        final long color = JobListKey.textOutline;
        final TextStyle style = new TextStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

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

        long sp = RadarCore.rememberScaledTextSize(d_2.G(11), impl);
        final long color = JobListKey.textTertiary;
        final TextStyle style = new TextStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Despite "Primary" in the name, the color is JobListKey.primary, not textPrimary.
     */
    public static TextStyle textStyle11PrimaryMedium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1183643661);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(11), impl);
        final long color = JobListKey.primary;
        final TextStyle style = new TextStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle12PrimaryMedium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1265355336);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(12), impl);
        final long color = JobListKey.textPrimary;
        final TextStyle style = new TextStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle12SurfaceMedium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(486578039);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(12), impl);
        final long color = JobListKey.textSurface;
        final TextStyle style = new TextStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * The color is JobListKey.primary, matching the other OnSurface styles.
     */
    public static TextStyle textStyle12OnSurfaceMedium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-49234997);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(12), impl);
        final long color = JobListKey.primary;
        final TextStyle style = new TextStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle14PrimaryMedium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-270275825);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(14), impl);
        final long color = JobListKey.textPrimary;
        final TextStyle style = new TextStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle14TertiaryMedium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1792016870);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(14), impl);
        final long color = JobListKey.textTertiary;
        final TextStyle style = new TextStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle14SurfaceMedium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-2081185154);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(14), impl);
        final long color = JobListKey.textSurface;
        final TextStyle style = new TextStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle14OnSurfaceMedium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1677969106);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(14), impl);
        final long color = JobListKey.primary;
        final TextStyle style = new TextStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle14OutlineMedium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1490531143);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(14), impl);
        final long color = JobListKey.textOutline;
        final TextStyle style = new TextStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Builds the same style as textStyle14TertiaryMedium; only the group key differs.
     */
    public static TextStyle textStyle14TertiaryAltMedium(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1983658139);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(14), impl);
        final long color = JobListKey.textTertiary;
        final TextStyle style = new TextStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Takes ComposerImpl directly, unlike most methods here. The color is JobListKey.primary.
     */
    public static TextStyle textStyle18OnSurfaceMedium(final ComposerImpl composer) {
        composer.startReplaceableGroup(1041421770);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(18), composer);
        final long color = JobListKey.primary;
        final TextStyle style = new TextStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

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

        long sp = RadarCore.rememberScaledTextSize(d_2.G(11), impl);
        final long color = JobListKey.textPrimary;
        final TextStyle style = new TextStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle11Tertiary(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1511957135);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(11), impl);
        final long color = JobListKey.textTertiary;
        final TextStyle style = new TextStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle11OnSurface(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-342130981);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(11), impl);
        final long color = JobListKey.primary;
        final TextStyle style = new TextStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle11Outline(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1345352450);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(11), impl);
        final long color = JobListKey.textOutline;
        final TextStyle style = new TextStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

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

        long sp = RadarCore.rememberScaledTextSize(d_2.G(12), impl);
        final long color = JobListKey.textPrimary;
        final TextStyle style = new TextStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Same color and size as textStyle12Surface, but in fontBold.
     */
    public static TextStyle textStyle12Surface2(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1039196603);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(12), impl);
        final long color = JobListKey.textSurface;
        final TextStyle style = new TextStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Bold at size argument 12 in JobListKey.error; textStyle11Error is the regular-weight error
     * style.
     */
    public static TextStyle textStyle12Error(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1814660599);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(12), impl);
        final long color = JobListKey.error;
        final TextStyle style = new TextStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * The color is JobListKey.primary despite the "OnSurface" name.
     */
    public static TextStyle textStyle12OnSurfaceBase(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1575009639);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(12), impl);
        final long color = JobListKey.primary;
        final TextStyle style = new TextStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle12OutlineBase(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-273805760);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(12), impl);
        final long color = JobListKey.textOutline;
        final TextStyle style = new TextStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle14PrimaryBase(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(613806420);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(14), impl);
        final long color = JobListKey.textPrimary;
        final TextStyle style = new TextStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Builds the same style as textStyle14PrimaryBase; only the group key differs.
     */
    public static TextStyle textStyle14PrimaryAltBase(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-589181603);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(14), impl);
        final long color = JobListKey.textPrimary;
        final TextStyle style = new TextStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Despite "Surface" in the name, the color is JobListKey.textSecondary. The bold textSurface
     * style at size 14 is textStyle14SurfaceAltBase.
     */
    public static TextStyle textStyle14SurfaceBase(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-674423403);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(14), impl);
        final long color = JobListKey.textSecondary;
        final TextStyle style = new TextStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle14TertiaryBase(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1789484172);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(14), impl);
        final long color = JobListKey.textTertiary;
        final TextStyle style = new TextStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle14SurfaceAltBase(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(688007500);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(14), impl);
        final long color = JobListKey.textSurface;
        final TextStyle style = new TextStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle14OnSurfaceBase(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(152194464);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(14), impl);
        final long color = JobListKey.primary;
        final TextStyle style = new TextStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle14OutlineBase(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1809436921);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(14), impl);
        final long color = JobListKey.textOutline;
        final TextStyle style = new TextStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle16PrimaryBase(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(467469273);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(16), impl);
        final long color = JobListKey.textPrimary;
        final TextStyle style = new TextStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Unlike the neighbouring bold styles at size 16, this one uses fontMedium.
     */
    public static TextStyle textStyle16Error(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-1065291265);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(16), impl);
        final long color = JobListKey.error;
        final TextStyle style = new TextStyle(color, sp, null, fontMedium, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Bold at size argument 16 with JobListKey.primary.
     */
    public static TextStyle textStyle16PrimarySurface(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1981404444);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(16), impl);
        final long color = JobListKey.primary;
        final TextStyle style = new TextStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle16OutlineBase(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-752786045);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(16), impl);
        final long color = JobListKey.textOutline;
        final TextStyle style = new TextStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    public static TextStyle textStyle18Primary(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(1524120149);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(18), impl);
        final long color = JobListKey.textPrimary;
        final TextStyle style = new TextStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Despite the name, the color is JobListKey.primary, not textSurface. It differs from
     * textStyle18Primary only in that color.
     */
    public static TextStyle textStyle18Surface(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(-484352872);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(18), impl);
        final long color = JobListKey.primary;
        final TextStyle style = new TextStyle(color, sp, null, fontBold, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * The only style at size argument 10. It takes ComposerImpl directly, so no cast is done.
     */
    public static TextStyle textStyle10Primary(final ComposerImpl composer) {
        composer.startReplaceableGroup(-768790152);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(10), composer);
        final long color = JobListKey.textPrimary;
        final TextStyle style = new TextStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        composer.endReplaceGroup();
        return style;
    }

    /**
     * The only style colored with JobListKey.inverse.
     */
    public static TextStyle textStyle11Inverse(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(286473770);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(11), impl);
        final long color = JobListKey.inverse;
        final TextStyle style = new TextStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * The regular-weight error style; textStyle12Error and textStyle16Error use other fonts.
     */
    public static TextStyle textStyle11Error(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(932080616);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(11), impl);
        final long color = JobListKey.error;
        final TextStyle style = new TextStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }

    /**
     * Regular weight with JobListKey.primary; textStyle11OnSurface is the bold version.
     */
    public static TextStyle textStyle11OnSurfaceAlt(Composer composer) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(573316506);

        long sp = RadarCore.rememberScaledTextSize(d_2.G(11), impl);
        final long color = JobListKey.primary;
        final TextStyle style = new TextStyle(color, sp, null, fontRegular, 0L, 0, 0L, 16777180);

        impl.endReplaceGroup();
        return style;
    }
}
