/*
 * Builds one Material Shapes value when the class loads: radius 4 for the small and medium
 * corners, radius 0 for the large.
 */
package app.ui.theme;


import androidx.compose.material.Shapes;

public abstract class Spacing {
    public static final Shapes defaultPadding;

    static {
        final float radius = (float) 4;
        defaultPadding = new Shapes(CornerShapes.roundedCornerShape(radius), CornerShapes.roundedCornerShape(radius), CornerShapes.roundedCornerShape((float) 0));
    }
}
