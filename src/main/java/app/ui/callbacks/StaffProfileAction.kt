/*
 * Packs the arguments of one of several screen actions into six untyped slots and runs the
 * matching action when invoked with no arguments. The secondary constructors fill the slots and
 * set the branch, either fixed (0 and 4) or given by the caller. invoke then casts each slot back
 * to the type its branch expects. The actions cover a profile refresh, a candidate-view check, a
 * search-filter reset, loading claim data, a bookmark toggle and loading leave data.
 */
package app.ui.callbacks

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lordazo.R
import app.attachment.SessionStore
import app.candidate.jobs.CandidateJobViewModel as BookmarkController
import app.leave.ui3.LoadLeaveDocuments
import app.leave.ui3.StaffLeaveViewModel
import app.candidate.jobs.ScreenState
import app.jaldelio.viewmodel.fetchApprovalStateCoroutine
import app.jaldelio.viewmodel.loadClaimImagesCoroutine
import app.jaldelio.viewmodel.JaldeLioViewModel
import app.types.BookmarkAction
import app.types.SortOrder
import candidate.home.FilterCallbacks
import com.lordazo.features.candidatecore.domain.model.JobCategory
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// One class serves several callbacks; branch selects which body runs on the captured values.
class StaffProfileAction private constructor(
    val branch: Int,
    val target: Any,
    val flag: Boolean,
    val value: Any?,
    val callback: Any,
    val context: Any
) : () -> Unit {

    /**
     * Fixes branch 0; the flag slot holds whether the UI is initialized and decides whether the
     * country code reaches refreshProfile.
     */
    constructor(
        viewModel: StaffProfileViewModel,
        uiInitialized: Boolean,
        countryCode: String?,
        sharedPrefs: SessionStore,
        context: Context,
    ) : this(
        branch = 0,
        target = viewModel,
        flag = uiInitialized,
        value = countryCode,
        callback = sharedPrefs,
        context = context,
    )

    constructor(
        isBookmarked: ScreenState,
        onSuccess: () -> Unit,
        appScope: BookmarkController,
        candidateId: String?,
        wasAddedBefore: Boolean,
    ) : this(
        branch = 4,
        target = isBookmarked,
        flag = wasAddedBefore,
        value = candidateId,
        callback = onSuccess,
        context = appScope,
    )

    /**
     * The caller chooses the branch; the casts in invoke, not this constructor, check that the
     * view model fits it, so a mismatch throws ClassCastException only when the action runs.
     */
    constructor(
        refreshFirst: Boolean,
        viewModel: ViewModel,
        context: Context,
        sharedPrefs: SessionStore,
        countryCode: String?,
        branch: Int,
    ) : this(
        branch = branch,
        target = viewModel,
        flag = refreshFirst,
        value = countryCode,
        callback = sharedPrefs,
        context = context,
    )

    /**
     * Puts the function in the value slot and the other callback in the callback slot; the branch
     * again comes from the caller.
     */
    constructor(
        condition: Boolean,
        target: Any,
        callbacks: Function<*>,
        callback: Any,
        context: Context,
        branch: Int,
    ) : this(
        branch = branch,
        target = target,
        flag = condition,
        value = callbacks,
        callback = callback,
        context = context,
    )

    override fun invoke() {
        when (branch) {
            0 -> {
                val viewModel = target as StaffProfileViewModel
                val uiInitialized = flag
                val countryCode = value as String?
                val sharedPrefs = callback as SessionStore
                val context = this.context as Context
                // Without an initialized UI the country code becomes null; the staff-role check is
                // read when the action runs, not when it was built.
                viewModel.refreshProfile(
                    if (uiInitialized) countryCode else null,
                    sharedPrefs.isStaffRole(),
                    context,
                    sharedPrefs
                )
            }
            1 -> {
                val sharedPrefs = this.target as () -> Boolean
                val candidateId = this.value as () -> Unit
                val isStaffRole = this.flag
                val navigateToDetail = this.callback as (String) -> Unit
                val context = this.context as Context
                // Does nothing when the flag is set; otherwise the target function decides between
                // running the value function and reporting the error text through the callback.
                if (!isStaffRole) {
                    if (sharedPrefs()) {
                        candidateId()
                    } else {
                        navigateToDetail(context.getString(R.string.error_candidate_view_by_staff_users))
                    }
                }
            }
            2 -> {
                val newSearch = this.target as List<JobCategory.JobSubCategory>
                val isActive = this.value as FilterCallbacks
                val sharedPrefs = this.callback as Map.Entry<String, *>
                val context = this.context as Context
                if (this.flag) {
                    // Picks the first subcategory whose name equals the entry's key; with no match
                    // an empty string is passed as the id, while the key is still passed.
                    val matchedSubCategory = newSearch.find { it.subCategory == sharedPrefs.key }
                    isActive(matchedSubCategory?.id ?: "", sharedPrefs.key, null)
                } else {
                    // With the flag clear, a fresh filter is built and its sort options are reset
                    // so that only the popularity option is checked.
                    val f = CandidateSearchFilter.populate()
                    val staffName = context.getString(R.string.sort_header_name)


                    val sharedPrefsList = f.sort.map {
                        // The match ignores case; apply changes each option in place and returns
                        // it, so the mapped list holds the same option objects.
                        it.apply { this.isChecked = it.option.equals(SortOrder.POPULARITY.value, true)  }
                    }

                    f.sort = sharedPrefsList

                    isActive(null, staffName, f)
                }
            }
            3 -> {
                val uiInitialized = this.target as JaldeLioViewModel
                val context = this.context as Context
                val sharedPrefs = this.callback as SessionStore
                // A null country code becomes an empty string before it reaches either coroutine.
                val countryCode = this.value as String? ?: ""
                if (this.flag) {
                    uiInitialized.loadAssignments()
                }
                // These three states are marked loading before the claim-images coroutine starts,
                // and approvalDetailsState before the approval coroutine, so each coroutine's
                // result replaces a loading state.
                uiInitialized.claimState.value = UIState(true)
                uiInitialized.locationState.value = UIState(true)
                uiInitialized.distanceState.value = UIState(true)
                uiInitialized.viewModelScope.launch(
                    Dispatchers.Main,
                    block = { loadClaimImagesCoroutine(
                        uiInitialized,
                        countryCode,
                        context,
                        sharedPrefs
                    ) }
                )
                uiInitialized.approvalDetailsState.value = UIState(true)
                uiInitialized.viewModelScope.launch(
                    Dispatchers.Main,
                    block = { fetchApprovalStateCoroutine(uiInitialized, countryCode, context) }
                )
            }
            4 -> {
                val viewModel = this.target as ScreenState
                val callback = this.callback as () -> Unit
                val appScope = this.context as BookmarkController
                val countryCode = this.value as String?
                val sharedPrefs = this.flag
                // Without a preferred value only the callback runs; otherwise a candidate added
                // before is removed and any other is saved, with a null id sent as an empty
                // string.
                if (!viewModel.hasPreferredValue) {
                    callback.invoke()
                } else {
                    appScope.updateBookmark(
                        countryCode ?: "",
                        if (sharedPrefs) BookmarkAction.REMOVE.value else BookmarkAction.SAVE.value,
                        false
                    )
                }
            }
            else -> {
                val viewModel = this.target as StaffLeaveViewModel
                val context = this.context as Context
                val sharedPrefs = this.callback as SessionStore
                // Same order as branch 3: optional assignments load, two loading states, then the
                // document load, with a null caller turned into an empty string.
                val selectedCaller = this.value as String? ?: ""
                val shouldLoadAssignments = this.flag
                if (shouldLoadAssignments) {
                    viewModel.loadAssignments()
                }
                viewModel.maternityState.value = UIState(true)
                viewModel.approvalState.value = UIState(true)
                viewModel.viewModelScope.launch(Dispatchers.Main, block = { LoadLeaveDocuments(viewModel, context, selectedCaller, sharedPrefs) })
            }
        }
    }
}
