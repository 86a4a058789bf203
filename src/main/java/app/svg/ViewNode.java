/*
 * Mutable record for one drawn node: position, size, rotation, name, id, text, color and font,
 * plus an attribute list, a value map and a keyframe list. The three collections start empty.
 * Every other field starts null or zero until assigned.
 */
package app.svg;

import selection.SelectionAction;

import java.util.ArrayList;
import java.util.HashMap;

public final class ViewNode {

    public final ArrayList attributes = new ArrayList();

    public HashMap values;
    public ArrayList keyframes;
    public float height;
    public float width;
    public String name;
    public float x;
    public float y;
    public String id;
    public String text;
    public String color;

    public SelectionAction font;
    public float rotation;

    public ViewNode() {

        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        values = new HashMap();
        keyframes = new ArrayList();
    }
}
