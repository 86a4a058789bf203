/*
 * Captures the values the course screen passes and replays them whenever it is invoked as a
 * (composer, changed) function. invoke hands fifteen of the sixteen stored values to the
 * ListingContent body, in constructor order without onDismiss, together with the composer. The
 * changed argument is not forwarded; two zero words go in its place.
 */
package app.listing;

import android.content.Context;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.attachment.SessionStore;
import app.attachment2.AttachmentViewModel;
import app.leave.ui2.TrainingViewModel;
import app.training.course.CourseLoadState;
import app.training.course.LaunchTrainingAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The course screen's body under its bar and load error (ListingContentBodyKt): the module drawer
 * over the course's body, as the screen hands them in. onDismiss, the end-training dialog's dismiss,
 * comes with them; the body has no use for it.
 */
public final class ListingContent implements Function2<Object, Object, Object> {
    /**
     * Public finals set once by the constructor. Every invoke reads the same objects, so a
     * recomposition through this instance sees what it was built with.
     */
    public final DrawerState drawerState;
    public final TrainingViewModel courses;
    public final LaunchTrainingAction openDrawer;
    /**
     * Declared raw here, but the body takes it as a MutableState of UIState of Course.
     */
    public final MutableState courseState;
    public final PagerState pagerState;
    /**
     * Shared state: the drawer writes the picked module's index into it, and the page handler and
     * course body read it.
     */
    public final MutableIntState moduleCursor;
    public final Function0 onFinishClick;
    public final LaunchTrainingAction closeDrawer;
    public final MutableState contentVisible;
    public final CoroutineScope scope;
    public final CourseLoadState viewModel;
    public final Context context;
    public final SessionStore sessionStore;
    public final AttachmentViewModel attachments;
    public final Function0 openAttachment;
    public final Function0 onDismiss;

    /**
     * Stores each argument as given, with no null checks.
     */
    public ListingContent(DrawerState drawerState, TrainingViewModel courses, LaunchTrainingAction openDrawer, MutableState courseState,
                          PagerState pagerState, MutableIntState moduleCursor, Function0 onFinishClick, LaunchTrainingAction closeDrawer,
                          MutableState contentVisible, CoroutineScope scope, CourseLoadState viewModel, Context context,
                          SessionStore sessionStore, AttachmentViewModel attachments, Function0 openAttachment, Function0 onDismiss) {
        this.drawerState = drawerState;
        this.courses = courses;
        this.openDrawer = openDrawer;
        this.courseState = courseState;
        this.pagerState = pagerState;
        this.moduleCursor = moduleCursor;
        this.onFinishClick = onFinishClick;
        this.closeDrawer = closeDrawer;
        this.contentVisible = contentVisible;
        this.scope = scope;
        this.viewModel = viewModel;
        this.context = context;
        this.sessionStore = sessionStore;
        this.attachments = attachments;
        this.openAttachment = openAttachment;
        this.onDismiss = onDismiss;
    }

    /**
     * The composer arrives as Object and is cast. A non-Composer value fails with a
     * ClassCastException.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object composer, Object changed) {
        // The incoming changed value is ignored and zeros are passed, so the body receives no
        // change bits to skip on.
        ListingContentBodyKt.ListingContent(drawerState, courses, openDrawer, courseState, pagerState, moduleCursor, onFinishClick,
            closeDrawer, contentVisible, scope, viewModel, context, sessionStore, attachments, openAttachment, (Composer) composer, 0, 0);
        // Returns Unit to satisfy Function2's Object result.
        return Unit.INSTANCE;
    }
}
