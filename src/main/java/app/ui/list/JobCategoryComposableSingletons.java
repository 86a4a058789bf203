package app.ui.list;

/**
 * Both wrappers are built once at class load and shared by every user.
 */
public abstract class JobCategoryComposableSingletons {
    public static final R0.p_2 emptyStateItemLambda = new R0.p_2(-1974743063, EmptyStateItem.INSTANCE, false);
    public static final R0.p_2 jobCategoryPreviewLambda = new R0.p_2(-756265233, JobCategoryPreviewContent.INSTANCE, false);
}
