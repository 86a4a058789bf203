package app.dashboard.viewmodel;

import R0.p_2;

/**
 * Holds six shared content lambdas, each built once in the static initializer from a fixed integer
 * and its own JobListKey entry. The fields are final, so each is assigned exactly once per class
 * load.
 */
public abstract class DefaultTextStyles {

    public static final p_2 body;

    public static final p_2 caption;

    public static final p_2 headline;

    public static final p_2 label;

    public static final p_2 overline;

    public static final p_2 title;

    static {
        JobListKey jobListKey = JobListKey.headlineContent;
        p_2 composableLambda = new p_2(-1809078249, jobListKey, false);
        headline = composableLambda;
        JobListKey jobListKey2 = JobListKey.titleContent;
        p_2 composableLambda2 = new p_2(570305343, jobListKey2, false);
        title = composableLambda2;
        JobListKey jobListKey3 = JobListKey.bodyContent;
        p_2 composableLambda3 = new p_2(606975806, jobListKey3, false);
        body = composableLambda3;
        JobListKey jobListKey4 = JobListKey.labelContent;
        p_2 composableLambda4 = new p_2(1930843257, jobListKey4, false);
        label = composableLambda4;
        JobListKey jobListKey5 = JobListKey.captionContent;
        p_2 composableLambda5 = new p_2(1339151261, jobListKey5, false);
        caption = composableLambda5;
        JobListKey jobListKey6 = JobListKey.overlineContent;
        p_2 composableLambda6 = new p_2(-1631948584, jobListKey6, false);
        overline = composableLambda6;
    }
}
