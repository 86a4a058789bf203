package app.home;

import R0.p_2;

public abstract class Defaults {
    /**
     * Created once when the class loads and shared by every user of this field.
     */
    public static final p_2 defaultContent = new p_2(952211835, HomeItemContent.INSTANCE, false);
}
