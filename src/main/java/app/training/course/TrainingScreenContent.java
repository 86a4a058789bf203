/*
 * Holds the arguments of one full screen and, when invoked as a composable body, forwards them to
 * that screen's composable: course, quiz, appraisal, ValdaDex, reroute or form. Each constructor
 * packs its arguments into the shared generic fields and fixes the variant. invoke then switches
 * on the variant, casts the fields back to the types that screen expects, and calls the screen
 * with the composer and a fixed changed-flags value. Which field holds which argument differs per
 * variant, so a constructor and its case must be changed together. sessionStore and screenContext
 * are passed unchanged in every case.
 */
package app.training.course;

import android.content.Context;
import android.os.Parcelable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import appraisal.home.AppraisalScreenKt;
import appraisal.home.AppraisalViewModel;
import app.attachment.SessionStore;
import app.attachment2.AttachmentViewModel;
import app.form.RerouteScreenKt;
import app.form.RerouteViewModel;
import app.forms2.FormScreenKt;
import app.navigation.NavigateToDestinationHandler;
import app.navigation.NavigationClickAction;
import app.navigation.routes.NavActionHandler;
import app.navigation.routes.NavigationAction;
import app.navigation.routes.RouteNavigator;
import app.navigation3.NavigateAction;
import app.navigation3.NavigateAction2;
import app.valdadex.ui.ValdaDexViewModel;
import app.ui.callbacks.ClickActionHandler;
import app.util3.AppHelpersKt;

import com.lordazo.features.stafftraining.domain.Course;
import com.lordazo.features.stafftraining.domain.Quiz;

import coursescreen.CourseScreenKt;

import forms.FormNavigator;

import pl.droidsonroids.gif.ValdaDexScreenKt;

import scopes.CoroutineScopeHolder;

import screenstate.ScreenContext;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TrainingScreenContent implements Function2 {
    /**
     * Chooses the screen in invoke. The appraisal, ValdaDex and reroute constructors fix 2, 3 and
     * 4. The form constructor stores 5, which no case names, so the default branch handles it.
     * Cases 0 and 1 can only be reached through the constructor that takes the variant as its last
     * argument.
     */
    public final int variant;
    public final SessionStore sessionStore;
    public final ScreenContext screenContext;
    /**
     * Typed Object because its content depends on the layout: a FormNavigator for the form,
     * ValdaDex, course/quiz and appraisal layouts, and a NavigateToDestinationHandler for reroute.
     */
    public final Object navigator;
    /**
     * The leading value of each layout: the Parcelable course or quiz, a Context, the reroute view
     * model, a destination handler, or the form's first string.
     */
    public final Object item;
    public final Object detail;
    public final Object extra;
    public final Function action;
    public final Function otherAction;
    /**
     * The last argument of every screen call: cases 2, 4 and default pass it as it is, case 3
     * casts it to NavigateAction2, and cases 0 and 1 cast it to NavigateAction.
     */
    public final Function0 callback;

    /**
     * Form layout: the variant is fixed at 5, and invoke renders FormScreen from its default
     * branch, with the two strings in item and detail and the view model in extra.
     */
    public TrainingScreenContent(Context context, CoroutineScopeHolder coroutineScopeHolder, SessionStore sessionStore, ScreenContext screenContext, FormNavigator formNavigator, String str, String str2, RerouteViewModel rerouteViewModel, Function0 function0, NavigationClickAction navigationClickAction, Function0 function02, int i) {
        this.variant = 5;
        this.sessionStore = sessionStore;
        this.screenContext = screenContext;
        this.navigator = formNavigator;
        this.item = str;
        this.detail = str2;
        this.extra = rerouteViewModel;
        this.action = function0;
        this.otherAction = navigationClickAction;
        this.callback = function02;
    }

    /**
     * ValdaDex layout (variant 3): the Context goes into item because case 3 passes it to
     * ValdaDexScreen as its first argument.
     */
    public TrainingScreenContent(Context context, ScreenContext screenContext, SessionStore sessionStore, FormNavigator formNavigator, ValdaDexViewModel valdaDexViewModel, NavigateAction2 navigateAction2, NavigateAction2 navigateAction22, Function0 composeState, NavigateAction2 navigateAction23, int i) {
        this.variant = 3;
        this.item = context;
        this.screenContext = screenContext;
        this.sessionStore = sessionStore;
        this.navigator = formNavigator;
        this.detail = valdaDexViewModel;
        this.extra = navigateAction2;
        this.otherAction = navigateAction22;
        this.action = composeState;
        this.callback = navigateAction23;
    }

    /**
     * Course and quiz layout: the variant comes from i2, so 0 renders CourseScreen and 1 renders
     * QuizScreen, and the Parcelable in item is cast to Course or Quiz to match.
     */
    public TrainingScreenContent(Parcelable parcelable, Context context, SessionStore sessionStore, ScreenContext screenContext, CoroutineScopeHolder coroutineScopeHolder, FormNavigator formNavigator, ViewModel viewModel, AttachmentViewModel attachmentViewModel, Function0 function0, Function0 composeState, ClickActionHandler clickActionHandler, Function0 function02, int i, int i2) {
        this.variant = i2;
        this.item = parcelable;
        this.sessionStore = sessionStore;
        this.screenContext = screenContext;
        this.navigator = formNavigator;
        this.detail = attachmentViewModel;
        this.extra = function0;
        this.action = composeState;
        this.otherAction = clickActionHandler;
        this.callback = function02;
    }

    /**
     * Reroute layout (variant 4): the view model goes into item and the destination handler into
     * navigator, where the other layouts keep a FormNavigator.
     */
    public TrainingScreenContent(SessionStore sessionStore, LifecycleOwner lifecycleOwner, ScreenContext screenContext, RerouteViewModel rerouteViewModel, NavigateToDestinationHandler navigateToDestinationHandler, Function0 function0, NavigationClickAction navigationClickAction, NavActionHandler navActionHandler, NavigationClickAction navigationClickAction2, Function0 function02, int i) {
        this.variant = 4;
        this.sessionStore = sessionStore;
        this.screenContext = screenContext;
        this.item = rerouteViewModel;
        this.navigator = navigateToDestinationHandler;
        this.detail = function0;
        this.extra = navigationClickAction;
        this.action = navActionHandler;
        this.otherAction = navigationClickAction2;
        this.callback = function02;
    }

    /**
     * Appraisal layout (variant 2): the destination handler goes into item and the route navigator
     * into extra, and case 2 reads them back in that arrangement.
     */
    public TrainingScreenContent(CoroutineScopeHolder coroutineScopeHolder, SessionStore sessionStore, ScreenContext screenContext, LifecycleOwner lifecycleOwner, FormNavigator formNavigator, AppraisalViewModel appraisalViewModel, NavigateToDestinationHandler navigateToDestinationHandler, NavigationAction navigationAction, RouteNavigator routeNavigator, NavigationAction navigationAction2, Function0 function0, Function0 function02, int i) {
        this.variant = 2;
        this.sessionStore = sessionStore;
        this.screenContext = screenContext;
        this.navigator = formNavigator;
        this.item = navigateToDestinationHandler;
        this.detail = navigationAction;
        this.extra = routeNavigator;
        this.action = navigationAction2;
        this.otherAction = function0;
        this.callback = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each case reads the fields in the arrangement its constructor wrote them; a field
        // holding another type throws ClassCastException at its cast.
        switch (this.variant) {
            case 0: {
                Course course = (Course) this.item;
                FormNavigator formNavigator = (FormNavigator) this.navigator;
                AttachmentViewModel attachmentViewModel = (AttachmentViewModel) this.detail;
                NavigateAction navigateAction = (NavigateAction) this.extra;
                Function0 composeState = (Function0) this.action;
                ClickActionHandler clickActionHandler = (ClickActionHandler) this.otherAction;
                NavigateAction navigateAction2 = (NavigateAction) this.callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // This lambda has no skip check of its own, so each invoke calls the screen
                // composable with this fixed flag value, run through updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(17039881);
                CourseScreenKt.CourseScreen(course, this.sessionStore, this.screenContext, formNavigator, attachmentViewModel, navigateAction, composeState, clickActionHandler, navigateAction2, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Quiz quiz = (Quiz) this.item;
                FormNavigator formNavigator = (FormNavigator) this.navigator;
                AttachmentViewModel attachmentViewModel = (AttachmentViewModel) this.detail;
                NavigateAction navigateAction = (NavigateAction) this.extra;
                Function0 composeState = (Function0) this.action;
                ClickActionHandler clickActionHandler = (ClickActionHandler) this.otherAction;
                NavigateAction navigateAction2 = (NavigateAction) this.callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(17039881);
                // Same argument order as case 0, with the quiz in place of the course.
                AppHelpersKt.QuizScreen(quiz, this.sessionStore, this.screenContext, formNavigator, attachmentViewModel, navigateAction, composeState, clickActionHandler, navigateAction2, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                FormNavigator formNavigator = (FormNavigator) this.navigator;
                NavigateToDestinationHandler navigateToDestinationHandler = (NavigateToDestinationHandler) this.item;
                NavigationAction navigationAction = (NavigationAction) this.detail;
                RouteNavigator routeNavigator = (RouteNavigator) this.extra;
                NavigationAction navigationAction2 = (NavigationAction) this.action;
                Function0 function0 = (Function0) this.otherAction;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(32833);
                // The appraisal screen takes the destination handler, both navigation actions and
                // the route navigator in the order they were stored, with callback last.
                AppraisalScreenKt.AppraisalScreen(this.sessionStore, this.screenContext, formNavigator, navigateToDestinationHandler, navigationAction, routeNavigator, navigationAction2, function0, this.callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Context context = (Context) this.item;
                FormNavigator formNavigator = (FormNavigator) this.navigator;
                ValdaDexViewModel valdaDexViewModel = (ValdaDexViewModel) this.detail;
                NavigateAction2 navigateAction2 = (NavigateAction2) this.extra;
                NavigateAction2 navigateAction22 = (NavigateAction2) this.otherAction;
                Function0 composeState = (Function0) this.action;
                NavigateAction2 navigateAction23 = (NavigateAction2) this.callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(37385);
                // The Context stored in item is passed first, ahead of screenContext and
                // sessionStore, in the order ValdaDexScreen takes them.
                ValdaDexScreenKt.ValdaDexScreen(context, this.screenContext, this.sessionStore, formNavigator, valdaDexViewModel, navigateAction2, navigateAction22, composeState, navigateAction23, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                RerouteViewModel rerouteViewModel = (RerouteViewModel) this.item;
                NavigateToDestinationHandler navigateToDestinationHandler = (NavigateToDestinationHandler) this.navigator;
                Function0 function0 = (Function0) this.detail;
                NavigationClickAction navigationClickAction = (NavigationClickAction) this.extra;
                NavActionHandler navActionHandler = (NavActionHandler) this.action;
                NavigationClickAction navigationClickAction2 = (NavigationClickAction) this.otherAction;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(4105);
                // The view model comes third, after sessionStore and screenContext, and callback
                // is passed last as it is.
                RerouteScreenKt.RerouteScreen(this.sessionStore, this.screenContext, rerouteViewModel, navigateToDestinationHandler, function0, navigationClickAction, navActionHandler, navigationClickAction2, this.callback, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                // Reached for variant 5 from the form constructor, and for any variant value that
                // no case names.
                FormNavigator formNavigator = (FormNavigator) this.navigator;
                String str = (String) this.item;
                String str2 = (String) this.detail;
                RerouteViewModel rerouteViewModel = (RerouteViewModel) this.extra;
                Function0 function0 = (Function0) this.action;
                NavigationClickAction navigationClickAction = (NavigationClickAction) this.otherAction;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(16810497);
                // The two strings stored in item and detail are passed in that order, after the
                // FormNavigator.
                FormScreenKt.FormScreen(this.sessionStore, this.screenContext, formNavigator, str, str2, rerouteViewModel, function0, navigationClickAction, this.callback, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
