package app.form;

import approval.ApprovalStatus;

public abstract class ApprovalStatusSwitchMap {
    /**
     * This is the same ordinal-to-number mapping as ApprovalStatusMap, but in a separate array.
     * Editing one table does not change the other.
     */
    public static final int[] $SwitchMap$approval$ApprovalStatus;

    static {
        int[] map = new int[ApprovalStatus.values().length];
        // A missing constant leaves its slot at 0 instead of failing class initialization.
        try {
            map[ApprovalStatus.NEXT_APPROVERS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApprovalStatus.APPROVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApprovalStatus.REJECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$approval$ApprovalStatus = map;
    }
}
