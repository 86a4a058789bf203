package selection;

/**
 * The font of an SVG view node ({@code app.svg.ViewNode.font}); the node reads no member of it.
 */
public final class SelectionAction {
}
