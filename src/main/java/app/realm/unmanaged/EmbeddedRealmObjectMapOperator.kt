/*
 * Writes a keyed object value into a native dictionary, with mode 0 storing embedded objects and
 * any other mode storing links to regular objects. The put method converts the key through a
 * scratch scope created per call and released in the finally block, so every path frees it.
 * Embedded values are created in place by the native insert and then filled from the given object
 * by ObjectUpdater. Regular values are first resolved to a managed object, importing it when it
 * isn't one, and then linked.
 */
package app.realm.unmanaged

import Rg.d_2
import app.measurement.MapOperator
import io.realm.kotlin.UpdatePolicy
import com.google.common.collect.l6_2
import com.google.common.util.concurrent.KindedValue
import conversion.ObjectConversions
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.M_2
import io.realm.kotlin.internal.interop.realm_link_t
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.v_2
import io.realm.kotlin.internal.interop.w_2
import model.RealmLinkedObject
import kotlin.Pair

/**
 * Map operator for object values: [mode] 0 stores embedded objects, any other mode stores
 * regular objects.
 */
class EmbeddedRealmObjectMapOperator(
    mediator: KindedValue,
    owner: ManagedObjectRef,
    clazz: ModuleInitLambda,
    pointer: LongPointerWrapper,
    elementType: d_2<*>,
    val mode: Int
) : MapOperator(mediator, owner, clazz, pointer, elementType) {
    override fun put(
        key: Any?,
        value: Any?,
        updatePolicy: UpdatePolicy,
        cache: Map<Any, Any>
    ): Pair<MeasurementCore?, Boolean?> {
        val dataSource = value as RealmLinkedObject?
        val auditInfo = l6_2(20)
        // The key's native value is allocated through auditInfo, so it must be used before
        // auditInfo.m() runs in the finally block.
        val rawValue = initializer.toRealmValue(auditInfo, initializer.wrap(key))
        return try { if (mode == 0) {
            // A null value in embedded mode creates no object; it goes through the same plain
            // insert as the regular path.
            if (dataSource == null) {
                val inserted = v_2.f(auditInfo, pointer, rawValue, auditInfo.A(null))
                val previous = inserted.a.a
                // The old entry is converted only when its native type isn't null, so inserting a
                // new key returns null here.
                val retVal = if (realmcJNI.realm_value_t_type_get(previous.a, previous) != M_2.RLM_TYPE_NULL.nativeValue) {
                    ObjectConversions.convertValue(w_2.a(previous), elementType, mediator, owner)
                } else null
                Pair(retVal, inserted.b)
            } else {
                // The embedded object is created in place and then filled from the unmanaged value.
                val inserted = realmcJNI.realm_dictionary_insert_embedded(pointer.ptr, rawValue.a, rawValue)
                val link = realm_link_t(
                    realmcJNI.realm_object_as_link(inserted), true
                )
                val value = realm_value_t()
                value.g(10) // link value type
                value.f(link)
                val retVal = (if (realmcJNI.realm_value_t_type_get(value.a, value) != M_2.RLM_TYPE_NULL.nativeValue) {
                    ObjectConversions.convertValue(w_2.a(value), elementType, mediator, owner)
                } else null) as MeasurementCore
                // Copies the unmanaged value's fields into the freshly created embedded object,
                // passing the shared cache along.
                ObjectUpdater.write(retVal, dataSource, updatePolicy, cache)
                // This path always reports true, unlike the other paths, which pass on the flag
                // from the insert.
                Pair(retVal, true)
            }
        } else {
            val importedObject = if (dataSource != null) {
                // A non-null link target means the value is already managed. It must belong to
                // this owner, or require throws IllegalArgumentException. Otherwise it is imported
                // into the owner's realm.
                ObjectConversions.linkTarget(dataSource)
                    ?.let { obj ->
                        require(obj.ref == owner) {
                            """Cannot import an outdated object. Use findLatest(object) to find an
|up-to-date version of the object in the given context before importing
|it.""".trimMargin()
                        }
                        dataSource
                    }
                    ?: ObjectImporter.importObject(mediator, owner.getPointer(), dataSource, updatePolicy, cache)
            } else null
            // When the value is null, the entry is written with null link info.
            val short: LinkInfo? = if (importedObject != null) ObjectConversions.linkTarget(importedObject) else null
            val inserted = v_2.f(auditInfo, pointer, rawValue, auditInfo.A(short))
            val previous = inserted.a.a
            val retVal = if (realmcJNI.realm_value_t_type_get(previous.a, previous) != M_2.RLM_TYPE_NULL.nativeValue) {
                ObjectConversions.convertValue(w_2.a(previous), elementType, mediator, owner)
            } else null
            Pair(retVal, inserted.b)
        } } finally { auditInfo.m() }
    }
}
