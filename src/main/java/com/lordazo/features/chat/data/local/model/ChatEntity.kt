/*
 * Maps one room's stored messages to and from the local Realm store, three levels deep. A room
 * object keyed by roomId owns a list of message objects, and each message owns a list of reader
 * objects plus a plain list of strings. toChat, toDetail and toReadBy copy each level into the
 * Chat domain types from the top down, producing ordinary Kotlin lists. Every accessor switches on
 * io_realm_kotlin_objectReference: while it is null, the object is an in-memory value that uses
 * its backing fields, and once it is non-null, each read and write goes through RealmObjectHelper
 * to the stored object. Each companion names its class to the library and lists the stored
 * properties, and the list properties link the classes by those stored names.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lordazo.features.chat.data.local.model

import com.lordazo.features.chat.domain.model.Chat
import io.realm.kotlin.ext.realmListOf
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
 * The stored messages of one room, under the room's id.
 * Built only from messages that the server gave, so hasFetchedRemoteData starts true.
 */
class ChatEntity() : RealmObject, RealmObjectInternal {
    /**
     * This is null for an object built in memory. When it is set, the accessors below ignore their
     * backing fields and use the stored object.
     */
    override var io_realm_kotlin_objectReference: RealmObjectReference<out BaseRealmObject>? = null

    /**
     * This is the primary key of ChatEntity, so the store can hold at most one message list per
     * room id.
     */
    var roomId: String = ""
        get() {
            val ref = io_realm_kotlin_objectReference ?: return field
            // !! turns the helper's String? into the declared String, so a null stored value would
            // throw NullPointerException here rather than reach callers.
            return RealmObjectHelper.getString(ref, "roomId")!!
        }
        set(value) {
            val ref = io_realm_kotlin_objectReference
            if (ref == null) {
                field = value
            } else {
                // This goes to the stored object only. The backing field keeps its old in-memory
                // value, which the getter does not read while the reference is set.
                RealmObjectHelper.setValue(ref, "roomId", value)
            }
        }

    /**
     * This is the room's message list. For a stored object, the getter returns the list held by
     * the store rather than the backing field, and the setter passes the new list to
     * RealmObjectHelper.setList.
     */
    var chats: RealmList<DetailEntity> = realmListOf()
        get() {
            val ref = io_realm_kotlin_objectReference ?: return field
            return RealmObjectHelper.getList<DetailEntity>(ref, "chats")
        }
        set(value) {
            val ref = io_realm_kotlin_objectReference
            if (ref == null) {
                field = value
            } else {
                RealmObjectHelper.setList(ref, "chats", value)
            }
        }

    /**
     * This is kept as a String. Nothing in this class parses or compares it, and toChat copies it
     * unchanged.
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
     * Calling this() leaves the reference null, so the assignments below only fill backing fields.
     * The defaults equal the field initializers, so omitted arguments keep the initial values.
     */
    constructor(
    roomId: String = "",
    chats: RealmList<DetailEntity> = realmListOf(),
    lastUpdateDate: String = "",
    hasFetchedRemoteData: Boolean = true,
    ) : this() {
        this.roomId = roomId
        this.chats = chats
        this.lastUpdateDate = lastUpdateDate
        this.hasFetchedRemoteData = hasFetchedRemoteData
    }

    /**
     * Copies the room into the domain type. Chats are mapped message by message through
     * DetailEntity.toDetail, which in turn maps each reader, so the result holds no RealmList at
     * any level. roomId is not passed to Chat.
     */
    fun toChat(): Chat = Chat(
        chats = chats.map { it.toDetail() },
        lastUpdateDate = lastUpdateDate,
        hasFetchedRemoteData = hasFetchedRemoteData,
    )

    /**
     * Represents one message in ChatEntity.chats. It is stored under the class name
     * ChatDetailEntity and keyed by its own id.
     */
    class DetailEntity() : RealmObject, RealmObjectInternal {
        override var io_realm_kotlin_objectReference: RealmObjectReference<out BaseRealmObject>? = null

        // This is the primary key of ChatDetailEntity, so the store can hold only one message
        // object per id, whichever room's list refers to it.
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

        // status and message are plain strings here. toDetail copies them unchanged, and no branch
        // in this class reads them.
        var status: String = ""
            get() {
                val ref = io_realm_kotlin_objectReference ?: return field
                return RealmObjectHelper.getString(ref, "status")!!
            }
            set(value) {
                val ref = io_realm_kotlin_objectReference
                if (ref == null) {
                    field = value
                } else {
                    RealmObjectHelper.setValue(ref, "status", value)
                }
            }

        var message: String = ""
            get() {
                val ref = io_realm_kotlin_objectReference ?: return field
                return RealmObjectHelper.getString(ref, "message")!!
            }
            set(value) {
                val ref = io_realm_kotlin_objectReference
                if (ref == null) {
                    field = value
                } else {
                    RealmObjectHelper.setValue(ref, "message", value)
                }
            }

        var createdByName: String = ""
            get() {
                val ref = io_realm_kotlin_objectReference ?: return field
                return RealmObjectHelper.getString(ref, "createdByName")!!
            }
            set(value) {
                val ref = io_realm_kotlin_objectReference
                if (ref == null) {
                    field = value
                } else {
                    RealmObjectHelper.setValue(ref, "createdByName", value)
                }
            }

        var createdById: String = ""
            get() {
                val ref = io_realm_kotlin_objectReference ?: return field
                return RealmObjectHelper.getString(ref, "createdById")!!
            }
            set(value) {
                val ref = io_realm_kotlin_objectReference
                if (ref == null) {
                    field = value
                } else {
                    RealmObjectHelper.setValue(ref, "createdById", value)
                }
            }

        // This is stored as text, and no parsing or ordering by time happens in this class.
        var lastModifiedTime: String = ""
            get() {
                val ref = io_realm_kotlin_objectReference ?: return field
                return RealmObjectHelper.getString(ref, "lastModifiedTime")!!
            }
            set(value) {
                val ref = io_realm_kotlin_objectReference
                if (ref == null) {
                    field = value
                } else {
                    RealmObjectHelper.setValue(ref, "lastModifiedTime", value)
                }
            }

        // These are copied with chatName and shortenedName into Chat.Detail. Unlike
        // ChatContactEntity.DetailEntity, this class derives no display name from the three.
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

        // Holds the message's readers as objects of the class named ChatReadByEntity. The getter
        // and setter switch between the backing field and the store the same way chats does on the
        // parent.
        var readBy: RealmList<ReadByEntity> = realmListOf()
            get() {
                val ref = io_realm_kotlin_objectReference ?: return field
                return RealmObjectHelper.getList<ReadByEntity>(ref, "readBy")
            }
            set(value) {
                val ref = io_realm_kotlin_objectReference
                if (ref == null) {
                    field = value
                } else {
                    RealmObjectHelper.setList(ref, "readBy", value)
                }
            }

        // This is copied unchanged by toDetail, and no branch in this class depends on it.
        var isEvent: Boolean = false
            get() {
                val ref = io_realm_kotlin_objectReference ?: return field
                return RealmObjectHelper.getBoolean(ref, "isEvent")!!
            }
            set(value) {
                val ref = io_realm_kotlin_objectReference
                if (ref == null) {
                    field = value
                } else {
                    RealmObjectHelper.setValue(ref, "isEvent", value)
                }
            }

        // This is a list of plain strings, not objects, and the schema stores it as a string list.
        // toDetail copies it with toList, so the domain value is a separate list.
        var access: RealmList<String> = realmListOf()
            get() {
                val ref = io_realm_kotlin_objectReference ?: return field
                return RealmObjectHelper.getList<String>(ref, "access")
            }
            set(value) {
                val ref = io_realm_kotlin_objectReference
                if (ref == null) {
                    field = value
                } else {
                    RealmObjectHelper.setList(ref, "access", value)
                }
            }

        // This follows the same rule as the parent constructor: only backing fields are filled,
        // since the reference is still null after this().
        constructor(
        id: String = "",
        status: String = "",
        message: String = "",
        createdByName: String = "",
        createdById: String = "",
        lastModifiedTime: String = "",
        chatNameFormat: String = "",
        chatName: String = "",
        shortenedName: String = "",
        readBy: RealmList<ReadByEntity> = realmListOf(),
        isEvent: Boolean = false,
        access: RealmList<String> = realmListOf(),
        ) : this() {
            this.id = id
            this.status = status
            this.message = message
            this.createdByName = createdByName
            this.createdById = createdById
            this.lastModifiedTime = lastModifiedTime
            this.chatNameFormat = chatNameFormat
            this.chatName = chatName
            this.shortenedName = shortenedName
            this.readBy = readBy
            this.isEvent = isEvent
            this.access = access
        }

        // Reads every property through its getter, so for a stored message the values come from
        // the store at call time. readBy is mapped through toReadBy, and access is copied with
        // toList.
        fun toDetail(): Chat.Detail = Chat.Detail(
            id = id,
            status = status,
            message = message,
            createdByName = createdByName,
            createdById = createdById,
            lastModifiedTime = lastModifiedTime,
            chatNameFormat = chatNameFormat,
            chatName = chatName,
            shortenedName = shortenedName,
            readBy = readBy.map { it.toReadBy() },
            isEvent = isEvent,
            access = access.toList(),
        )

        // Represents one reader of a message, stored under the class name ChatReadByEntity.
        class ReadByEntity() : RealmObject, RealmObjectInternal {
            override var io_realm_kotlin_objectReference: RealmObjectReference<out BaseRealmObject>? = null

            // This is the primary key of ChatReadByEntity, so the store can hold only one reader
            // object per associate id. That holds even when the same associate appears in the
            // readBy lists of several messages.
            var associateId: String = ""
                get() {
                    val ref = io_realm_kotlin_objectReference ?: return field
                    return RealmObjectHelper.getString(ref, "associateId")!!
                }
                set(value) {
                    val ref = io_realm_kotlin_objectReference
                    if (ref == null) {
                        field = value
                    } else {
                        RealmObjectHelper.setValue(ref, "associateId", value)
                    }
                }

            var associateName: String = ""
                get() {
                    val ref = io_realm_kotlin_objectReference ?: return field
                    return RealmObjectHelper.getString(ref, "associateName")!!
                }
                set(value) {
                    val ref = io_realm_kotlin_objectReference
                    if (ref == null) {
                        field = value
                    } else {
                        RealmObjectHelper.setValue(ref, "associateName", value)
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

            // As in the other constructors, this only fills backing fields, since the reference is
            // still null.
            constructor(
            associateId: String = "",
            associateName: String = "",
            profilePicUrl: String = "",
            ) : this() {
                this.associateId = associateId
                this.associateName = associateName
                this.profilePicUrl = profilePicUrl
            }

            // Copies the three stored properties into the domain reader, reading each through its
            // getter.
            fun toReadBy(): Chat.Detail.ReadBy = Chat.Detail.ReadBy(
                associateId = associateId,
                associateName = associateName,
                profilePicUrl = profilePicUrl,
            )

            // Describes ReadByEntity to the library. ChatDetailEntity's readBy schema entry links
            // to it by the stored name below.
            companion object : RealmObjectCompanion {
                override val io_realm_kotlin_class: KClass<out TypedRealmObject> = ChatEntity.DetailEntity.ReadByEntity::class
                // The stored class name differs from the Kotlin name, and ChatDetailEntity's
                // readBy entry must use this exact name.
                override val io_realm_kotlin_className: String = "ChatReadByEntity"
                // The keys are the stored property names used in the accessors above. Each value
                // is cast to the map's shared property type.
                @Suppress("UNCHECKED_CAST")
                override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> = mapOf(
                    "associateId" to (ChatEntityReadByEntityFields1 as KProperty1<BaseRealmObject, Any?>),
                    "associateName" to (ChatEntityReadByEntityFields2 as KProperty1<BaseRealmObject, Any?>),
                    "profilePicUrl" to (ChatEntityReadByEntityFields3 as KProperty1<BaseRealmObject, Any?>),
                )
                // This points at the key property, and associateId is also the primary key named
                // in ClassInfo.create below.
                override val io_realm_kotlin_primaryKey: KMutableProperty1<*, *>? = ChatEntityReadByEntityPrimaryKey1
                override val io_realm_kotlin_classKind: RealmClassKind = RealmClassKind.STANDARD

                // Lists three string properties, with associateId first as the key.
                override fun io_realm_kotlin_schema(): RealmClassImpl = RealmClassImpl(
                    ClassInfo.create("ChatReadByEntity", "associateId", 3L, false, false),
                    listOf(
                        PropertyInfo.create("associateId", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, true, false, false),
                        PropertyInfo.create("associateName", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                        PropertyInfo.create("profilePicUrl", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                    )
                )

                // Returns an empty in-memory instance built by the no-argument constructor.
                override fun io_realm_kotlin_newInstance(): Any = ChatEntity.DetailEntity.ReadByEntity()
            }
        }

        // Describes DetailEntity, the message class, to the library.
        companion object : RealmObjectCompanion {
            override val io_realm_kotlin_class: KClass<out TypedRealmObject> = ChatEntity.DetailEntity::class
            /**
             * The class is named ChatDetailEntity so it does not clash with
             * ChatContactEntity.DetailEntity, which is stored as ChatContactDetailEntity.
             * ChatEntity's chats property links to it by this name.
             */
            override val io_realm_kotlin_className: String = "ChatDetailEntity"
            /**
             * The keys are the stored property names passed to RealmObjectHelper above. Each value
             * is cast to the map's shared type.
             */
            @Suppress("UNCHECKED_CAST")
            override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> = mapOf(
                "id" to (ChatEntityDetailEntityFields1 as KProperty1<BaseRealmObject, Any?>),
                "status" to (ChatEntityDetailEntityFields2 as KProperty1<BaseRealmObject, Any?>),
                "message" to (ChatEntityDetailEntityFields3 as KProperty1<BaseRealmObject, Any?>),
                "createdByName" to (ChatEntityDetailEntityFields4 as KProperty1<BaseRealmObject, Any?>),
                "createdById" to (ChatEntityDetailEntityFields5 as KProperty1<BaseRealmObject, Any?>),
                "lastModifiedTime" to (ChatEntityDetailEntityFields6 as KProperty1<BaseRealmObject, Any?>),
                "chatNameFormat" to (ChatEntityDetailEntityFields7 as KProperty1<BaseRealmObject, Any?>),
                "chatName" to (ChatEntityDetailEntityFields8 as KProperty1<BaseRealmObject, Any?>),
                "shortenedName" to (ChatEntityDetailEntityFields9 as KProperty1<BaseRealmObject, Any?>),
                "readBy" to (ChatEntityDetailEntityFields10 as KProperty1<BaseRealmObject, Any?>),
                "isEvent" to (ChatEntityDetailEntityFields11 as KProperty1<BaseRealmObject, Any?>),
                "access" to (ChatEntityDetailEntityFields12 as KProperty1<BaseRealmObject, Any?>),
            )
            /**
             * The key is the message id, as named in ClassInfo.create below.
             */
            override val io_realm_kotlin_primaryKey: KMutableProperty1<*, *>? = ChatEntityDetailEntityPrimaryKey1
            override val io_realm_kotlin_classKind: RealmClassKind = RealmClassKind.STANDARD

            /**
             * Lists twelve properties, matching the twelve accessors and map entries. readBy links
             * to ChatReadByEntity objects, and access is a list of strings, so a new stored
             * property needs an entry in all three places.
             */
            override fun io_realm_kotlin_schema(): RealmClassImpl = RealmClassImpl(
                ClassInfo.create("ChatDetailEntity", "id", 12L, false, false),
                listOf(
                    PropertyInfo.create("id", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, true, false, false),
                    PropertyInfo.create("status", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                    PropertyInfo.create("message", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                    PropertyInfo.create("createdByName", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                    PropertyInfo.create("createdById", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                    PropertyInfo.create("lastModifiedTime", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                    PropertyInfo.create("chatNameFormat", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                    PropertyInfo.create("chatName", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                    PropertyInfo.create("shortenedName", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                    PropertyInfo.create("readBy", "", PropertyType.RLM_PROPERTY_TYPE_OBJECT, CollectionType.RLM_COLLECTION_TYPE_LIST, "ChatReadByEntity", "", false, false, false, false),
                    PropertyInfo.create("isEvent", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                    PropertyInfo.create("access", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_LIST, "", "", false, false, false, false),
                )
            )

            /**
             * Returns an empty message object with all defaults.
             */
            override fun io_realm_kotlin_newInstance(): Any = ChatEntity.DetailEntity()
        }
    }

    /**
     * Describes ChatEntity, the room-level object, to the library.
     */
    companion object : RealmObjectCompanion {
        override val io_realm_kotlin_class: KClass<out TypedRealmObject> = ChatEntity::class
        /**
         * The stored name here is the same as the Kotlin class name.
         */
        override val io_realm_kotlin_className: String = "ChatEntity"
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> = mapOf(
            "roomId" to (ChatEntityCompanionFields1 as KProperty1<BaseRealmObject, Any?>),
            "chats" to (ChatEntityCompanionFields2 as KProperty1<BaseRealmObject, Any?>),
            "lastUpdateDate" to (ChatEntityCompanionFields3 as KProperty1<BaseRealmObject, Any?>),
            "hasFetchedRemoteData" to (ChatEntityCompanionFields4 as KProperty1<BaseRealmObject, Any?>),
        )
        /**
         * The key is roomId, the primary key named in ClassInfo.create below.
         */
        override val io_realm_kotlin_primaryKey: KMutableProperty1<*, *>? = ChatEntityCompanionPrimaryKey1
        override val io_realm_kotlin_classKind: RealmClassKind = RealmClassKind.STANDARD

        /**
         * Lists four stored properties. chats links to objects of the class named
         * ChatDetailEntity, which must match DetailEntity's io_realm_kotlin_className.
         */
        override fun io_realm_kotlin_schema(): RealmClassImpl = RealmClassImpl(
            ClassInfo.create("ChatEntity", "roomId", 4L, false, false),
            listOf(
                PropertyInfo.create("roomId", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, true, false, false),
                PropertyInfo.create("chats", "", PropertyType.RLM_PROPERTY_TYPE_OBJECT, CollectionType.RLM_COLLECTION_TYPE_LIST, "ChatDetailEntity", "", false, false, false, false),
                PropertyInfo.create("lastUpdateDate", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                PropertyInfo.create("hasFetchedRemoteData", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
            )
        )

        /**
         * Returns an empty room object, with hasFetchedRemoteData true as in the constructor
         * defaults.
         */
        override fun io_realm_kotlin_newInstance(): Any = ChatEntity()
    }
}
