/*
 * Builds four shared ComposableLambda instances when the class loads. Each wraps one
 * ItemLambdaFactory singleton with its own numeric key, and false is passed as the third argument.
 */
package app.schedule.ui;

import app.ui.recompose.ComposableLambda;

public abstract class ItemComposables {
    public static final ComposableLambda listContent;
    public static final ComposableLambda breakDurationContent;
    public static final ComposableLambda overtimeContent;
    public static final ComposableLambda offInLieuContent;

    static {
        ItemLambdaFactory listFactory = ItemLambdaFactory.listContent;
        // Each wrapper has the same name as the factory constant it wraps, so listContent wraps
        // kind 0 and offInLieuContent wraps kind 3.
        listContent = new ComposableLambda(1067531035, listFactory, false);
        ItemLambdaFactory breakDurationFactory = ItemLambdaFactory.breakDurationContent;
        breakDurationContent = new ComposableLambda(1874974833, breakDurationFactory, false);
        ItemLambdaFactory overtimeFactory = ItemLambdaFactory.overtimeContent;
        overtimeContent = new ComposableLambda(1350631236, overtimeFactory, false);
        ItemLambdaFactory offInLieuFactory = ItemLambdaFactory.offInLieuContent;
        offInLieuContent = new ComposableLambda(1570915049, offInLieuFactory, false);
    }
}
