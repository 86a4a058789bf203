package app.leave.ui3;

/**
 * A single wrapper around JobListKey.attachmentContent, created once at class load.
 */
public abstract class AttachmentHolder
{

    public static final R0.p_2 lambda = new R0.p_2(-1188424693, JobListKey.attachmentContent, false);
}
