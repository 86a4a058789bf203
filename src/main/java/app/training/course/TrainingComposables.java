package app.training.course;

import app.ui.recompose.ComposableLambda;

public abstract class TrainingComposables {

    /**
     * Created once when the class loads and then shared. The key passed in is a fixed constant.
     */
    public static final ComposableLambda emptyCourseContent = new ComposableLambda(1710295396, EmptyCourseAction.INSTANCE, false);

    /** The course screen bar's title (TrainingBarTitle), which the screen hands its StateScaffold. */
    public static final ComposableLambda actions = new ComposableLambda(-1218734561, TrainingBarTitle.INSTANCE, false);
}
