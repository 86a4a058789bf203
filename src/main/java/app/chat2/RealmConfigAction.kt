package app.chat2

import app.ui.handlers.ActionHandler
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.v_2

/**
 * ChatAction's kind 4, moved out whole: it names Realm's interop internals (H5.f_2, lg.r_2,
 * lg.s_2, v_2), which are not in the build, so this file waits while the other kinds build.
 */
class RealmConfigAction(val receiver: Any?, val argument: Any?) : Function0<Any> {
    override operator fun invoke(): Any {
        val configuration = receiver as H5.f_2
        val source = argument as lg.r_2
        // A new config is created on every invoke, so no call reuses an earlier one.
        val type = realmcJNI.realm_config_new()
        val data = LongPointerWrapper(type)
        val handle = (configuration.b as ActionHandler)
            .invoke(data) as NativePointer<*>
        val ptr = v_2.l(
            handle,
            (source.e.c as NativePointer<*>)
        ).a as NativePointer<*>
        // This branch returns the result of lg.s_2 rather than Unit.
        return lg.s_2(source, ptr)
    }
}
