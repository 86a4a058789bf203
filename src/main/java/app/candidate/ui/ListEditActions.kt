/*
 * Packs several list-editing callbacks into one single-argument function object: rendering
 * entitlement rows into a LazyListScope, removing or setting an approver, recording a yes/no
 * declaration answer, and inserting or replacing an object in a Realm-managed list through the
 * native interop layer. Three constructors feed the private one in different argument orders, and
 * index marks the list position each action works on. invoke casts the slots and its argument back
 * to the types its branch expects and returns Unit. Branches 2, 3 and 4 change the passed approver
 * list or profile in place before calling back, while branch 0 works on a copy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.candidate.ui

import com.lordazo.R

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.candidate.profile.ProfileUpdateAction
import app.claim.EntitlementItemContent
import app.realm.helper.RealmLinkedObjectValue
import io.realm.kotlin.UpdatePolicy
import app.realm.list.ObjectListOperator
import app.realm.types.RealmLinkedObject
import app.realm.types.RealmMixedValue
import app.realm.types.RealmObjectClass
import app.realm.unmanaged.ManagedObjectRef
import app.realm.unmanaged.ObjectImporterValue
import io.realm.kotlin.types.RealmAny
import app.request.RestRequest
import com.google.common.collect.l6_2
import com.google.common.util.concurrent.KindedValue
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.core.domain.model.Manager
import com.lordazo.features.core.domain.model.RadioButtonItem
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realmcJNI

/**
 * Selection and list-editing handlers of several screens sharing one class; [code] selects the one
 * that [invoke] runs, [index] is the position in the edited list.
 */
class ListEditActions private constructor(variant: Int, first: Any?, second: Any?, third: Any?, index: Int, fourth: Any?) : (Any?) -> Any? {
    /**
     * Takes the index first and the branch number explicitly, for callers that choose the branch
     * themselves.
     */
    constructor(index: Int, variant: Int, first: Any?, second: Any?, third: Any?, fourth: Any?) : this(variant, first, second, third, index, fourth)

    // Removes the approver at index.
    constructor(approvers: ArrayList<*>, index: Int, values: Map<*, *>, onChange: (Map<String, Any?>) -> Unit, count: MutableState<*>) : this(3, approvers, values, onChange, index, count)

    /**
     * Stores selection in first and items in third, the layout branch 1 reads: third is the list
     * rendered and first the selected entries.
     */
    constructor(items: List<*>, selection: List<*>, index: Int, second: Any?, fourth: Any?, variant: Int) : this(variant, selection, second, items, index, fourth)

    /**
     * 0 handles a questionnaire declaration, 1 the entitlement list, 2 setting an approver, 3
     * removing an approver, 4 a profile declaration and 5 a Realm insert; any other value performs
     * a Realm set.
     */
    private val code: Int = variant  // selects the branch of invoke
    private val first: Any? = first
    private val second: Any? = second
    private val third: Any? = third
    /**
     * In the declaration branches, -1 means append; any other value must be an existing position.
     */
    private val index: Int = index
    private val fourth: Any? = fourth

    /**
     * value is the branch's input: a LazyListScope, a chosen manager name, a RadioButtonItem or a
     * Realm value; branch 3 does not read it.
     */
    override fun invoke(value: Any?): Any? {
        when (code) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val entries = third as List<Any?>
                @Suppress("UNCHECKED_CAST")
                val selectedEntries = first as List<Any?>
                val label = second as String
                val state = fourth as MutableState<*>
                val position = index
                val scope = value as LazyListScope
                // Every entry becomes one lazy item, and all items share the same selection list,
                // position, label and state.
                scope.items(entries) { entry ->
                    EntitlementItemContent(entry, selectedEntries, position, label, state)
                }
                return Unit
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val approvers = first as ArrayList<Any?>
                @Suppress("UNCHECKED_CAST")
                val values = second as MutableMap<String, Any?>
                @Suppress("UNCHECKED_CAST")
                val onChange = third as (Map<String, Any?>) -> Unit
                @Suppress("UNCHECKED_CAST")
                val count = fourth as MutableState<Any?>
                try {
                    // removeAt shifts later approvers down one place, so the approver after the
                    // removed one now sits at index.
                    approvers.removeAt(index)
                    values["approvers"] = approvers
                    onChange(values)
                } catch (e: Exception) {
                }
                // count must hold a Number and drops by one, for example from 3 to 2.
                count.value = (count.value as Number).toInt().dec()
                return Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val managers = third as List<Manager>
                @Suppress("UNCHECKED_CAST")
                val approvers = first as ArrayList<Any?>
                @Suppress("UNCHECKED_CAST")
                val onChange = second as (Map<String, Any?>) -> Unit
                @Suppress("UNCHECKED_CAST")
                val values = fourth as MutableMap<String, Any?>
                val selectedName = value as String
                // Managers are matched by name ignoring case, and the first match wins; with no
                // match, first throws NoSuchElementException before the try block is reached.
                val id = managers.first { it.name.equals(selectedName, true) }.id
                try {
                    @Suppress("UNCHECKED_CAST")
                    (approvers[index] as MutableMap<String, Any?>)["primary"] = id
                    onChange(values)
                } catch (e: IndexOutOfBoundsException) {
                    // No approver at this position yet: append one.
                    approvers.add(mutableMapOf("primary" to id, "temp" to ""))
                    // The grown list is stored under "approvers" before the callback, so the
                    // callback sees the new approver.
                    values["approvers"] = approvers
                    onChange(values)
                } catch (e: Exception) {
                }
                return Unit
            }
            4 -> {
                val entry = first as Map.Entry<*, *>
                val context = second as Context
                val profile = third as CandidateProfile
                val onEvent = fourth as ProfileUpdateAction
                val item = value as RadioButtonItem
                // The answer is true only when the item text equals the localized yes string
                // exactly; any other text, including a different case, records false.
                val newDeclaration = CandidateProfile.Declaration(entry.key as String, item.item == context.getString(R.string.yes))

                val updatedList = profile.declaration.toMutableList()

                if (index == -1) {
                    updatedList.add(newDeclaration)
                } else {
                    // Any index other than -1 must lie within the list, or the assignment throws.
                    updatedList[index] = newDeclaration
                }

                // The profile object itself is changed before onEvent runs, so every holder of
                // that profile already sees the new declarations.
                profile.declaration = updatedList
                onEvent(profile)
                return Unit
            }
            0 -> {
                val entry = first as Map.Entry<*, *>
                val context = second as Context
                @Suppress("UNCHECKED_CAST")
                val profileDeclarationList = third as List<CandidateProfile.Declaration>
                val onNextQuestionnaireClick = fourth as DeclarationsCallback
                val item = value as RadioButtonItem
                val newDeclaration = CandidateProfile.Declaration(entry.key as String, item.item == context.getString(R.string.yes))

// Clone list
                val updatedList = profileDeclarationList.toMutableList()

// Add or replace
                if (index == -1) {
                    updatedList.add(newDeclaration)
                } else {
                    updatedList[index] = newDeclaration
                }

// Call callback
                onNextQuestionnaireClick(updatedList)
                return Unit
            }
            5 -> {
                // Inserts the object at index, importing it first when it is not managed yet.
                val listOperator = first as ObjectListOperator
                val context = second as UpdatePolicy
                @Suppress("UNCHECKED_CAST")
                val cache = third as MutableMap<Any?, Any?>
                val mediator = fourth as l6_2
                val realmValue = value as RealmMixedValue
                // The operator's asRestRequest flag decides whether the value is read as a
                // RestRequest or as the general object class.
                var target = if (listOperator.asRestRequest) {
                    (realmValue as RealmAny).asRealmObject(RestRequest::class)
                } else {
                    (realmValue as RealmAny).asRealmObject(RealmObjectClass::class)
                }
                val config = listOperator.config as KindedValue
                val owner = listOperator.owner as ManagedObjectRef
                val reference = RealmLinkedObjectValue(target)
                if (reference != null) {
                    // An object that is already managed must belong to the same owner as the list,
                    // or require throws IllegalArgumentException with the findLatest hint.
                    require(reference.owner == owner) {
                        "Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit."
                    }
                } else {
                    // An unmanaged object is imported first, using the operator's configuration,
                    // the owner's live reference, the update policy and the passed cache.
                    target = ObjectImporterValue(config, owner.liveRef(), target, context, cache)
                }
                val transport = mediator.A(RealmLinkedObjectValue(target))
                val list = listOperator.listPointer as LongPointerWrapper<*>
                // Inserts at index, so elements from that position onward move one place later;
                // index is widened to Long for the native call.
                realmcJNI.realm_list_insert(list.ptr, index.toLong(), transport.a, transport)
                return Unit
            }
            else -> {
                // Replaces the object at index, importing it first when it is not managed yet.
                val listOperator = first as ObjectListOperator
                val context = second as UpdatePolicy
                @Suppress("UNCHECKED_CAST")
                val cache = third as LinkedHashMap<Any?, Any?>
                val mediator = fourth as l6_2
                val realmValue = value as RealmMixedValue
                // Unlike branch 5, the value is always read as a RealmLinkedObject, whatever the
                // operator's flags.
                var target = (realmValue as RealmAny).asRealmObject(RealmLinkedObject::class)
                val config = listOperator.config as KindedValue
                val owner = listOperator.owner as ManagedObjectRef
                val reference = RealmLinkedObjectValue(target)
                if (reference != null) {
                    require(reference.owner == owner) {
                        "Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit."
                    }
                } else {
                    target = ObjectImporterValue(config, owner.liveRef(), target, context, cache)
                }
                val transport = mediator.A(RealmLinkedObjectValue(target))
                val list = listOperator.listPointer as LongPointerWrapper<*>
                // Overwrites the element at index instead of inserting, so the list keeps its
                // size.
                realmcJNI.realm_list_set(list.ptr, index.toLong(), transport.a, transport)
                return Unit
            }
        }
    }
}
