/*
 * Parses the client templates response body as a JSON array of objects, and a null parse result
 * becomes an empty list. The extension below wraps the ref so callers get the list directly.
 */
package app.compose

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.Ref

suspend fun loadClientTemplates(vm: ManagerViewModel, s: String, ref: Ref.ObjectRef<List<Map<String, Any>>>) {
    val body = vm.managerGetClientTemplatesUseCase.invoke(s)
    val type = Types.newParameterizedType(List::class.java, Map::class.java)
    // Moshi's default object handling returns numbers inside these maps as Double.
    val list = Moshi.Builder().build().adapter<List<Map<String, Any>>>(type).fromJson(body.string())
    ref.element = list ?: emptyList()
}

/**
 * The client's templates as a list of JSON objects, read through [loadClientTemplates].
 */
internal suspend fun ManagerViewModel.loadClientTemplatesCoroutine(clientId: String): List<Map<String, Any>> {
    val ref = Ref.ObjectRef<List<Map<String, Any>>>()
    loadClientTemplates(this, clientId, ref)
    return ref.element
}
