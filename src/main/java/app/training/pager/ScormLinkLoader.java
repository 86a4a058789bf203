/*
 * Coroutine body that loads a course module's SCORM link into a WebView. invoke builds a fresh
 * copy bound to the given continuation through create and runs invokeSuspend at once.
 * invokeSuspend never suspends; it makes one loadUrl call and finishes with Unit.
 */
package app.training.pager;

import android.webkit.WebView;

import kotlin.ResultKt;

import com.lordazo.features.stafftraining.domain.Course;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScormLinkLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WebView webView;

    public final Course.CourseContent.Module module;

    /**
     * The 2 is the lambda's arity, matching the two parameters of Function2: the scope and the
     * continuation.
     */
    public ScormLinkLoader(WebView webView, Course.CourseContent.Module module, Continuation continuation) {
        super(2, continuation);
        this.webView = webView;
        this.module = module;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation completion) {
        // Each run gets a new instance carrying the same WebView and module, so no run reuses
        // another's continuation.
        return new ScormLinkLoader(webView, module, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, so an argument of any other type fails
        // with ClassCastException.
        return ((ScormLinkLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before any loading happens.
        ResultKt.throwOnFailure(obj);
        String scormLink = this.module.getScormLink();
        this.webView.loadUrl(scormLink);
        return Unit.INSTANCE;
    }
}
