/*
 * Runs one of five StaffLeaveViewModel actions each time it is invoked with no arguments, chosen
 * by the mode fixed at construction. Modes 0, 1, 2 and any other value act on the view model and
 * return Unit, while mode 3 returns a count instead.
 */
package app.leave.ui3;

import com.lordazo.features.core.domain.model.Attachment;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AttachmentActions implements Function0
{
    public final int mode;
    public final StaffLeaveViewModel owner;




    public AttachmentActions(final StaffLeaveViewModel owner, final int mode)
    {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke()
    {
        switch (mode)
        {
            case 0:
                final StaffLeaveViewModel owner2 = this.owner;
                owner2.refresh();
                return Unit.INSTANCE;
            case 1:
                final StaffLeaveViewModel owner3 = this.owner;
                // The page index callback receives the current index plus one before loadLeaves is
                // called; an index of 2 is reported as 3.
                owner3.getOnLoadPageIndexChange().invoke(owner3.getLoadPageIndex() + 1);
                owner3.loadLeaves();
                return Unit.INSTANCE;
            case 2:
                final StaffLeaveViewModel owner4 = owner;
                owner4.submitLeave(true);
                return Unit.INSTANCE;
            case 3:
                final StaffLeaveViewModel owner5 = this.owner;
                // Counts attachments whose getFile().getFile() value has a length above zero;
                // three attachments with lengths 5, 0 and 12 give 2. The count is returned boxed,
                // not Unit.
                final Iterable attachments = (Iterable) owner5.getAttachments();
                final Collection nonEmpty = new ArrayList();
                for (Object element : attachments)
                {
                    final Attachment it = (Attachment) element;
                    if (it.getFile().getFile().length() > 0)
                    {
                        nonEmpty.add(element);
                    }
                }
                return nonEmpty.size();
            // Any mode other than 0 to 3 submits with false, the counterpart of mode 2.
            default:
                final StaffLeaveViewModel viewModel = owner;
                viewModel.submitLeave(false);
                return Unit.INSTANCE;
        }
    }
}
