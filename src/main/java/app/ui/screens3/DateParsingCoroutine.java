/*
 * Coroutine body that, when both date strings are present, parses the first with the pattern
 * dd/MMM/yyyy and passes the LocalDate to the dialog state's onDateSelected. create copies the
 * three fields onto a new continuation, and invoke runs that copy from its start.
 */
package app.ui.screens3;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import app.ui.dialog.DateTimeUtils;

import kotlinx.coroutines.CoroutineScope;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateParsingCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final String date1;
    public final String date2;
    public final DatePickerDialogState holder;

    public DateParsingCoroutine(String str, String str2, DatePickerDialogState dialogState, Continuation continuation) {
        super(2, continuation);
        this.date1 = str;
        this.date2 = str2;
        this.holder = dialogState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DateParsingCoroutine(this.date1, this.date2, this.holder, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DateParsingCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resumed result before any work is done.
        ResultKt.throwOnFailure(obj);
        // date2 only gates the call and is never parsed; a null in either string skips the update.
        if (this.date1 != null && this.date2 != null) {
            DatePickerDialogState dialogState = this.holder;
            LocalDate parseDateUsLocale = DateTimeUtils.parseDateUsLocale(this.date1, "dd/MMM/yyyy");
            dialogState.onDateSelected.invoke(parseDateUsLocale);
        }
        // The body never suspends, so it finishes in a single invokeSuspend call and returns Unit.
        return Unit.INSTANCE;
    }
}
