/*
 * Adapts a ComposableLambda to a two-argument composable call. Given a Composer and the changed
 * flags, it either skips the current group or runs the wrapped content with the constant flags
 * value 6, then returns Unit. classId picks a switch case, but every case, default included, runs
 * the same code, so the id does not change behaviour. ScreenContentLambda gives each page wrapper
 * its own id from 0 to 7.
 */
package app.roster.calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui.recompose.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Inner lambda
public final class IndexedContentLambda implements Function2 {

    /**
     * Set once in the constructor and read only by the switch.
     */
    public final int classId;
    /**
     * The content that runs whenever the group is not skipped.
     */
    public final ComposableLambda content;

    /**
     * Arguments arrive content first and id second, the reverse of the field order.
     */
    public IndexedContentLambda(final ComposableLambda content, final int n) {
        this.classId = n;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        ComposerImpl composerImpl;
        final Composer composer = (Composer) o;
        // Cases 0 to 6 and default are identical, so adding a case means repeating the same
        // skip-or-invoke block.
        switch (this.classId) {
            case 0: {
                // When the flags masked with 0xB equal 2 and the composer reports skipping, the
                // previous output stands and control jumps to the group end. o2 must be a Number,
                // and on that path composer must be a ComposerImpl.
                if ((((Number) o2).intValue() & 0xB) == 0x2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    final IndexedContentLambda lambda = this;
                    // Otherwise the content runs, whatever changed.
                    lambda.content.invoke(composer, 6);
                }
                break;
            }
            case 1: {
                if ((((Number) o2).intValue() & 0xB) == 0x2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    final IndexedContentLambda lambda = this;
                    lambda.content.invoke(composer, 6);
                }
                break;
            }
            case 2: {
                if ((((Number) o2).intValue() & 0xB) == 0x2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    final IndexedContentLambda lambda = this;
                    lambda.content.invoke(composer, 6);
                }
                break;
            }
            case 3: {
                if ((((Number) o2).intValue() & 0xB) == 0x2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    final IndexedContentLambda lambda = this;
                    lambda.content.invoke(composer, 6);
                }
                break;
            }
            case 4: {
                if ((((Number) o2).intValue() & 0xB) == 0x2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    final IndexedContentLambda lambda = this;
                    lambda.content.invoke(composer, 6);
                }
                break;
            }
            case 5: {
                if ((((Number) o2).intValue() & 0xB) == 0x2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    final IndexedContentLambda lambda = this;
                    lambda.content.invoke(composer, 6);
                }
                break;
            }
            case 6: {
                if ((((Number) o2).intValue() & 0xB) == 0x2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    final IndexedContentLambda lambda = this;
                    lambda.content.invoke(composer, 6);
                }
                break;
            }
            // Reached by id 7, the single-page case that ScreenContentLambda builds.
            default: {
                if ((((Number) o2).intValue() & 0xB) == 0x2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    final IndexedContentLambda lambda = this;
                    lambda.content.invoke(composer, 6);
                }
                break;
            }
        }
        // The Function2 contract needs an object result, and Unit.INSTANCE stands for no value.
        return Unit.INSTANCE;
    }
}
