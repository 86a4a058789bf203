/*
 * Packs many unrelated one-argument callbacks into one Function1 object: kind chooses a branch of
 * the when in invoke, and target is the object that branch works on. Each branch casts target and
 * the argument p to the types it needs, so a wrong pairing fails with a cast exception at call
 * time. Kinds 0 to 19 have their own branches, and any other kind reaches the last one.
 */
package app.training.course

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.Dependencies
import app.quararix.ui.QuaraRixViewModel
import app.pelvivan.ui.PelviVanViewModel
import app.navigation2.RouteCallback
import app.quiz.ui.ProgressSubmitter
import app.ui.callbacks.NavGraphLambda
import app.ui.picker.UriResultCallback
import app.ui.screens3.StaffRosterViewModel
import com.lordazo.LordazoApplication
import com.lordazo.features.auth.presentation.forgetpassword.ForgetPasswordFragment
import com.lordazo.features.core.domain.model.State
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.pelvivan.domain.model.GenerateTimesheetReportRequest
import com.lordazo.features.stafftraining.domain.Quiz
import com.lordazo.databinding.FragmentForgetPasswordBinding
import java.io.IOException
import java.time.LocalDate
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/** Runs one of several small callbacks, chosen by [kind], against [target]. */
class DispatchFunction1(val kind: Int, val target: Any?) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val viewModel = target as CourseLoadState

            // A null or non-Boolean p fails the cast before isLoading changes.
            viewModel.isLoading.value = p as Boolean

            Unit
        }
        1 -> {
            val disposable = target as b3.o_2
            D0.c_2(4, disposable)
        }
        2 -> {
            val submitter = target as ProgressSubmitter

            submitter.submit(p as Quiz)

            Unit
        }
        3 -> {
            val onPicked = target as NavGraphLambda

            val result = p as C4.A_2

            // The callback runs only when result.a() is true and result.b is non-null; otherwise
            // this branch does nothing.
            if (result.a()) {
              result.b?.let { onPicked.invoke(it) }
            }

            Unit
        }
        4 -> {
            val viewModel = target as StaffRosterViewModel

            viewModel.selectedDate.value = p as LocalDate

            Unit
        }
        5 -> {
            (target as O0.k_2).v(p as Int)
        }
        6 -> {
            val callback = target as RouteCallback

            callback.invoke(p as String)

            Unit
        }
        7 -> {
            val config = target as ff.b_2

            val timeout = p as Gf.M_2

            val value = config.a

            // Gf.M_2.a is called before the write, so if it throws, timeout.a keeps its old value.
            Gf.M_2.a(value)
            timeout.a = value

            Unit
        }
        8 -> {
            val callback = target as UriResultCallback

            val result = p as C4.A_2

            // This uses the same check as kind 3, but the callback also receives result.a.
            if (result.a()) {
              result.b?.let { callback.invoke(it, result.a) }
            }

            Unit
        }
        9 -> {
            val viewModel = target as QuaraRixViewModel

            val list = p as List<*>

            val state = viewModel.staffShiftsState

            // copy keeps the other fields of the current state and swaps only data; the current
            // value must already be a UIState.
            state.value = (state.value as UIState<Any?>).copy(data = list)

            Unit
        }
        10 -> {
            val request = target as a7.b_2

            val builder = p as Kf.d_2

            val schema: String = request.c as String

            builder.d(request.e as Of.v_2)

            G.ShimmerCircles.t(builder, Of.c_2.a)

            val headers = builder.c
            headers.L0(request.d as Of.p_2)
            // The request.f list is joined into one Prefer value, so a and b give "a,b", and an
            // empty list gives "".
            headers.J("Prefer", (request.f as List<*>).joinToString(","))

            val urlParameters = builder.a.j

            val params = request.b as LinkedHashMap<*, *>

            // Each parameter value is wrapped in a one-element list, so x to "1" becomes x to
            // ["1"]; non-String values fail the cast.
            Lg.ScreenBuilders.R(urlParameters.c as Of.A_2, Of.C_2(params.mapValues { listOf(it.value as String) }, 0))

            // A blank schema adds no profile header; otherwise Accept-Profile is used when
            // builder.b equals Of.v_2.b or Of.v_2.d, and Content-Profile is used for any other
            // value.
            if (!schema.isBlank()) {
                val method = builder.b

                if (method == Of.v_2.b || method == Of.v_2.d) {
                  D5.BackAndTextSizes.L(builder, "Accept-Profile", schema)
                } else {
                  D5.BackAndTextSizes.L(builder, "Content-Profile", schema)
                }
            }

            Unit
        }
        11 -> {
            val cache = target as k4.e_2

            // Only the type of p is checked; any IOException sets M to true.
            p as IOException

            cache.M = true

            Unit
        }
        12 -> {
            target as TypeReference

            val projection = p as KTypeProjection

            val variance = projection.variance

            val type = projection.type

            // A null variance marks a star projection and prints as *. INVARIANT prints the bare
            // type, and IN or OUT prefix it, so OUT with type text T gives "out T".
            val s: String = if (variance == null) "*" else {
                // TypeReference types print through asString(true); any other KType falls back to
                // toString().
                val typeString = (type as? TypeReference)?.asString(true) ?: type.toString()
                when (variance) {
                    KVariance.INVARIANT -> typeString

                    KVariance.IN -> "in $typeString"

                    KVariance.OUT -> "out $typeString"
                }
            }

            s
        }
        13 -> {
            val app = target as LordazoApplication

            val koin = p as KoinApplication

            val applicationContext = app.applicationContext

            // The application context is registered with Koin first, and then the five dependency
            // modules are loaded in the listed order.
            koin.androidContext(applicationContext)

            koin.modules(listOf(Dependencies.networkModule, Dependencies.databaseModule,
                Dependencies.repositoryModule, Dependencies.useCaseModule, Dependencies.viewModelModule))

            Unit
        }
        // Kind 14 moved to ReportRequestCallback.
        14 -> app.pelvivan.ui.ReportRequestCallback(target as PelviVanViewModel)(p)
        15 -> {
            // p is ignored; once the cast succeeds, target itself is the result.
            target as W.k_2
        }
        16 -> {
            val fragment = target as ForgetPasswordFragment

            val state = p as State

            // Default and Empty leave the screen unchanged, Loading only shows the dialog, and
            // every other state switches to the success view and dismisses the dialog.
            if (state !is State.Default && state !is State.Empty) {
              if (state is State.Loading) {
                fragment.saveLoadingDialog.show()
              } else {
                (fragment.binding!! as FragmentForgetPasswordBinding).inputLayout.visibility = View.GONE

                ((fragment.binding!! as FragmentForgetPasswordBinding).successLayout.root as ConstraintLayout).visibility =
                    View.VISIBLE

                (fragment.binding!! as FragmentForgetPasswordBinding).successMessage.visibility = View.VISIBLE

                (fragment.binding!! as FragmentForgetPasswordBinding).submitButton.isEnabled = false

                fragment.saveLoadingDialog.dismiss()
              }
            }

            Unit
        }
        17 -> {
            val serializer = target as xi.e_2

            val builder = p as zi.a_2

            // zi.a_2.a is called twice on the builder, under the names type and value; the second
            // call's text embeds serializer.a.k().
            zi.a_2.a(builder, "type", Bi.r0_2.b)

            zi.a_2.a(builder, "value", p5.MaterialCard.i("kotlinx.serialization.Polymorphic<${serializer.a.k()}>",
                zi.i_2.b, arrayOf()))

            Unit
        }
        18 -> {
            val collection = target as AbstractCollection<*>

            // A collection that contains itself prints (this Collection) instead of recursing; a
            // null element prints as null.
            if (p === collection) "(this Collection)" else p.toString()
        }
        19 -> {
            val map = target as AbstractMap<*, *>

            val entry = p as Map.Entry<*, *>

            val key = entry.key

            // Keys and values that refer back to the map print (this Map); otherwise an entry with
            // key a and value 1 gives a=1.
            val keyText = if (key === map) "(this Map)" else key.toString()

            val value = entry.value

            val valueText = if (value === map) {
                "(this Map)"
            } else {
                value.toString()
            }

            keyText + '=' + valueText
        }
        else -> {
            val descriptor = target as zi.h_2

            val index = p as Int

            descriptor.e[index] + ": " + descriptor.f[index].a()
        }
    }

}
