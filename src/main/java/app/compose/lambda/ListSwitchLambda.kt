package app.compose.lambda

import Ci.o_2
import Ci.q_2
import Ci.s_2
import Di.U_2
import android.graphics.Bitmap
import app.attendance.AttendanceItemLambda
import app.claim.ClaimFormItemLambda
import app.claims.ClaimItemLambda
import app.claims.list.ClaimListItemLambda
import app.peer.ui.LoadingContentLambda
import app.settings.SettingsItemLambda
import app.swap.SwapScreenItemLambda
import app.swap.requests.SwapRequestItemLambda
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.candidatecore.domain.model.JobCategory
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.staffroster.domain.model.ViewShift
import `j$`.time.LocalDate
import androidx.compose.foundation.lazy.LazyListScope
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Intrinsics

class ListSwitchLambda(@JvmField val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p0: Any?): Any {
        when (kind) {
            0 -> {
                val `$this$LazyColumn` = p0 as LazyListScope
                Intrinsics.checkNotNullParameter(`$this$LazyColumn`, "\$this\$LazyColumn")
                f.GroupSteps.o(`$this$LazyColumn`, 25, LeaveItemLambda.INSTANCE)
                return Unit
            }
            1 -> {
                val it = p0 as String
                return Unit
            }
            2 -> {
                val it = p0 as Attachment
                return Unit
            }
            3 -> {
                val `$this$buildSerialDescriptor` = p0 as zi.a_2
                Intrinsics.checkNotNullParameter(`$this$buildSerialDescriptor`, "\$this\$buildSerialDescriptor")
                zi.a_2.a(`$this$buildSerialDescriptor`, "JsonPrimitive", s_2(Aa.NoOpCallback(28)))
                zi.a_2.a(`$this$buildSerialDescriptor`, "JsonNull", s_2(Aa.NoOpCallback(29)))
                zi.a_2.a(`$this$buildSerialDescriptor`, "JsonLiteral", s_2(q_2(0)))
                zi.a_2.a(`$this$buildSerialDescriptor`, "JsonObject", s_2(q_2(1)))
                zi.a_2.a(`$this$buildSerialDescriptor`, "JsonArray", s_2(q_2(2)))
                return Unit
            }
            4 -> {
                val entry = p0 as Map.Entry<*, *>
                Intrinsics.checkNotNullParameter(entry, "<destruct>")
                val key = entry.component1() as String
                val value = entry.component2() as o_2
                val builder = StringBuilder()
                // Appends the key in quoted form
                U_2.a(builder, key)
                return builder.append(':').append(value).toString()
            }
            5 -> {
                val it = p0 as Claim
                return Unit
            }
            6 -> {
                val newPage = p0 as Int
                return Unit
            }
            7 -> {
                val dt = p0 as LocalDate?
                Intrinsics.checkNotNull(dt)
                return DateTimeUtils.formatDate(4, "dd/MMM/yyyy", dt)
            }
            8 -> {
                val it = p0 as Bitmap
                return Unit
            }
            9 -> {
                val `$this$LazyRow` = p0 as LazyListScope
                Intrinsics.checkNotNullParameter(`$this$LazyRow`, "\$this\$LazyRow")
                f.GroupSteps.o(`$this$LazyRow`, 2, SwapScreenItemLambda.INSTANCE)
                return Unit
            }
            10 -> {
                val it = p0 as Shift
                return Unit
            }
            11 -> {
                val it = p0 as ViewShift
                return Unit
            }
            12 -> {
                val it = p0 as ViewShift
                return Unit
            }
            13 -> {
                val `$this$LazyRow` = p0 as LazyListScope
                Intrinsics.checkNotNullParameter(`$this$LazyRow`, "\$this\$LazyRow")
                f.GroupSteps.o(`$this$LazyRow`, 2, SwapRequestItemLambda.INSTANCE)
                return Unit
            }
            14 -> {
                val `$this$LazyColumn` = p0 as LazyListScope
                Intrinsics.checkNotNullParameter(`$this$LazyColumn`, "\$this\$LazyColumn")
                f.GroupSteps.o(`$this$LazyColumn`, 25, AttendanceItemLambda.INSTANCE)
                return Unit
            }
            15 -> {
                val it = p0 as Boolean
                return Unit
            }
            16 -> {
                val it = p0 as Boolean
                return Unit
            }
            17 -> {
                val newValue = p0 as JobCategory.JobSubCategory
                return Unit
            }
            18 -> {
                val `$this$LazyColumn` = p0 as LazyListScope
                Intrinsics.checkNotNullParameter(`$this$LazyColumn`, "\$this\$LazyColumn")
                f.GroupSteps.o(`$this$LazyColumn`, 25, LoadingContentLambda.INSTANCE)
                return Unit
            }
            19 -> {
                val it = p0 as Boolean
                return Unit
            }
            20 -> {
                val `$this$LazyColumn` = p0 as LazyListScope
                Intrinsics.checkNotNullParameter(`$this$LazyColumn`, "\$this\$LazyColumn")
                f.GroupSteps.o(`$this$LazyColumn`, 5, SettingsItemLambda.INSTANCE)
                return Unit
            }
            21 -> {
                val newPage = p0 as String
                return Unit
            }
            22 -> {
                val claim = p0 as Claim
                return Unit
            }
            23 -> {
                val it = p0 as Claim
                return Unit
            }
            24 -> {
                val `$this$LazyColumn` = p0 as LazyListScope
                Intrinsics.checkNotNullParameter(`$this$LazyColumn`, "\$this\$LazyColumn")
                f.GroupSteps.o(`$this$LazyColumn`, 25, ClaimItemLambda.INSTANCE)
                return Unit
            }
            25 -> {
                val `$this$LazyColumn` = p0 as LazyListScope
                Intrinsics.checkNotNullParameter(`$this$LazyColumn`, "\$this\$LazyColumn")
                f.GroupSteps.o(`$this$LazyColumn`, 25, ClaimListItemLambda.INSTANCE)
                return Unit
            }
            26 -> {
                val year = p0 as String
                return Unit
            }
            27 -> {
                val it = p0 as String
                return Unit
            }
            28 -> {
                val leave = p0 as Leave
                return Unit
            }
            else -> {
                val `$this$LazyColumn` = p0 as LazyListScope
                Intrinsics.checkNotNullParameter(`$this$LazyColumn`, "\$this\$LazyColumn")
                f.GroupSteps.o(`$this$LazyColumn`, 25, ClaimFormItemLambda.INSTANCE)
                return Unit
            }
        }
    }
}
