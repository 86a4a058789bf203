/*
 * Validates a candidate's job application when invoked, then launches exactly one of three
 * coroutine bodies: ErrorMessageCoroutine with a target page, NextPageCoroutine, or
 * BuildSubmitRequestJob. Sections and answers come from the view model's candidate state, and each
 * subsection is checked through CandidateApplyViewModel.Companion.getWarningMessage. Only if no
 * subsection yields a page does it check that the profile holds at least as many declarations as
 * DeclarationQuestion has values. The pager state, scope, context, callback and both MutableState
 * values are fixed at construction and handed to the launched bodies. The view model is read from
 * the holder on each call.
 */
package app.candidate.ui;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import androidx.compose.foundation.pager.PagerState;

import app.types.DeclarationQuestion;

import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagement;
import com.lordazo.features.candidatecore.domain.model.CandidateProfile;
import com.lordazo.features.core.domain.model.UIState;

import kotlinx.coroutines.BuildersKt;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;

import navigation.ApplicationViewModelHolder;

public final class ApplicationSubmitCheck implements Function0<Unit> {
    public final ApplicationViewModelHolder holder;
    public final PagerState pagerState;
    public final CoroutineScope scope;
    /**
     * Compared against the current page to choose between advancing and submitting, and also
     * handed to ErrorMessageCoroutine.
     */
    public final int pageIndex;
    /**
     * May be null, in which case submission sends an empty string.
     */
    public final String message;
    public final Context context;
    public final Function0 onComplete;
    public final MutableState loadingState;
    public final MutableState submitting;

    public ApplicationSubmitCheck(ApplicationViewModelHolder applicationViewModelHolder, PagerState formState, CoroutineScope coroutineScope, int i, String str, Context context, Function0 function0, MutableState mutableState, MutableState mutableState2) {
        this.holder = applicationViewModelHolder;
        this.pagerState = formState;
        this.scope = coroutineScope;
        this.pageIndex = i;
        this.message = str;
        this.context = context;
        this.onComplete = function0;
        this.loadingState = mutableState;
        this.submitting = mutableState2;
    }

    public final Unit invoke() {
        // The holder's viewModel must be a CandidateApplyViewModel, or this cast throws
        // ClassCastException.
        CandidateApplyViewModel candidateApplyViewModel = (CandidateApplyViewModel) this.holder.viewModel;
        MutableState applicationState = candidateApplyViewModel.getCandidateState();
        // With no data in the state, sections and answers both fall back to empty collections. The
        // loop below then does nothing, and validation goes straight to the declaration check.
        CandidateApplicationManagement candidateApplicationManagement = (CandidateApplicationManagement) ((UIState) applicationState.getValue()).getData();
        List sectionList;
        if (candidateApplicationManagement != null) {
            sectionList = candidateApplicationManagement.getSections();
        } else {
            sectionList = null;
        }
        List emptyList = CollectionsKt.emptyList();
        if (sectionList == null) {
            sectionList = emptyList;
        }
        CandidateApplicationManagement candidateApplicationManagement2 = (CandidateApplicationManagement) ((UIState) applicationState.getValue()).getData();
        Map answers;
        if (candidateApplicationManagement2 != null) {
            answers = candidateApplicationManagement2.getAnswers();
        } else {
            answers = null;
        }
        if (answers == null) {
            answers = MapsKt.emptyMap();
        }
        // allValid starts true and only a failing subsection clears it. declarationsComplete stays
        // false unless the declaration count check passes, and then it copies allValid.
        boolean declarationsComplete = false;
        Integer firstInvalidPage = null;
        int sectionIndex = 0;
        boolean allValid = true;
        // Remember the page of the first section that still fails validation
        for (Object section : sectionList) {
            int nextIndex = sectionIndex + 1;
            // The index only goes negative after int overflow. throwIndexOverflow throws, so the
            // throw after it is never reached.
            if (sectionIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            for (CandidateApplicationManagement.Section.SubSection subSection : ((CandidateApplicationManagement.Section) section).getSubSections()) {
                // getWarningMessage returns a pair of page and validity for one subsection's
                // items, given the section index and the shared answers map. Its two trailing
                // arguments are null here.
                Pair validateSections = CandidateApplyViewModel.Companion.getWarningMessage(sectionIndex, subSection.getSubSectionItems(), answers, null, null);
                Integer page = (Integer) validateSections.getFirst();
                // Only the first failing subsection's page is kept, but any failure clears
                // allValid. If that first page is null, firstInvalidPage stays null while allValid
                // is false, so the declaration branch still runs.
                if (!((Boolean) validateSections.getSecond()).booleanValue()) {
                    if (firstInvalidPage == null) {
                        firstInvalidPage = page;
                    }
                    allValid = false;
                }
            }
            sectionIndex = nextIndex;
        }
        Pair pair;
        if (firstInvalidPage != null) {
            // allValid is always false here, because firstInvalidPage is only set where a failure
            // also clears allValid.
            pair = new Pair(firstInvalidPage, Boolean.valueOf(allValid));
        } else {
            CandidateProfile candidateProfile = (CandidateProfile) ((UIState) candidateApplyViewModel.getCandidateProfileState().getValue()).getData();
            List<CandidateProfile.Declaration> declaration;
            if (candidateProfile != null) {
                declaration = candidateProfile.getDeclaration();
            } else {
                declaration = null;
            }
            // Missing declarations point to the page after the application sections
            if ((declaration == null ? emptyList : declaration).size() < DeclarationQuestion.values().length) {
                CandidateApplicationManagement applicationData = (CandidateApplicationManagement) ((UIState) applicationState.getValue()).getData();
                List<CandidateApplicationManagement.Section> sections;
                if (applicationData != null) {
                    sections = applicationData.getSections();
                } else {
                    sections = null;
                }
                firstInvalidPage = Integer.valueOf((sections != null ? sections : emptyList).size() + 1);
            } else {
                // When all declarations are present, the target page stays null and completion
                // equals allValid.
                declarationsComplete = allValid;
            }
            pair = new Pair(firstInvalidPage, Boolean.valueOf(declarationsComplete));
        }
        Integer targetPage = (Integer) pair.getFirst();
        boolean isComplete = ((Boolean) pair.getSecond()).booleanValue();
        PagerState formState = this.pagerState;
        CoroutineScope coroutineScope = this.scope;
        int pageIndex = this.pageIndex;
        // Needs an incomplete result and a target no greater than the page count. With 5 pages,
        // target 5 qualifies, but target 6 falls through to advance or submit.
        if (!isComplete && targetPage != null && targetPage.intValue() <= formState.getPageCount()) {
            kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ErrorMessageCoroutine(this.context, targetPage, pageIndex, this.onComplete, formState, this.loadingState, this.submitting));
            return Unit.INSTANCE;
        }
        // pageIndex is the page count: before the last page the pager advances (the button reads
        // Continue there), and only the last page submits.
        if (formState.getCurrentPage() < pageIndex - 1) {
            // Example: with pageIndex 5, current page 3 advances, while current page 4 falls
            // through to submission. NextPageCoroutine receives only the pager state.
            kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NextPageCoroutine(formState));
            return Unit.INSTANCE;
        }
        String message = this.message;
        if (message == null) {
            message = "";
        }
        // The status state gets a new UIState whose first flag is true, synchronously in this call
        // and before the submit job is launched.
        candidateApplyViewModel.getStatusState().setValue(new UIState(true, false, false, null, 0, null));
        // Runs on the main dispatcher in a scope taken from the view model, not in
        // this.scope.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(candidateApplyViewModel), Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new BuildSubmitRequestJob(candidateApplyViewModel, message));
        return Unit.INSTANCE;
    }
}
