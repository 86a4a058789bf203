/*
 * Packs many unrelated one-argument callbacks into one function object. caseIndex, fixed at
 * construction, picks the branch, and every branch first casts p1 to the class it expects, so an
 * argument of another class fails with ClassCastException. The branches cover a layout weight,
 * lazy list content, dashed drawing, bulk deletion in a Realm, mapping a staff roster Slot,
 * setting up a request and navigation transitions. Several branches only cast and return Unit, and
 * others return whatever the helper they delegate to produces.
 */
package app.candidate.ui3

import android.graphics.DashPathEffect
import androidx.compose.foundation.layout.LayoutWeightElement
import app.navigation.routes.CandidateRoute
import app.navigation.transitions.ComposeHelpers
import app.ui.cards.CardComposables
import app.ui.lists.ListComposables
import app.ui.rows.RowComposables
import app.ui.theme.AppColors
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.staffroster.data.StaffRosterRepositoryImpl
import com.lordazo.features.staffroster.domain.model.Slot
import io.realm.kotlin.internal.interop.NativePointer
import app.realm.unmanaged.e0_2
import app.realm.unmanaged.g0_2
import app.realm.unmanaged.s_2
import app.realm.unmanaged.t0_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentTransitionScope

/**
 * An index above 28 or below 0 falls through to the default transition branch.
 */
class LambdaDispatcher(val caseIndex: Int) : (Any?) -> Any? {

    /**
     * Ignores the passed config and always selects the request setup branch, 17.
     */
    constructor(config: ff.b_2) : this(17)

    override fun invoke(p1: Any?): Any {
        return when (caseIndex) {
            0 -> {
                p1 as Modifier
                // Precondition of a weight(1f) modifier
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                // Returns a weight element with weight 1 and fill set to true.
                LayoutWeightElement(1.0f, true)
            }
            1 -> {
                val scope = p1 as LazyListScope
                // Cases 1, 7, 19 and 20 follow the same pattern: each passes a count and a
                // repeatedItem from a composables holder. Only case 1 passes a second, single item
                // afterwards.
                f.GroupSteps.o(scope, 15, CandidateListComposables.repeatedItem)
                f.GroupSteps.n(scope, CandidateListComposables.singleItem)
                Unit
            }
            2 -> {
                // Deletes all objects of every non-asymmetric class in the schema
                val realm = p1 as t0_2
                val dbPointer: NativePointer = (realm.c() as s_2).b
                val schemaMetadata: rg.c_2 = (realm.c() as s_2).j()
                // First pass: list every class key in the realm. A class is kept only when its
                // local schema metadata exists and has a non-null h. Each kept class is paired
                // with the subset of its properties whose metadata entry has a non-null a.
                val classKeys = io.realm.kotlin.internal.interop.v_2.h(dbPointer)
                val classes = ArrayList<rg.d_2>()
                for (classKey in classKeys) {
                    var entry: rg.d_2? = null
                    val key = (classKey as io.realm.kotlin.internal.interop.c_2).a
                    val classInfo = io.realm.kotlin.internal.interop.v_2.g(key, dbPointer)
                    val classMetadata = schemaMetadata.a(classInfo.a)
                    if (classMetadata != null && classMetadata.h != null) {
                        val properties = io.realm.kotlin.internal.interop.v_2.i(
                            dbPointer, key, classInfo.c + classInfo.d
                        ) as Iterable<*>
                        val persistedProperties = ArrayList<Any?>()
                        for (property in properties) {
                            val name = (property as io.realm.kotlin.internal.interop.r_2).a
                            val propertyMetadata = classMetadata.d.get(name) as rg.b_2?
                            if (propertyMetadata != null && propertyMetadata.a != null) {
                                persistedProperties.add(property)
                            }
                        }
                        entry = rg.d_2(classInfo, persistedProperties)
                    }
                    if (entry != null) {
                        classes.add(entry)
                    }
                }
                val deletableClasses = ArrayList<rg.d_2>()
                for (entry in classes) {
                    val info = entry.a
                    // Embedded is checked before asymmetric, so a class with both g and h set
                    // counts as embedded and is still deleted. Only classes with g false and h
                    // true are skipped.
                    val kind = if (info.g) vg.c_2.EMBEDDED else if (info.h) vg.c_2.ASYMMETRIC else vg.c_2.STANDARD
                    if (kind != vg.c_2.ASYMMETRIC) {
                        deletableClasses.add(entry)
                    }
                }
                for (entry in deletableClasses) {
                    // Metadata is looked up again by the entry's c through realm.A_3(). A missing
                    // class throws IllegalStateException here, outside the try, so the catch below
                    // does not convert it.
                    val classMetadata = realm.A_3().j().a(entry.c)
                    val kClass: Rg.d_2? = classMetadata?.h
                    if (kClass == null) {
                        throw IllegalStateException("Could not delete: " + entry.c)
                    }
                    try {
                        // TRUEPREDICATE matches every object of the class, so the query covers the
                        // whole class before its result is handed on.
                        val query: a7.b_2 = Ae.ListCalls.N(realm, kClass, "TRUEPREDICATE", *arrayOf<Any?>())
                        G.ShimmerCircles.p(
                            g0_2(
                                query.b as e0_2,
                                (query.f as yg.r_2).value as NativePointer,
                                query.c as Rg.d_2,
                                query.d as com.google.common.util.concurrent.KindedValue
                            )
                        ).t()
                    } catch (e: IllegalStateException) {
                        val message = e.message
                        // Only a message that passes the c0 check against that schema text is
                        // rethrown as IllegalArgumentException with the same message. Any other
                        // IllegalStateException propagates unchanged.
                        if (message != null && ci.j.c0(message, "not part of this configuration schema", false)) {
                            throw IllegalArgumentException(e.message)
                        }
                        throw e
                    }
                }
                Unit
            }
            // Cases 3 and 4 return what StaffRosterRepositoryImpl computes for the Slot rather
            // than Unit.
            3 -> StaffRosterRepositoryImpl.slotKey(p1 as Slot)
            4 -> StaffRosterRepositoryImpl.slotValue(p1 as Slot)
            5 -> {
                val scope = p1 as f1.d_2
                val color = AppColors.outline
                // The DashPathEffect draws 5 units on and 7 off, starting at phase 0. Cases 6, 8,
                // 13 and 14 reuse the same pattern.
                val stroke = f1.h_2(
                    5.0f, 0.0f, 0, 0,
                    d1.l_2(DashPathEffect(floatArrayOf(5.0f, 7.0f), 0.0f)), 14
                )
                val radius = scope.P(5)
                f.GroupSteps.m(scope, color, 0L, 0L, android.support.v4.media.session.b_2.f(radius, radius), stroke, 230)
                Unit
            }
            6 -> {
                val scope = p1 as f1.d_2
                // Cases 6, 8, 13 and 14 make one identical call. It runs from point (0, 0) to a
                // point at y 0 whose x comes from c1.f_2.d(scope.e()). The calls differ only in
                // colour: outline here, divider in the other three.
                f.GroupSteps.g(
                    scope, AppColors.outline, lk.d_2.k(0.0f, 0.0f), lk.d_2.k(c1.f_2.d(scope.e()), 0.0f), 3.0f,
                    d1.l_2(DashPathEffect(floatArrayOf(5.0f, 7.0f), 0.0f)), 464
                )
                Unit
            }
            7 -> {
                val scope = p1 as LazyListScope
                f.GroupSteps.o(scope, 15, ListComposables.repeatedItem)
                Unit
            }
            8 -> {
                val scope = p1 as f1.d_2
                f.GroupSteps.g(
                    scope, AppColors.divider, lk.d_2.k(0.0f, 0.0f), lk.d_2.k(c1.f_2.d(scope.e()), 0.0f), 3.0f,
                    d1.l_2(DashPathEffect(floatArrayOf(5.0f, 7.0f), 0.0f)), 464
                )
                Unit
            }
            9 -> {
                // Cases 9, 10, 11, 15, 16, 21 and 22 only check the argument's class and return
                // Unit, so the callback has no further effect.
                p1 as Boolean
                Unit
            }
            10 -> {
                p1 as String
                Unit
            }
            11 -> {
                p1 as String
                Unit
            }
            12 -> {
                // Returns the same string literal for any input of this class.
                p1 as ci.f_2
                "\"file\":\"<redacted>\""
            }
            13 -> {
                val scope = p1 as f1.d_2
                f.GroupSteps.g(
                    scope, AppColors.divider, lk.d_2.k(0.0f, 0.0f), lk.d_2.k(c1.f_2.d(scope.e()), 0.0f), 3.0f,
                    d1.l_2(DashPathEffect(floatArrayOf(5.0f, 7.0f), 0.0f)), 464
                )
                Unit
            }
            14 -> {
                val scope = p1 as f1.d_2
                f.GroupSteps.g(
                    scope, AppColors.divider, lk.d_2.k(0.0f, 0.0f), lk.d_2.k(c1.f_2.d(scope.e()), 0.0f), 3.0f,
                    d1.l_2(DashPathEffect(floatArrayOf(5.0f, 7.0f), 0.0f)), 464
                )
                Unit
            }
            15 -> {
                p1 as Leave
                Unit
            }
            16 -> {
                p1 as Leave
                Unit
            }
            17 -> {
                // Default Supabase request headers and port
                val request = p1 as Gf.f_2
                val headers: Di.g = request.a
                // The apikey header is added only when the o0 check on the literal is false.
                // X-Client-Info is set on every call.
                if (!ci.j.o0("YOUR_SUPABASE_ANON_KEY")) {
                    headers.K0("apikey", "YOUR_SUPABASE_ANON_KEY")
                }
                headers.K0("X-Client-Info", "supabase-kt/2.6.1")
                // Assigns 443 to request.b.c unconditionally, after the headers are written.
                request.b.c = 443
                Unit
            }
            18 -> {
                Sf.d_2.a(p1 as Hf.b_2, Xe.f_2.a)
                Unit
            }
            19 -> {
                val scope = p1 as LazyListScope
                f.GroupSteps.o(scope, 15, RowComposables.repeatedItem)
                Unit
            }
            20 -> {
                val scope = p1 as LazyListScope
                f.GroupSteps.o(scope, 25, CardComposables.repeatedItem)
                Unit
            }
            21 -> {
                p1 as String
                Unit
            }
            22 -> {
                p1 as Boolean
                Unit
            }
            // Case 23 (a first destination's enter transition, none) stands in NoEnterTransition.
            23 -> NoEnterTransition().invoke(p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
            // Case 24 and the else branch both return the default transition, so index 24 and any
            // index past 28 behave alike.
            24 -> ComposeHelpers.defaultTransition(p1 as e0.o_2)
            25 -> {
                val scope = p1 as e0.o_2
                val route = (scope.a() as NavBackStackEntry).b.H
                // A back stack entry whose b.H route matches CandidateRoute gets the candidate
                // transition. Any other route gets the non-candidate one.
                if (CandidateRoute.matchesRoute(route)) {
                    ComposeHelpers.candidateRouteTransition(scope)
                } else {
                    ComposeHelpers.nonCandidateRouteTransition(scope)
                }
            }
            26 -> ComposeHelpers.alternateTransition(p1 as e0.o_2)
            27 -> ComposeHelpers.reverseTransition(p1 as e0.o_2)
            28 -> ComposeHelpers.returnTransition(p1 as e0.o_2)
            else -> ComposeHelpers.defaultTransition(p1 as e0.o_2)
        }
    }
}
