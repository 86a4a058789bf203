package app.ui.theme;

import s0.f_2;

import z0.Shapes;

public abstract class Spacing {
    public static final Shapes defaultPadding;

    static {
        // The first two arguments share this radius; the third gets 0.
        final float radius = (float) 4;
        defaultPadding = new Shapes(f_2.a(radius), f_2.a(radius), f_2.a((float) 0));
    }
}
