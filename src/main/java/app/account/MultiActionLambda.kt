/*
 * A single no-argument function object whose caseIndex picks one of many unrelated actions, each
 * run on the two captured values. Cases 0 to 8 and case 10 resolve a view model for a fragment
 * from a provider, factory or Analytics value. The other cases update state, walk a hashed set,
 * apply styled attributes, or build handles, rects and text. Each branch casts capture1 and
 * capture2 to the types it needs, so an index paired with the wrong captures fails with
 * ClassCastException only when invoked. Side-effect branches return Unit and the rest return what
 * they build.
 */
package app.account

import analytics.Analytics
import android.content.res.TypedArray
import android.util.Log
import app.ui.util2.ComposeAndroidUtils
import areastate.AreaController
import areastate.AreaHandle
import areastate.AreaState
import app.attachment2.AttachmentViewModel
import binding.ContextBinding
import B9.SignUpCandidateDependencyProvider
import chatbot.ChatBotAndFormUseCaseFactory
import collections.HashedSet
import com.lordazo.features.auth.presentation.signup.candidate.SignUpCandidateFragment
import com.lordazo.features.auth.presentation.signup.staff.SignUpFragment
import com.lordazo.features.auth.presentation.signup.staff.enterpincode.EnterPinCodeFragment
import com.lordazo.features.auth.presentation.signup.staff.enterpincode.contactus.ContactUsFragment
import com.lordazo.features.auth.presentation.signup.staff.enterpincode.fileviewer.FileViewerFragment
import com.lordazo.features.onboarding.presentation.resetpassword.ResetPasswordFragment
import com.lordazo.features.onboarding.presentation.selectjobcategory.SelectJobCategoryFragment
import com.lordazo.features.onboarding.presentation.signemploymentcontract.SignEmploymentContractFragment
import com.lordazo.features.onboarding.presentation.updateprofile.UpdateProfileFragment
import com.lordazo.features.onboarding.presentation.uploadpicture.UploadPictureFragment
import com.reddit.indicatorfastscroll.FastScrollerView
import consumers.LocalConsumerNode
import app.ui.compose3.ContactUsViewModel
import editing.ActionCode
import editing.ActionConfig
import editing.EditValue
import pincode.EnterPinCodeViewModel
import fieldstate.FieldController
import fieldstate.FieldHandle
import fieldstate.FieldState
import flags.ToggleFlags
import geometry.BoundsRect
import geometryutil.RectFactory
import geometryutil.SizeConverter
import holders.ScopeStateHolder
import input.EventNode
import input.InputEvent
import kotlin.jvm.internal.Ref
import lazyinit.LazyInitializer
import listupdate.ListUpdateCommand
import locals.LocalKeys
import measurement.MeasurementCore
import androidx.navigation.NavBackStackEntry
import navigation.StateUpdater
import navigator.EntryNavigator
import navlogging.NavLogging
import node.Node
import nodes.LocalValueReader
import nodes.MeasuredNode
import parameters.ParametersHolder
import payload.WriterPayload
import provider.ValueProvider
import resources.TypedArrayChecks
import scope.ScopeContext
import app.exec.AppScreens
import app.ui.list.SelectJobCategoryFactory
import app.ui.list.SelectJobCategoryViewModel
import setup.InitArgument
import app.contract.signing.SignEmploymentContractViewModel
import app.contract.signing.SignEmploymentContractViewModelFactory
import app.auth.signup.SignUpViewModel
import sink.ValueSink
import signup.SignUpDependencyProvider
import state.ElementCollector
import state.MutableStateHolder
import state.StateHolder
import styling.ActionHandlerState
import styling.BuilderScope
import styling.StyledTextSource
import text.PackedRange
import text.StyledText
import text.StyledTextBuilder
import app.profile.update.UpdateProfileProvider
import app.profile.update.UpdateProfileViewModel
import app.profile.ProfileViewModel
import app.profile.UploadPictureViewModelProvider
import viewmodels.getViewModel
import writer.WriterBlock
import androidx.lifecycle.SavedStateHandle

/**
 * caseIndex must match the captured types. Any value outside 0 to 28, negative ones included, runs
 * the final action branch.
 */
class MultiActionLambda(
    val caseIndex: Int,
    val capture1: Any?,
    val capture2: Any?,
) : () -> Any? {

    /**
     * Builds the case 16 action, which completes pending navigation transitions, from the updater
     * and node.
     */
    constructor(navEntry: NavBackStackEntry, stateUpdater: StateUpdater, logging: NavLogging, node: Node) :
            this(16, stateUpdater, node)

    /**
     * Builds the case 14 action, which hands the back stack entry to the updater.
     */
    constructor(stateUpdater: StateUpdater, navEntry: NavBackStackEntry, z1: Boolean) :
            this(14, stateUpdater, navEntry)

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val fragment = capture1 as ResetPasswordFragment
                val provider = capture2 as ResetPasswordLazyProvider
                // Resolves the AccountSettingsViewModel for the reset password screen, with the
                // lazy provider as its source.
                getViewModel(fragment, AccountSettingsViewModel::class, provider)
            }

            1 -> {
                val fragment = capture1 as SignUpCandidateFragment
                val provider = capture2 as SignUpCandidateDependencyProvider
                getViewModel(fragment, SignUpViewModel::class, provider)
            }

            2 -> {
                val fragment = capture1 as SelectJobCategoryFragment
                val factory = capture2 as SelectJobCategoryFactory
                getViewModel(fragment, SelectJobCategoryViewModel::class, factory)
            }

            3 -> {
                val fragment = capture1 as SignUpFragment
                val provider = capture2 as SignUpDependencyProvider
                getViewModel(fragment, SignUpViewModel::class, provider)
            }

            4 -> {
                val fragment = capture1 as SignEmploymentContractFragment
                val factory = capture2 as SignEmploymentContractViewModelFactory
                getViewModel(fragment, SignEmploymentContractViewModel::class, factory)
            }

            5 -> {
                val fragment = capture1 as EnterPinCodeFragment
                val analytics = capture2 as Analytics
                getViewModel(fragment, EnterPinCodeViewModel::class, analytics)
            }

            6 -> {
                val fragment = capture1 as UpdateProfileFragment
                val provider = capture2 as UpdateProfileProvider
                getViewModel(fragment, UpdateProfileViewModel::class, provider)
            }

            7 -> {
                val fragment = capture1 as ContactUsFragment
                val analytics = capture2 as Analytics
                getViewModel(fragment, ContactUsViewModel::class, analytics)
            }

            8 -> {
                val fragment = capture1 as UploadPictureFragment
                val provider = capture2 as UploadPictureViewModelProvider
                getViewModel(fragment, ProfileViewModel::class, provider)
            }

            9 -> {
                val scope = capture1 as ChatBotAndFormUseCaseFactory
                val block = WriterBlock(capture2 as WriterPayload, null)
                // Starts a byte channel writer over the payload in the captured scope and returns
                // the resulting channel.
                ComposeAndroidUtils.launchByteChannel(MeasurementCore.instance, scope, false, block).channel
            }

            10 -> {
                val fragment = capture1 as FileViewerFragment
                val analytics = capture2 as Analytics
                // Unlike the cases above, the AttachmentViewModel is created in a scope taken from
                // the fragment through AppScreens rather than through getViewModel.
                AppScreens.createViewModel(
                    AppScreens.getKoinScope(fragment),
                    analytics,
                    AttachmentViewModel::class
                )
            }

            11 -> {
                val b = capture1 as HashedSet
                val c = capture2 as ElementCollector
                val b2 = b.elements
                val a = b.metadata
                // Index of the last metadata long. With a.size of 3 it is 1, and with fewer than 2
                // longs nothing is visited.
                val i = a.size - 2
                // Walk the metadata groups, eight slots per long, and pass on every occupied slot
                if (i >= 0) {
                    var i1 = 0
                    while (true) {
                        var l = a[i1]
                        // A group that fails this mask test is skipped whole. A group that passes
                        // has its bytes checked one by one below.
                        if (((l.inv() shl 7) and l and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Slots to read: 8 for every group before the last and 7 for the last,
                            // because (i1 - i).inv() ushr 31 is 1 only when i1 equals i. For
                            // example, with i = 1, group 0 reads 8 slots and group 1 reads 7.
                            val i2 = 8 - ((i1 - i).inv() ushr 31)
                            for (i3 in 0 until i2) {
                                // A low byte under 128 marks a live slot, whose element is at
                                // group times eight plus slot. Shifting by 8 brings the next
                                // slot's byte down.
                                if ((0xffL and l) < 128L) {
                                    c.add(b2[(i1 shl 3) + i3])
                                }
                                l = l shr 8
                            }
                            // Fewer than eight slots means this was the last group, so the walk
                            // ends.
                            if (i2 != 8) break
                        }
                        if (i1 == i) break
                        i1++
                    }
                }
                Unit
            }

            12 -> {
                val b = capture1 as ListUpdateCommand
                val c = capture2 as List<*>
                b.target.update(c, b.argument)
                Unit
            }

            13 -> {
                val b = capture1 as LazyInitializer
                val c = capture2 as InitArgument
                // Creates the value only while it is null, so later calls reuse the first non-null
                // result. A null from create means it will be tried again.
                if (b.value == null) {
                    b.value = b.create(c)
                }
                Unit
            }

            14 -> {
                (capture1 as StateUpdater).updateEntry(capture2 as NavBackStackEntry)
                Unit
            }

            15 -> {
                (capture1 as EntryNavigator).popEntry(capture2 as NavBackStackEntry, false)
                Unit
            }

            16 -> {
                val b = capture1 as StateUpdater
                val c = capture2 as Node
                // Marks every entry in the current transitions value complete, logging each one
                // first when verbose logging is on.
                for (entry in b.transitions.current.value as Iterable<*>) {
                    if (NavLogging.isVerbose()) {
                        Log.v(
                            "FragmentNavigator",
                            "Marking transition complete for entry " + entry + " due to fragment " + c + " viewmodel being cleared"
                        )
                    }
                    b.markTransitionComplete(entry as NavBackStackEntry)
                }
                Unit
            }

            17 -> {
                val b = capture1 as MutableStateHolder
                val current = b.value as Boolean
                // Flips the stored Boolean and flags the change. A non-Boolean value throws
                // ClassCastException.
                b.value = !current
                (capture2 as ToggleFlags).changed = true
                Unit
            }

            18 -> {
                (capture1 as EventNode).onEvent.invoke(capture2 as InputEvent)
                Unit
            }

            19 -> {
                val b = capture1 as ParametersHolder
                val c = capture2 as SavedStateHandle
                b.values.add(c)
                // Returns the same holder after the append, so the handle sits after any values
                // already in it.
                b
            }

            20 -> {
                (capture1 as Ref.ObjectRef<Any?>).element = (capture2 as ValueProvider).provide()
                Unit
            }

            21 -> {
                (capture1 as ValueSink).offer(capture2)
                Unit
            }

            22 -> {
                (capture1 as Ref.ObjectRef<Any?>).element =
                    LocalValueReader.read(capture2 as LocalConsumerNode, LocalKeys.defaultKey)
                Unit
            }

            23 -> {
                val c = capture2 as FastScrollerView
                val b = capture1 as TypedArray
                // Each attribute index is checked before it is read. Dimensions default to 0; the
                // icon size is taken in whole pixels, while the text padding keeps a fractional
                // dimension.
                TypedArrayChecks.checkAttribute(b, 3)
                c.setIconSize(b.getDimensionPixelSize(3, 0))
                TypedArrayChecks.checkAttribute(b, 2)
                // Both color attributes must resolve to a color or color state list, or setup
                // stops with IllegalStateException.
                val colorStateList = b.getColorStateList(2)
                    ?: throw IllegalStateException("Attribute value was not a color or color state list.")
                c.setIconColor(colorStateList)
                TypedArrayChecks.checkAttribute(b, 0)
                c.setTextAppearanceRes(b.getResourceId(0, 0))
                TypedArrayChecks.checkAttribute(b, 1)
                val colorStateList2 = b.getColorStateList(1)
                    ?: throw IllegalStateException("Attribute value was not a color or color state list.")
                c.setTextColor(colorStateList2)
                TypedArrayChecks.checkAttribute(b, 4)
                c.setTextPadding(b.getDimension(4, 0f))
                Unit
            }

            24 -> {
                val value = (capture1 as StateHolder).value as FieldState
                val c = capture2 as FieldController
                // Binds the field state to the scope context held by the controller's owner. The
                // handle keeps controller, state and binding together.
                val a = ContextBinding((c.owner.scopeState.value as ScopeContext), value)
                FieldHandle(c, value, a)
            }

            25 -> {
                val value = (capture1 as StateHolder).value as AreaState
                val c = capture2 as AreaController
                // Works like case 24, but the scope context is read through a ScopeStateHolder
                // held by the owner.
                val a = ContextBinding(((c.owner.scopeValue as ScopeStateHolder).value as ScopeContext), value)
                AreaHandle(c, value, a)
            }

            26 -> {
                // A rect already in capture1 is returned as is. Otherwise capture2 must be a
                // non-null MeasuredNode. A rect is built from its size only while its coordinator
                // is attached, and the result is null when it is not.
                var b = capture1 as BoundsRect?
                if (b == null) {
                    var c: MeasuredNode? = capture2 as MeasuredNode
                    if (!c!!.coordinator().isAttached) {
                        c = null
                    }
                    b = if (c != null) RectFactory.rectOf(0, SizeConverter.toSize(c.size)) else null
                }
                b
            }

            27 -> {
                val b = capture1 as EditValue
                val b2 = b.range
                val c = capture2 as MutableStateHolder
                // The holder is written only when the packed range or the extra differs, so an
                // equal value causes no state write.
                if (!PackedRange.equal(b2, (c.value as EditValue).range) || b.extra != (c.value as EditValue).extra) {
                    c.value = b
                }
                Unit
            }

            28 -> {
                val b = capture1 as StyledTextSource?
                var c: StyledText?
                if (b != null) {
                    val d1 = b.transforms
                    // Without transforms the cached text is reused. Otherwise a builder starts
                    // from the plain text and every transform is applied in list order.
                    if (d1.isEmpty()) {
                        c = b.cached
                    } else {
                        val d = StyledTextBuilder()
                        d.append(b.text)
                        val o = BuilderScope(d)
                        val size = d1.size
                        for (i in 0 until size) {
                            val function1 = d1.get(i) as Function1<BuilderScope, Unit>
                            function1.invoke(o)
                        }
                        c = d.build()
                    }
                    // The result replaces the cache even when it is null. A non-null result
                    // returns straight from invoke, skipping the fallback.
                    b.cached = c
                    if (c != null) {
                        return c
                    }
                }
                // Reached when capture1 is null or yields no text. The possibly null text in
                // capture2 is returned.
                c = capture2 as StyledText?
                c
            }

            else -> {
                val u = (capture1 as ActionHandlerState).onAction
                val e = (capture2 as ActionConfig).actionCode
                // Wraps the config's action code and passes it to the action handler. This branch
                // always returns true.
                u.invoke(ActionCode(e))
                true
            }
        }
    }
}
