/*
 * Maps the stored chat contact list to and from the local Realm store. A parent object keyed by id
 * owns a list of contact detail objects, and toContact and toDetail copy both levels into the
 * ChatContact domain types. Every property accessor switches on io_realm_kotlin_objectReference:
 * while it is null, the object is an in-memory value that reads and writes its own backing fields,
 * and once it is non-null, each read and write goes through RealmObjectHelper to the stored object
 * instead. Each companion describes its class to the Realm library through a stored class name, a
 * property map, a primary key and a schema listing the stored properties, and the contacts list
 * links the two classes by the stored name. The file-level Suppress lets this code reach the
 * library's internal types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lordazo.features.chat.data.local.model

import com.lordazo.features.chat.domain.model.ChatContact
import com.lordazo.features.chat.domain.model.ChatNameFormat
import io.realm.kotlin.ext.realmListOf
import java.util.Locale
import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.PropertyInfo
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.schema.RealmClassImpl
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

/**
 * The stored chat contacts: one object under the fixed id [Companion.id], holding the whole contact list.
 * Built only from contacts that the server gave, so hasFetchedRemoteData starts true.
 */
class ChatContactEntity() : RealmObject, RealmObjectInternal {
    /**
     * This is null for an object built in memory. When it is non-null, every accessor below uses
     * the stored object through it and ignores its backing field.
     */
    override var io_realm_kotlin_objectReference: RealmObjectReference<out BaseRealmObject>? = null

    /**
     * This is the primary key of the stored class, so the store can hold at most one
     * ChatContactEntity per id value.
     */
    var id: String = ""
        get() {
            val ref = io_realm_kotlin_objectReference ?: return field
            // RealmObjectHelper.getString returns String?, and !! turns it into the declared
            // String, so a null stored value would throw NullPointerException here rather than
            // reach callers.
            return RealmObjectHelper.getString(ref, "id")!!
        }
        set(value) {
            val ref = io_realm_kotlin_objectReference
            if (ref == null) {
                field = value
            } else {
                // This writes to the stored object only. The backing field keeps its old in-memory
                // value, which the getter does not read while the reference is set.
                RealmObjectHelper.setValue(ref, "id", value)
            }
        }

    /**
     * In memory, this is an ordinary list that can be filled before saving. For a stored object,
     * the getter returns the list held by the store rather than the backing field, and the setter
     * hands the new list to RealmObjectHelper.setList.
     */
    var contacts: RealmList<DetailEntity> = realmListOf()
        get() {
            val ref = io_realm_kotlin_objectReference ?: return field
            return RealmObjectHelper.getList<DetailEntity>(ref, "contacts")
        }
        set(value) {
            val ref = io_realm_kotlin_objectReference
            if (ref == null) {
                field = value
            } else {
                RealmObjectHelper.setList(ref, "contacts", value)
            }
        }

    /**
     * This works in the same two modes as the other properties, and toContact copies it unchanged
     * along with lastUpdateDate.
     */
    var chatGroupAccess: Boolean = false
        get() {
            val ref = io_realm_kotlin_objectReference ?: return field
            return RealmObjectHelper.getBoolean(ref, "chatGroupAccess")!!
        }
        set(value) {
            val ref = io_realm_kotlin_objectReference
            if (ref == null) {
                field = value
            } else {
                RealmObjectHelper.setValue(ref, "chatGroupAccess", value)
            }
        }

    /**
     * This is kept as a plain String. Nothing in this class parses or compares it.
     */
    var lastUpdateDate: String = ""
        get() {
            val ref = io_realm_kotlin_objectReference ?: return field
            return RealmObjectHelper.getString(ref, "lastUpdateDate")!!
        }
        set(value) {
            val ref = io_realm_kotlin_objectReference
            if (ref == null) {
                field = value
            } else {
                RealmObjectHelper.setValue(ref, "lastUpdateDate", value)
            }
        }

    var hasFetchedRemoteData: Boolean = true
        get() {
            val ref = io_realm_kotlin_objectReference ?: return field
            return RealmObjectHelper.getBoolean(ref, "hasFetchedRemoteData")!!
        }
        set(value) {
            val ref = io_realm_kotlin_objectReference
            if (ref == null) {
                field = value
            } else {
                RealmObjectHelper.setValue(ref, "hasFetchedRemoteData", value)
            }
        }

    /**
     * Calling this() leaves the reference null, so each assignment below lands in a backing field,
     * not in the store. The defaults equal the field initializers, so omitted arguments give the
     * same state as the no-argument constructor.
     */
    constructor(
    id: String = "",
    contacts: RealmList<DetailEntity> = realmListOf(),
    chatGroupAccess: Boolean = false,
    lastUpdateDate: String = "",
    hasFetchedRemoteData: Boolean = true,
    ) : this() {
        this.id = id
        this.contacts = contacts
        this.chatGroupAccess = chatGroupAccess
        this.lastUpdateDate = lastUpdateDate
        this.hasFetchedRemoteData = hasFetchedRemoteData
    }

    /**
     * This reads each property once through its getter, so for a stored object the values come
     * from the store at call time. Contacts are mapped one by one through DetailEntity.toDetail
     * into a new Kotlin list, so the result holds no RealmList.
     */
    fun toContact(): ChatContact = ChatContact(
        contacts = contacts.map { it.toDetail() },
        chatGroupAccess = chatGroupAccess,
        lastUpdateDate = lastUpdateDate,
        hasFetchedRemoteData = hasFetchedRemoteData,
    )

    /**
     * Represents one contact inside ChatContactEntity.contacts, with the same two-mode accessors
     * as the parent. It is stored under its own class name, which is set in its companion.
     */
    class DetailEntity() : RealmObject, RealmObjectInternal {
        override var io_realm_kotlin_objectReference: RealmObjectReference<out BaseRealmObject>? = null

        // This is the primary key of ChatContactDetailEntity, so the store can hold only one
        // contact detail per id value.
        var id: String = ""
            get() {
                val ref = io_realm_kotlin_objectReference ?: return field
                return RealmObjectHelper.getString(ref, "id")!!
            }
            set(value) {
                val ref = io_realm_kotlin_objectReference
                if (ref == null) {
                    field = value
                } else {
                    RealmObjectHelper.setValue(ref, "id", value)
                }
            }

        var name: String = ""
            get() {
                val ref = io_realm_kotlin_objectReference ?: return field
                return RealmObjectHelper.getString(ref, "name")!!
            }
            set(value) {
                val ref = io_realm_kotlin_objectReference
                if (ref == null) {
                    field = value
                } else {
                    RealmObjectHelper.setValue(ref, "name", value)
                }
            }

        var jobOrderName: String = ""
            get() {
                val ref = io_realm_kotlin_objectReference ?: return field
                return RealmObjectHelper.getString(ref, "jobOrderName")!!
            }
            set(value) {
                val ref = io_realm_kotlin_objectReference
                if (ref == null) {
                    field = value
                } else {
                    RealmObjectHelper.setValue(ref, "jobOrderName", value)
                }
            }

        var profilePicUrl: String = ""
            get() {
                val ref = io_realm_kotlin_objectReference ?: return field
                return RealmObjectHelper.getString(ref, "profilePicUrl")!!
            }
            set(value) {
                val ref = io_realm_kotlin_objectReference
                if (ref == null) {
                    field = value
                } else {
                    RealmObjectHelper.setValue(ref, "profilePicUrl", value)
                }
            }

        // This selects which of chatName, shortenedName or name chatContactName returns. The
        // comparison ignores letter case.
        var chatNameFormat: String = ""
            get() {
                val ref = io_realm_kotlin_objectReference ?: return field
                return RealmObjectHelper.getString(ref, "chatNameFormat")!!
            }
            set(value) {
                val ref = io_realm_kotlin_objectReference
                if (ref == null) {
                    field = value
                } else {
                    RealmObjectHelper.setValue(ref, "chatNameFormat", value)
                }
            }

        var chatName: String = ""
            get() {
                val ref = io_realm_kotlin_objectReference ?: return field
                return RealmObjectHelper.getString(ref, "chatName")!!
            }
            set(value) {
                val ref = io_realm_kotlin_objectReference
                if (ref == null) {
                    field = value
                } else {
                    RealmObjectHelper.setValue(ref, "chatName", value)
                }
            }

        var shortenedName: String = ""
            get() {
                val ref = io_realm_kotlin_objectReference ?: return field
                return RealmObjectHelper.getString(ref, "shortenedName")!!
            }
            set(value) {
                val ref = io_realm_kotlin_objectReference
                if (ref == null) {
                    field = value
                } else {
                    RealmObjectHelper.setValue(ref, "shortenedName", value)
                }
            }

        var chatRoomId: String = ""
            get() {
                val ref = io_realm_kotlin_objectReference ?: return field
                return RealmObjectHelper.getString(ref, "chatRoomId")!!
            }
            set(value) {
                val ref = io_realm_kotlin_objectReference
                if (ref == null) {
                    field = value
                } else {
                    RealmObjectHelper.setValue(ref, "chatRoomId", value)
                }
            }

        // This is only copied into ChatContact.Detail by toDetail, and no branch in this class
        // reads it.
        var allowFendaZa: Boolean = false
            get() {
                val ref = io_realm_kotlin_objectReference ?: return field
                return RealmObjectHelper.getBoolean(ref, "allowFendaZa")!!
            }
            set(value) {
                val ref = io_realm_kotlin_objectReference
                if (ref == null) {
                    field = value
                } else {
                    RealmObjectHelper.setValue(ref, "allowFendaZa", value)
                }
            }

        // As in the parent's constructor, the reference is still null after this(), so the
        // assignments only fill backing fields. Omitted arguments keep the initial values.
        constructor(
        id: String = "",
        name: String = "",
        jobOrderName: String = "",
        profilePicUrl: String = "",
        chatNameFormat: String = "",
        chatName: String = "",
        shortenedName: String = "",
        chatRoomId: String = "",
        allowFendaZa: Boolean = false,
        ) : this() {
            this.id = id
            this.name = name
            this.jobOrderName = jobOrderName
            this.profilePicUrl = profilePicUrl
            this.chatNameFormat = chatNameFormat
            this.chatName = chatName
            this.shortenedName = shortenedName
            this.chatRoomId = chatRoomId
            this.allowFendaZa = allowFendaZa
        }

        /**
         * The name shown for the contact, by its chat name format (as ChatContact.Detail's).
         */
        val chatContactName: String
            get() = when {
                // chatContactName has a getter and no backing field, and it is absent from the
                // schema, so it is never stored and is computed from the current properties on
                // every read. Both sides are lowered with Locale.ROOT, so the match does not
                // depend on the device language. For example, a chatNameFormat that differs from
                // DEFINED_USER's value only in letter case still selects chatName.
                chatNameFormat.lowercase(Locale.ROOT) == ChatNameFormat.DEFINED_USER.value.lowercase(Locale.ROOT) -> chatName
                // This check runs only after the DEFINED_USER check fails. Any format that matches
                // neither value falls back to name.
                chatNameFormat.lowercase(Locale.ROOT) == ChatNameFormat.SHORTENED_NAME.value.lowercase(Locale.ROOT) -> shortenedName
                else -> name
            }

        // Copies all nine stored properties unchanged. chatContactName is not passed, since it is
        // derived from chatNameFormat, chatName, shortenedName and name.
        fun toDetail(): ChatContact.Detail = ChatContact.Detail(
            id = id,
            name = name,
            jobOrderName = jobOrderName,
            profilePicUrl = profilePicUrl,
            chatNameFormat = chatNameFormat,
            chatName = chatName,
            shortenedName = shortenedName,
            chatRoomId = chatRoomId,
            allowFendaZa = allowFendaZa,
        )

        // Describes DetailEntity to the library. Its class name, property map, primary key and
        // schema must agree with each other and with the accessors above.
        companion object : RealmObjectCompanion {
            override val io_realm_kotlin_class: KClass<out TypedRealmObject> = ChatContactEntity.DetailEntity::class
            // The class is stored under this name rather than DetailEntity, which keeps it apart
            // from ChatEntity.DetailEntity. ChatContactEntity's contacts schema entry names this
            // class as its element type.
            override val io_realm_kotlin_className: String = "ChatContactDetailEntity"
            // The map keys are the stored property names that the accessors pass to
            // RealmObjectHelper. Each value is cast to the map's shared property type.
            @Suppress("UNCHECKED_CAST")
            override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> = mapOf(
                "id" to (ChatContactEntityDetailEntityIdField as KProperty1<BaseRealmObject, Any?>),
                "name" to (ChatContactEntityDetailEntityNameField as KProperty1<BaseRealmObject, Any?>),
                "jobOrderName" to (ChatContactEntityDetailEntityJobOrderNameField as KProperty1<BaseRealmObject, Any?>),
                "profilePicUrl" to (ChatContactEntityDetailEntityProfilePicUrlField as KProperty1<BaseRealmObject, Any?>),
                "chatNameFormat" to (ChatContactEntityDetailEntityChatNameFormatField as KProperty1<BaseRealmObject, Any?>),
                "chatName" to (ChatContactEntityDetailEntityChatNameField as KProperty1<BaseRealmObject, Any?>),
                "shortenedName" to (ChatContactEntityDetailEntityShortenedNameField as KProperty1<BaseRealmObject, Any?>),
                "chatRoomId" to (ChatContactEntityDetailEntityChatRoomIdField as KProperty1<BaseRealmObject, Any?>),
                "allowFendaZa" to (ChatContactEntityDetailEntityAllowFendaZaField as KProperty1<BaseRealmObject, Any?>),
            )
            // This points at the key property, which matches id, the primary key name given to
            // ClassInfo.create below.
            override val io_realm_kotlin_primaryKey: KMutableProperty1<*, *>? = ChatContactEntityDetailEntityPrimaryKeyField
            override val io_realm_kotlin_classKind: RealmClassKind = RealmClassKind.STANDARD

            // Lists the nine stored properties with their types, with id first as the key.
            // chatContactName is not listed, so it is never written to the store, and a new stored
            // property needs an accessor, a map entry and an entry here.
            override fun io_realm_kotlin_schema(): RealmClassImpl = RealmClassImpl(
                ClassInfo.create("ChatContactDetailEntity", "id", 9L, false, false),
                listOf(
                    PropertyInfo.create("id", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, true, false, false),
                    PropertyInfo.create("name", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                    PropertyInfo.create("jobOrderName", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                    PropertyInfo.create("profilePicUrl", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                    PropertyInfo.create("chatNameFormat", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                    PropertyInfo.create("chatName", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                    PropertyInfo.create("shortenedName", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                    PropertyInfo.create("chatRoomId", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                    PropertyInfo.create("allowFendaZa", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                )
            )

            // Returns an empty in-memory instance built by the no-argument constructor.
            override fun io_realm_kotlin_newInstance(): Any = ChatContactEntity.DetailEntity()
        }
    }

    /**
     * Describes ChatContactEntity itself to the library. Besides the library members, it holds the
     * constant id of the stored list.
     */
    companion object : RealmObjectCompanion {
        /** The id of the one stored contact list. */
        const val id: String = "chatContacts"

        override val io_realm_kotlin_class: KClass<out TypedRealmObject> = ChatContactEntity::class
        /**
         * The stored name here is the same as the Kotlin class name.
         */
        override val io_realm_kotlin_className: String = "ChatContactEntity"
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> = mapOf(
            "id" to (ChatContactEntityIdField as KProperty1<BaseRealmObject, Any?>),
            "contacts" to (ChatContactEntityContactsField as KProperty1<BaseRealmObject, Any?>),
            "chatGroupAccess" to (ChatContactEntityChatGroupAccessField as KProperty1<BaseRealmObject, Any?>),
            "lastUpdateDate" to (ChatContactEntityLastUpdateDateField as KProperty1<BaseRealmObject, Any?>),
            "hasFetchedRemoteData" to (ChatContactEntityHasFetchedRemoteDataField as KProperty1<BaseRealmObject, Any?>),
        )
        /**
         * The key is id, the property named as primary key in ClassInfo.create below.
         */
        override val io_realm_kotlin_primaryKey: KMutableProperty1<*, *>? = ChatContactEntityPrimaryKeyField
        override val io_realm_kotlin_classKind: RealmClassKind = RealmClassKind.STANDARD

        /**
         * contacts is stored as a list of objects of the class named ChatContactDetailEntity. That
         * name must match DetailEntity's io_realm_kotlin_className, or the link between the two
         * classes breaks.
         */
        override fun io_realm_kotlin_schema(): RealmClassImpl = RealmClassImpl(
            ClassInfo.create("ChatContactEntity", "id", 5L, false, false),
            listOf(
                PropertyInfo.create("id", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, true, false, false),
                PropertyInfo.create("contacts", "", PropertyType.RLM_PROPERTY_TYPE_OBJECT, CollectionType.RLM_COLLECTION_TYPE_LIST, "ChatContactDetailEntity", "", false, false, false, false),
                PropertyInfo.create("chatGroupAccess", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                PropertyInfo.create("lastUpdateDate", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                PropertyInfo.create("hasFetchedRemoteData", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
            )
        )

        /**
         * Returns an empty in-memory instance, with hasFetchedRemoteData true by default.
         */
        override fun io_realm_kotlin_newInstance(): Any = ChatContactEntity()
    }
}
