/*
 * Coroutine body that appends the input's field list to the list held in fieldsState, once for
 * every map in sections. Each pass copies the current list into a new mutable list, adds to the
 * copy and writes it back, so the state receives a new list object on every pass instead of being
 * changed in place. create and invoke run a fresh instance carrying the same three captured
 * values.
 */
package app.candidate.ui;

import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InputFieldsCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final List sections;
    public final CandidateApplicationManagement.Section.SubSection.SubSectionItem.Input input;
    public final androidx.compose.runtime.MutableState fieldsState;

    public InputFieldsCollector(List list, CandidateApplicationManagement.Section.SubSection.SubSectionItem.Input input, androidx.compose.runtime.MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.sections = list;
        this.input = input;
        this.fieldsState = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new InputFieldsCollector(this.sections, this.input, this.fieldsState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InputFieldsCollector) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Appends the input's field list once per entry
        for (Map map : (List<Map>) this.sections) {
            androidx.compose.runtime.MutableState mutableState = this.fieldsState;
            // toMutableList on a Collection returns a new ArrayList, so the cast holds and the
            // previous list value is left as it was; the state must hold a List.
            ArrayList listB0 = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((Collection) (List) mutableState.getValue());
            listB0.add(this.input.getFieldList());
            // Writing a new object each pass gives the state a changed value every time rather
            // than an in-place edit.
            mutableState.setValue(listB0);
        }
        return Unit.INSTANCE;
    }
}
