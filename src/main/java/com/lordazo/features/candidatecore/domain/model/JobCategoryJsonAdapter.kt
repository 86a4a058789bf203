/*
 * Converts JobCategory objects to and from JSON with Moshi. fromJson reads id, category, iconUrl
 * and subCategories as required non-null values and isExpanded as optional, and tracks only
 * isExpanded in a bit mask. A complete object goes straight to the primary constructor. When
 * isExpanded is absent, a reflectively found defaults-aware constructor, cached in constructorRef,
 * receives the mask so the property takes its default. toJson writes all five keys.
 */
package com.lordazo.features.candidatecore.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JobCategoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JobCategory>() {
    /**
     * Positions 0 to 4 map to the branches in fromJson; only position 4 has a matching mask bit,
     * 0x10.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "category", "iconUrl", "subCategories", "isExpanded")

    /**
     * Shared by the three String properties; fromJson turns a null result into an error because
     * none of them is nullable.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Declared as List so the parsed value fits the property type.
     */
    private val listOfJobSubCategoryAdapter: JsonAdapter<List<JobCategory.JobSubCategory>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                JobCategory.JobSubCategory::class.java,
            ),
            emptySet(),
            "subCategories",
        )

    /**
     * Boolean::class.java is the primitive boolean type here, matching the non-null isExpanded
     * property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isExpanded",
        )

    /**
     * Filled by the first parse that lacks isExpanded and reused by later parses.
     */
    @Volatile
    private var constructorRef: Constructor<JobCategory>? = null

    /**
     * 33 is the exact length: 21 for the prefix, 11 for JobCategory and 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("JobCategory").append(')')
        }

    override fun fromJson(reader: JsonReader): JobCategory? {
        var id: String? = null
        var category: String? = null
        var iconUrl: String? = null
        var subCategories: List<JobCategory.JobSubCategory>? = null
        // False only fills the primitive slot; when the key is absent, the mask makes the
        // constructor use the declared default instead.
        var isExpanded: Boolean = false
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A key present with a JSON null fails at once with unexpectedNull, whereas an
                // absent key is caught after the loop by missingProperty.
                0 -> {
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )
                }

                1 -> {
                    category =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "category",
                                "category",
                                reader,
                            )
                }

                2 -> {
                    iconUrl =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "iconUrl",
                            "iconUrl",
                            reader,
                        )
                }

                3 -> {
                    subCategories =
                        listOfJobSubCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "subCategories",
                            "subCategories",
                            reader,
                        )
                }

                4 -> {
                    isExpanded =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "isExpanded",
                                "isExpanded",
                                reader,
                            )
                    // Clears bit 4, the position of isExpanded; the required properties clear no
                    // bits because they have no default to fall back to.
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // -17 means isExpanded was read, so every argument is known. Otherwise the mask is still
        // -1, and the defaults-aware constructor sees bit 4 set and uses the declared default
        // false.
        if (mask == -17) { // 0xFFFFFFEF
            // Required properties are checked in parameter order, so when both id and category are
            // missing the error names id.
            return JobCategory(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                category = category ?: throw Util.missingProperty("category", "category", reader),
                iconUrl =
                    iconUrl ?: throw Util.missingProperty(
                        "iconUrl",
                        "iconUrl",
                        reader
                    ),
                subCategories =
                    subCategories ?: throw Util.missingProperty(
                        "subCategories",
                        "subCategories",
                        reader
                    ),
                isExpanded = isExpanded,
            )
        } else {
            val localConstructor = constructorRef
            // MutableList::class.java and List::class.java are both java.util.List, so this
            // matches the List parameter; boolean is primitive because isExpanded is non-null.
            val constructor =
                localConstructor ?: JobCategory::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        MutableList::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            // A missing required property throws while the arguments are evaluated, before
            // newInstance, so no object is built without it.
            return constructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                category ?: throw Util.missingProperty("category", "category", reader),
                iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
                subCategories ?: throw Util.missingProperty("subCategories", "subCategories", reader),
                isExpanded,
                mask,
                null,
            )
        }
    }

    /**
     * Every property is non-null, so all five names are written with non-null values.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: JobCategory?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("iconUrl")
        stringAdapter.toJson(writer, value_.iconUrl)
        writer.name("subCategories")
        listOfJobSubCategoryAdapter.toJson(writer, value_.subCategories)
        writer.name("isExpanded")
        booleanAdapter.toJson(writer, value_.isExpanded)
        writer.endObject()
    }
}
