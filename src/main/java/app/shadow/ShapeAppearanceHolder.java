/*
 * Lets an object accept a ShapeAppearanceModel through one setter.
 */
package app.shadow;

public interface ShapeAppearanceHolder {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
