/*
 * Reacts to a search state whose value is a Pair with a Boolean flag in its second slot, as a
 * coroutine body that never suspends. create copies the captured state, search result, view model
 * and loading state into an instance bound to the new continuation. invoke builds that instance
 * and runs invokeSuspend with Unit. The flag is always mirrored into $loading. Only when the flag
 * is false and the search returned at least one name does the view model's staff search state get
 * the first name paired with false, followed by a report fetch for the first id.
 */
package app.pelvivan.ui;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import com.lordazo.features.pelvivan.domain.model.SearchAssociates;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;


import kotlin.collections.CollectionsKt;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.Pair;

public final class AssociateSearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchAssociates $associates;
    public final MutableState $loading;
    public final State $state;
    public final PelviVanViewModel $viewModel;

    public AssociateSearchCoroutine(State readableState, SearchAssociates searchAssociates, PelviVanViewModel pelviVanViewModel, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$state = readableState;
        this.$associates = searchAssociates;
        this.$viewModel = pelviVanViewModel;
        this.$loading = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AssociateSearchCoroutine(this.$state, this.$associates, this.$viewModel, this.$loading, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((AssociateSearchCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, so nothing is written on a failed
        // resume.
        kotlin.ResultKt.throwOnFailure(result);
        State readableState = this.$state;
        Boolean loading = (Boolean) ((Pair) readableState.getValue()).getSecond();
        // getClass throws NullPointerException if the flag is null, so $loading is never set to
        // null.
        loading.getClass();
        this.$loading.setValue(loading);
        // The state is read again here instead of reusing the loading value taken above.
        if (!((Boolean) ((Pair) readableState.getValue()).getSecond()).booleanValue()) {
            SearchAssociates searchAssociates = this.$associates;
            if (!((Collection) searchAssociates.getAssociateNames()).isEmpty()) {
                PelviVanViewModel pelviVanViewModel = this.$viewModel;
                MutableStateFlow searchResultHandler = pelviVanViewModel.getStaffSearchState();
                // The new Pair carries false in its second slot, matching the not-loading branch
                // this code runs in.
                Pair pair2 = new Pair(CollectionsKt.first(searchAssociates.getAssociateNames()), Boolean.FALSE);
                searchResultHandler.getClass();
                searchResultHandler.setValue(pair2);
                // fetchReport is called only after the staff search state already holds the first
                // name.
                pelviVanViewModel.fetchReport(CollectionsKt.first(searchAssociates.getAssociateIds()));
            }
        }
        return Unit.INSTANCE;
    }
}
