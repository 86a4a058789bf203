/*
 * Keeps the chat room list in Realm as three nested classes: ChatRoomEntity holds a list of
 * DetailEntity rooms, and each room holds a list of MemberEntity members, with conversions out to
 * the domain ChatRoom model. While an object is unmanaged, each stored property lives in its own
 * backing field. Once Realm sets io_realm_kotlin_objectReference, every stored property is read
 * and written through RealmObjectHelper by its stored name instead. Each companion registers its
 * class with Realm: stored class name, property map, primary key, schema and a no-argument
 * factory. The schema link targets tie the classes together by those stored names. Data leaves the
 * store through toChatRoom, which calls toDetail on each room, which in turn calls toMember on
 * each member; the file-level suppression lets this code use Realm members marked internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lordazo.features.chat.data.local.model

import com.lordazo.features.chat.domain.model.ChatNameFormat
import com.lordazo.features.chat.domain.model.ChatRoom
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
 * The stored chat rooms: one object under the fixed id [Companion.id], holding the whole room list.
 * Built only from rooms that the server gave, so hasFetchedRemoteData starts true.
 */
class ChatRoomEntity() : RealmObject, RealmObjectInternal {
    /**
     * Null while the object is unmanaged, for example right after construction. Every accessor
     * below checks it first, so it decides whether a value comes from the backing field or from
     * the store.
     */
    override var io_realm_kotlin_objectReference: RealmObjectReference<out BaseRealmObject>? = null

    /**
     * Same pattern as every stored property here. Unmanaged reads and writes use the backing
     * field. Managed reads fetch the value by name, with !! because the schema declares the column
     * non-nullable. Managed writes go to the store, which Realm accepts only inside a write
     * transaction.
     */
    var id: String = ""
        get() {
            val ref = io_realm_kotlin_objectReference ?: return field
            // The literal "id" must match the PropertyInfo name in the companion schema. Renaming
            // one without the other makes this lookup hit a column that does not exist.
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

    /**
     * When managed, the getter returns Realm's list for this object rather than the backing field.
     * Edits made through it therefore act on stored data and need a write transaction.
     */
    var rooms: RealmList<DetailEntity> = realmListOf()
        get() {
            val ref = io_realm_kotlin_objectReference ?: return field
            return RealmObjectHelper.getList<DetailEntity>(ref, "rooms")
        }
        set(value) {
            val ref = io_realm_kotlin_objectReference
            if (ref == null) {
                field = value
            } else {
                RealmObjectHelper.setList(ref, "rooms", value)
            }
        }

    /**
     * Kept as an opaque string: nothing in this class parses it or compares it.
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

    /**
     * Defaults to true both here and in the secondary constructor. An entity built with no
     * arguments therefore reports true until something sets it.
     */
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
     * this() runs first, so every property initializer has finished and
     * io_realm_kotlin_objectReference is still null. Each assignment below then goes through a
     * setter into the backing field, and the object stays unmanaged until Realm takes it.
     */
    constructor(
    id: String = "",
    rooms: RealmList<DetailEntity> = realmListOf(),
    lastUpdateDate: String = "",
    hasFetchedRemoteData: Boolean = true,
    ) : this() {
        this.id = id
        this.rooms = rooms
        this.lastUpdateDate = lastUpdateDate
        this.hasFetchedRemoteData = hasFetchedRemoteData
    }

    /**
     * Builds a plain domain ChatRoom by calling toDetail on each stored room in list order. An
     * empty rooms list gives an empty rooms list in the result. On a managed object, the values
     * are whatever the store holds at the moment of the call.
     */
    fun toChatRoom(): ChatRoom = ChatRoom(
        rooms = rooms.map { it.toDetail() },
        lastUpdateDate = lastUpdateDate,
        hasFetchedRemoteData = hasFetchedRemoteData,
    )

    /**
     * One room in the stored list, keyed in Realm by id (see its companion). It is reached from
     * ChatRoomEntity.rooms through the schema link named "ChatRoomDetailEntity".
     */
    class DetailEntity() : RealmObject, RealmObjectInternal {
        // Same role as the outer class's reference: null means unmanaged, and the accessors below
        // fall back to their backing fields.
        override var io_realm_kotlin_objectReference: RealmObjectReference<out BaseRealmObject>? = null

        // The primary key of this class, so within the store a room id identifies one
        // DetailEntity.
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

        // Stored separately from isGroup. Nothing in this class derives one flag from the other;
        // toDetail copies both as they are.
        var isMultiParticipants: Boolean = false
            get() {
                val ref = io_realm_kotlin_objectReference ?: return field
                return RealmObjectHelper.getBoolean(ref, "isMultiParticipants")!!
            }
            set(value) {
                val ref = io_realm_kotlin_objectReference
                if (ref == null) {
                    field = value
                } else {
                    RealmObjectHelper.setValue(ref, "isMultiParticipants", value)
                }
            }

        // Links to MemberEntity objects through the schema's "ChatRoomMemberEntity" target. As
        // with rooms, the managed getter returns Realm's own list, not the backing field.
        var members: RealmList<MemberEntity> = realmListOf()
            get() {
                val ref = io_realm_kotlin_objectReference ?: return field
                return RealmObjectHelper.getList<MemberEntity>(ref, "members")
            }
            set(value) {
                val ref = io_realm_kotlin_objectReference
                if (ref == null) {
                    field = value
                } else {
                    RealmObjectHelper.setList(ref, "members", value)
                }
            }

        var lastMessage: String = ""
            get() {
                val ref = io_realm_kotlin_objectReference ?: return field
                return RealmObjectHelper.getString(ref, "lastMessage")!!
            }
            set(value) {
                val ref = io_realm_kotlin_objectReference
                if (ref == null) {
                    field = value
                } else {
                    RealmObjectHelper.setValue(ref, "lastMessage", value)
                }
            }

        // Realm's INT column is 64-bit, so the setter widens with toLong and the getter narrows
        // with toInt. A value written through this setter, for example 7 → 7L → 7, reads back
        // unchanged. A stored value outside the Int range would keep only its low 32 bits on read.
        var unreadMessages: Int = 0
            get() {
                val ref = io_realm_kotlin_objectReference ?: return field
                // The !! relies on the schema marking unreadMessages non-nullable.
                return RealmObjectHelper.getLong(ref, "unreadMessages")!!.toInt()
            }
            set(value) {
                val ref = io_realm_kotlin_objectReference
                if (ref == null) {
                    field = value
                } else {
                    RealmObjectHelper.setValue(ref, "unreadMessages", value.toLong())
                }
            }

        // Another opaque string, copied to ChatRoom.Detail without parsing.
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

        var groupName: String = ""
            get() {
                val ref = io_realm_kotlin_objectReference ?: return field
                return RealmObjectHelper.getString(ref, "groupName")!!
            }
            set(value) {
                val ref = io_realm_kotlin_objectReference
                if (ref == null) {
                    field = value
                } else {
                    RealmObjectHelper.setValue(ref, "groupName", value)
                }
            }

        // A list of plain strings (STRING with LIST collection type in the schema), not links.
        // toDetail turns it into an ordinary Kotlin list.
        var groupAdmins: RealmList<String> = realmListOf()
            get() {
                val ref = io_realm_kotlin_objectReference ?: return field
                return RealmObjectHelper.getList<String>(ref, "groupAdmins")
            }
            set(value) {
                val ref = io_realm_kotlin_objectReference
                if (ref == null) {
                    field = value
                } else {
                    RealmObjectHelper.setList(ref, "groupAdmins", value)
                }
            }

        var groupProfilePicUrl: String = ""
            get() {
                val ref = io_realm_kotlin_objectReference ?: return field
                return RealmObjectHelper.getString(ref, "groupProfilePicUrl")!!
            }
            set(value) {
                val ref = io_realm_kotlin_objectReference
                if (ref == null) {
                    field = value
                } else {
                    RealmObjectHelper.setValue(ref, "groupProfilePicUrl", value)
                }
            }

        var isGroup: Boolean = false
            get() {
                val ref = io_realm_kotlin_objectReference ?: return field
                return RealmObjectHelper.getBoolean(ref, "isGroup")!!
            }
            set(value) {
                val ref = io_realm_kotlin_objectReference
                if (ref == null) {
                    field = value
                } else {
                    RealmObjectHelper.setValue(ref, "isGroup", value)
                }
            }

        var autoAddNewJoiner: Boolean = false
            get() {
                val ref = io_realm_kotlin_objectReference ?: return field
                return RealmObjectHelper.getBoolean(ref, "autoAddNewJoiner")!!
            }
            set(value) {
                val ref = io_realm_kotlin_objectReference
                if (ref == null) {
                    field = value
                } else {
                    RealmObjectHelper.setValue(ref, "autoAddNewJoiner", value)
                }
            }

        var autoRemoveDeactivated: Boolean = false
            get() {
                val ref = io_realm_kotlin_objectReference ?: return field
                return RealmObjectHelper.getBoolean(ref, "autoRemoveDeactivated")!!
            }
            set(value) {
                val ref = io_realm_kotlin_objectReference
                if (ref == null) {
                    field = value
                } else {
                    RealmObjectHelper.setValue(ref, "autoRemoveDeactivated", value)
                }
            }

        // Same mechanics as the outer constructor: this() leaves the reference null, so all twelve
        // assignments fill backing fields. Unspecified arguments fall back to empty strings, empty
        // lists, false and 0.
        constructor(
        id: String = "",
        isMultiParticipants: Boolean = false,
        members: RealmList<MemberEntity> = realmListOf(),
        lastMessage: String = "",
        unreadMessages: Int = 0,
        lastModifiedTime: String = "",
        groupName: String = "",
        groupAdmins: RealmList<String> = realmListOf(),
        groupProfilePicUrl: String = "",
        isGroup: Boolean = false,
        autoAddNewJoiner: Boolean = false,
        autoRemoveDeactivated: Boolean = false,
        ) : this() {
            this.id = id
            this.isMultiParticipants = isMultiParticipants
            this.members = members
            this.lastMessage = lastMessage
            this.unreadMessages = unreadMessages
            this.lastModifiedTime = lastModifiedTime
            this.groupName = groupName
            this.groupAdmins = groupAdmins
            this.groupProfilePicUrl = groupProfilePicUrl
            this.isGroup = isGroup
            this.autoAddNewJoiner = autoAddNewJoiner
            this.autoRemoveDeactivated = autoRemoveDeactivated
        }

        // Maps one stored room to ChatRoom.Detail by calling toMember on each member in order.
        // groupAdmins.toList() produces a new standard list, so the result holds no RealmList
        // taken from this object.
        fun toDetail(): ChatRoom.Detail = ChatRoom.Detail(
            id = id,
            isMultiParticipants = isMultiParticipants,
            members = members.map { it.toMember() },
            lastMessage = lastMessage,
            unreadMessages = unreadMessages,
            lastModifiedTime = lastModifiedTime,
            groupName = groupName,
            groupAdmins = groupAdmins.toList(),
            groupProfilePicUrl = groupProfilePicUrl,
            isGroup = isGroup,
            autoAddNewJoiner = autoAddNewJoiner,
            autoRemoveDeactivated = autoRemoveDeactivated,
        )

        /**
         * A member of a stored room. Members have no primary key: the same associate is kept once a room.
         */
        class MemberEntity() : RealmObject, RealmObjectInternal {
            // Null until Realm manages this member; the accessors below switch on it like the ones
            // above.
            override var io_realm_kotlin_objectReference: RealmObjectReference<out BaseRealmObject>? = null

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

            // Kept as a raw string, not as a ChatNameFormat. chatContactName compares it
            // case-insensitively against the enum's value strings.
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

            // Used as the display name only when chatNameFormat matches the DEFINED_USER value
            // (see chatContactName).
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

            // Used as the display name only when chatNameFormat matches the SHORTENED_NAME value.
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

            // Stored on the member itself. toMember copies it as is, and the parent DetailEntity's
            // id is not consulted.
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

            // Same construction path as the other entities: this() runs first, and the nine
            // assignments fill backing fields of an unmanaged member.
            constructor(
            associateId: String = "",
            associateName: String = "",
            profilePicUrl: String = "",
            chatNameFormat: String = "",
            chatName: String = "",
            shortenedName: String = "",
            jobOrderName: String = "",
            allowFendaZa: Boolean = false,
            chatRoomId: String = "",
            ) : this() {
                this.associateId = associateId
                this.associateName = associateName
                this.profilePicUrl = profilePicUrl
                this.chatNameFormat = chatNameFormat
                this.chatName = chatName
                this.shortenedName = shortenedName
                this.jobOrderName = jobOrderName
                this.allowFendaZa = allowFendaZa
                this.chatRoomId = chatRoomId
            }

            /**
             * The name shown for the member, by its chat name format (as ChatRoom.Detail.Member's).
             */
            val chatContactName: String
                get() = when {
                    // Both sides are lowercased with Locale.ROOT, so only letter case is ignored,
                    // independent of the device's language settings. A format that differs from
                    // the DEFINED_USER value only in capitalisation still selects chatName.
                    chatNameFormat.lowercase(Locale.ROOT) == ChatNameFormat.DEFINED_USER.value.lowercase(Locale.ROOT) -> chatName
                    // Checked only when the first branch fails. A format matching neither enum
                    // value falls through to associateName. chatContactName is a computed getter,
                    // absent from the fields map and schema, so it is never stored.
                    chatNameFormat.lowercase(Locale.ROOT) == ChatNameFormat.SHORTENED_NAME.value.lowercase(Locale.ROOT) -> shortenedName
                    else -> associateName
                }

            // Copies the nine stored fields into the domain Member. The derived chatContactName is
            // not passed along.
            fun toMember(): ChatRoom.Detail.Member = ChatRoom.Detail.Member(
                associateId = associateId,
                associateName = associateName,
                profilePicUrl = profilePicUrl,
                chatNameFormat = chatNameFormat,
                chatName = chatName,
                shortenedName = shortenedName,
                jobOrderName = jobOrderName,
                allowFendaZa = allowFendaZa,
                chatRoomId = chatRoomId,
            )

            // Describes MemberEntity to Realm: its Kotlin class, its stored name, its property
            // map, the absence of a primary key, its schema, and a factory for empty instances.
            companion object : RealmObjectCompanion {
                override val io_realm_kotlin_class: KClass<out TypedRealmObject> = ChatRoomEntity.DetailEntity.MemberEntity::class
                // This stored name is the link target used by DetailEntity's members property in
                // its schema. Changing it here alone breaks that link.
                override val io_realm_kotlin_className: String = "ChatRoomMemberEntity"
                // Keys are the stored property names used by the schema. The values are cast to an
                // erased KProperty1 type, so the compiler cannot check that each reference belongs
                // to this class.
                @Suppress("UNCHECKED_CAST")
                override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> = mapOf(
                    "associateId" to (memberAssociateIdField as KProperty1<BaseRealmObject, Any?>),
                    "associateName" to (ChatRoomEntity.DetailEntity.MemberEntity::associateName as KProperty1<BaseRealmObject, Any?>),
                    "profilePicUrl" to (ChatRoomEntity.DetailEntity.MemberEntity::profilePicUrl as KProperty1<BaseRealmObject, Any?>),
                    "chatNameFormat" to (ChatRoomEntity.DetailEntity.MemberEntity::chatNameFormat as KProperty1<BaseRealmObject, Any?>),
                    "chatName" to (memberChatNameField as KProperty1<BaseRealmObject, Any?>),
                    "shortenedName" to (memberShortenedNameField as KProperty1<BaseRealmObject, Any?>),
                    "jobOrderName" to (memberJobOrderNameField as KProperty1<BaseRealmObject, Any?>),
                    "allowFendaZa" to (memberAllowFendaZaField as KProperty1<BaseRealmObject, Any?>),
                    "chatRoomId" to (memberChatRoomIdField as KProperty1<BaseRealmObject, Any?>),
                )
                // No primary key, which matches the empty key name in ClassInfo.create below.
                // Members are stored as list entries of their room rather than looked up by
                // associateId.
                override val io_realm_kotlin_primaryKey: KMutableProperty1<*, *>? = null
                override val io_realm_kotlin_classKind: RealmClassKind = RealmClassKind.STANDARD

                // The 9L passed to ClassInfo.create equals the nine PropertyInfo entries listed.
                // All of them are single, non-nullable STRING or BOOL columns, and none is a
                // primary key.
                override fun io_realm_kotlin_schema(): RealmClassImpl = RealmClassImpl(
                    ClassInfo.create("ChatRoomMemberEntity", "", 9L, false, false),
                    listOf(
                        PropertyInfo.create("associateId", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                        PropertyInfo.create("associateName", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                        PropertyInfo.create("profilePicUrl", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                        PropertyInfo.create("chatNameFormat", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                        PropertyInfo.create("chatName", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                        PropertyInfo.create("shortenedName", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                        PropertyInfo.create("jobOrderName", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                        PropertyInfo.create("allowFendaZa", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                        PropertyInfo.create("chatRoomId", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                    )
                )

                // Realm calls this to get an empty unmanaged MemberEntity before attaching stored
                // data to it.
                override fun io_realm_kotlin_newInstance(): Any = ChatRoomEntity.DetailEntity.MemberEntity()
            }
        }

        // Registers DetailEntity with Realm in the same way as the member companion, under the
        // stored name "ChatRoomDetailEntity".
        companion object : RealmObjectCompanion {
            override val io_realm_kotlin_class: KClass<out TypedRealmObject> = ChatRoomEntity.DetailEntity::class
            /**
             * This name must equal the link target of ChatRoomEntity's rooms property in the outer
             * schema.
             */
            override val io_realm_kotlin_className: String = "ChatRoomDetailEntity"
            @Suppress("UNCHECKED_CAST")
            override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> = mapOf(
                "id" to (ChatRoomEntity.DetailEntity::id as KProperty1<BaseRealmObject, Any?>),
                "isMultiParticipants" to (ChatRoomEntity.DetailEntity::isMultiParticipants as KProperty1<BaseRealmObject, Any?>),
                "members" to (ChatRoomEntity.DetailEntity::members as KProperty1<BaseRealmObject, Any?>),
                "lastMessage" to (ChatRoomEntity.DetailEntity::lastMessage as KProperty1<BaseRealmObject, Any?>),
                "unreadMessages" to (ChatRoomEntity.DetailEntity::unreadMessages as KProperty1<BaseRealmObject, Any?>),
                "lastModifiedTime" to (ChatRoomEntity.DetailEntity::lastModifiedTime as KProperty1<BaseRealmObject, Any?>),
                "groupName" to (ChatRoomEntity.DetailEntity::groupName as KProperty1<BaseRealmObject, Any?>),
                "groupAdmins" to (ChatRoomEntity.DetailEntity::groupAdmins as KProperty1<BaseRealmObject, Any?>),
                "groupProfilePicUrl" to (ChatRoomEntity.DetailEntity::groupProfilePicUrl as KProperty1<BaseRealmObject, Any?>),
                "isGroup" to (ChatRoomEntity.DetailEntity::isGroup as KProperty1<BaseRealmObject, Any?>),
                "autoAddNewJoiner" to (ChatRoomEntity.DetailEntity::autoAddNewJoiner as KProperty1<BaseRealmObject, Any?>),
                "autoRemoveDeactivated" to (ChatRoomEntity.DetailEntity::autoRemoveDeactivated as KProperty1<BaseRealmObject, Any?>),
            )
            /**
             * id is the primary key. This agrees with the "id" key name in ClassInfo.create and
             * with the true primary-key flag on id's PropertyInfo; the three must stay in step.
             */
            override val io_realm_kotlin_primaryKey: KMutableProperty1<*, *>? = ChatRoomEntity.DetailEntity::id
            override val io_realm_kotlin_classKind: RealmClassKind = RealmClassKind.STANDARD

            /**
             * 12L equals the twelve entries listed. members is an OBJECT list linking
             * "ChatRoomMemberEntity", and groupAdmins is a STRING list; every other entry is a
             * single value.
             */
            override fun io_realm_kotlin_schema(): RealmClassImpl = RealmClassImpl(
                ClassInfo.create("ChatRoomDetailEntity", "id", 12L, false, false),
                listOf(
                    PropertyInfo.create("id", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, true, false, false),
                    PropertyInfo.create("isMultiParticipants", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                    PropertyInfo.create("members", "", PropertyType.RLM_PROPERTY_TYPE_OBJECT, CollectionType.RLM_COLLECTION_TYPE_LIST, "ChatRoomMemberEntity", "", false, false, false, false),
                    PropertyInfo.create("lastMessage", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                    PropertyInfo.create("unreadMessages", "", PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                    PropertyInfo.create("lastModifiedTime", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                    PropertyInfo.create("groupName", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                    PropertyInfo.create("groupAdmins", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_LIST, "", "", false, false, false, false),
                    PropertyInfo.create("groupProfilePicUrl", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                    PropertyInfo.create("isGroup", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                    PropertyInfo.create("autoAddNewJoiner", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                    PropertyInfo.create("autoRemoveDeactivated", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                )
            )

            /**
             * Factory Realm uses for empty, unmanaged DetailEntity instances.
             */
            override fun io_realm_kotlin_newInstance(): Any = ChatRoomEntity.DetailEntity()
        }
    }

    /**
     * Besides registering ChatRoomEntity with Realm, this companion holds the const id. That
     * constant is separate from the instance property id, which is what Realm actually keys on.
     */
    companion object : RealmObjectCompanion {
        /** The id of the one stored room list. */
        const val id: String = "chatRooms"

        override val io_realm_kotlin_class: KClass<out TypedRealmObject> = ChatRoomEntity::class
        /**
         * Stored name for the outer class; unlike the nested classes, it equals the Kotlin class
         * name.
         */
        override val io_realm_kotlin_className: String = "ChatRoomEntity"
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> = mapOf(
            "id" to (ChatRoomEntity::id as KProperty1<BaseRealmObject, Any?>),
            "rooms" to (ChatRoomEntity::rooms as KProperty1<BaseRealmObject, Any?>),
            "lastUpdateDate" to (ChatRoomEntity::lastUpdateDate as KProperty1<BaseRealmObject, Any?>),
            "hasFetchedRemoteData" to (ChatRoomEntity::hasFetchedRemoteData as KProperty1<BaseRealmObject, Any?>),
        )
        /**
         * ChatRoomEntity::id refers to the instance property, not the companion constant, so the
         * key is whatever value each stored object's id holds.
         */
        override val io_realm_kotlin_primaryKey: KMutableProperty1<*, *>? = ChatRoomEntity::id
        override val io_realm_kotlin_classKind: RealmClassKind = RealmClassKind.STANDARD

        /**
         * 4L equals the four entries listed. rooms is an OBJECT list whose link target
         * "ChatRoomDetailEntity" must match the nested class's stored name.
         */
        override fun io_realm_kotlin_schema(): RealmClassImpl = RealmClassImpl(
            ClassInfo.create("ChatRoomEntity", "id", 4L, false, false),
            listOf(
                PropertyInfo.create("id", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, true, false, false),
                PropertyInfo.create("rooms", "", PropertyType.RLM_PROPERTY_TYPE_OBJECT, CollectionType.RLM_COLLECTION_TYPE_LIST, "ChatRoomDetailEntity", "", false, false, false, false),
                PropertyInfo.create("lastUpdateDate", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
                PropertyInfo.create("hasFetchedRemoteData", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false, false),
            )
        )

        /**
         * Factory Realm uses for an empty, unmanaged ChatRoomEntity; its hasFetchedRemoteData
         * starts true by default.
         */
        override fun io_realm_kotlin_newInstance(): Any = ChatRoomEntity()
    }
}
