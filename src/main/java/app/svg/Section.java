/*
 * Mutable holder for a label, an untyped item list and a float weight.
 */
package app.svg;

import java.util.ArrayList;

public final class Section {

    public String label;
    public ArrayList items;
    public float weight;

}
