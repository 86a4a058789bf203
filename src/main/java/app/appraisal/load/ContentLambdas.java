package app.appraisal.load;

import R0.p_2;

public abstract class ContentLambdas {
    /**
     * A static field, so every caller shares one instance built from
     * ListSelectionContent.INSTANCE.
     */
    public static final p_2 contentLambda = new p_2(1642216927, ListSelectionContent.INSTANCE, false);
}
