package com.lordazo.features.chat.domain.model

import com.lordazo.features.core.domain.model.AttachmentRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes ChatRoomRequest under the eight JSON names below. Unknown names are skipped,
 * and absent ones fall back to the class defaults.
 */
class ChatRoomRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatRoomRequest>() {
    /**
     * Order matters here. selectName returns the index into this list, so each position must match
     * its branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chatRoomId",
        "associateIds", "groupName", "groupProfilePic", "members", "groupAdmins",
        "autoAddNewJoiner", "autoRemoveDeactivated")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "chatRoomId")

    private val nullableAttachmentRequestAdapter:
            JsonAdapter<AttachmentRequest?> = moshi.adapter(AttachmentRequest::class.java,
        emptySet(), "groupProfilePic")

    private val nullableListOfMemberRequestAdapter:
            JsonAdapter<List<ChatRoomRequest.MemberRequest>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ChatRoomRequest.MemberRequest::class.java), emptySet(), "members")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "groupAdmins")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "autoAddNewJoiner")

    @Volatile
    private var constructorRef: Constructor<ChatRoomRequest>? = null

    /**
     * Capacity 37 is the exact length: 21 for the prefix, 15 for the class name and 1 for the
     * bracket.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ChatRoomRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ChatRoomRequest {
        var chatRoomId: String? = null
        var associateIds: String? = null
        var groupName: String? = null
        var groupProfilePic: AttachmentRequest? = null
        var members: List<ChatRoomRequest.MemberRequest>? = null
        var groupAdmins: List<String>? = null
        var autoAddNewJoiner: Boolean? = null
        var autoRemoveDeactivated: Boolean? = null
        // Starts with every bit set, and each name found clears its bit: bit 0 for chatRoomId up
        // to bit 7 for autoRemoveDeactivated. An explicit JSON null still clears the bit, so null
        // replaces the default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chatRoomId = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }

                1 -> {
                    associateIds = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }

                2 -> {
                    groupName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }

                3 -> {
                    groupProfilePic = nullableAttachmentRequestAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }

                4 -> {
                    members = nullableListOfMemberRequestAdapter.fromJson(reader)
                    mask = mask and (16.inv())
                }

                5 -> {
                    groupAdmins = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and (32.inv())
                }

                6 -> {
                    autoAddNewJoiner = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (64.inv())
                }

                7 -> {
                    autoRemoveDeactivated = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (128.inv())
                }

                -1 -> {
                    // Names not in options give -1. Both the name and its value are consumed so
                    // the reader stays in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -256 means the low eight bits are all clear, so every property was present. If only
        // chatRoomId and groupName came, mask is -1 and ~1 and ~4 = -6, and the constructor below
        // is used.
        if (mask == -256) {
            return ChatRoomRequest(
                chatRoomId = chatRoomId,
                associateIds = associateIds,
                groupName = groupName,
                groupProfilePic = groupProfilePic,
                members = members,
                groupAdmins = groupAdmins,
                autoAddNewJoiner = autoAddNewJoiner,
                autoRemoveDeactivated = autoRemoveDeactivated
            )
        } else {
            // Some properties were absent: the synthetic constructor fills them with defaults per mask bit.
            @Suppress("UNCHECKED_CAST")
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameters must follow the property order and types of ChatRoomRequest, then
                // the Int mask and the marker. Nullable Booleans are looked up as the boxed type.
                constructorRef = ChatRoomRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    AttachmentRequest::class.java,
                    List::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Cached so the reflective lookup is not repeated on every call. A race only
                // repeats the same lookup.
                this.constructorRef = constructorRef
            }
            return constructorRef.newInstance(
                chatRoomId,
                associateIds,
                groupName,
                groupProfilePic,
                members,
                groupAdmins,
                autoAddNewJoiner,
                autoRemoveDeactivated,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws, so wrap the adapter with nullSafe() to accept one. Every name is
     * written even when its value is null, and the writer's serializeNulls setting decides whether
     * such pairs appear.
     */
    override fun toJson(writer: JsonWriter, value_: ChatRoomRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("chatRoomId")
        nullableStringAdapter.toJson(writer, value_.chatRoomId)
        writer.name("associateIds")
        nullableStringAdapter.toJson(writer, value_.associateIds)
        writer.name("groupName")
        nullableStringAdapter.toJson(writer, value_.groupName)
        writer.name("groupProfilePic")
        nullableAttachmentRequestAdapter.toJson(writer, value_.groupProfilePic)
        writer.name("members")
        nullableListOfMemberRequestAdapter.toJson(writer, value_.members)
        writer.name("groupAdmins")
        nullableListOfStringAdapter.toJson(writer, value_.groupAdmins)
        writer.name("autoAddNewJoiner")
        nullableBooleanAdapter.toJson(writer, value_.autoAddNewJoiner)
        writer.name("autoRemoveDeactivated")
        nullableBooleanAdapter.toJson(writer, value_.autoRemoveDeactivated)
        writer.endObject()
    }
}
