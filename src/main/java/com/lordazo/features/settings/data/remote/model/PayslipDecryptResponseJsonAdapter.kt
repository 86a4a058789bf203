/*
 * Reads and writes PayslipDecryptResponse as a JSON object with a single result field through
 * Moshi. fromJson records in a bit mask whether the result key appeared, so an absent key falls
 * back to the Kotlin default while an explicit JSON null is passed on as is. toJson writes the
 * result key every time, even when its value is null.
 */
package com.lordazo.features.settings.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PayslipDecryptResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PayslipDecryptResponse>() {
    /**
     * selectName returns index 0 for result and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "result")

    /**
     * Filled on first use without a lock. Volatile makes the reference visible across threads, and
     * a race only means the constructor is looked up twice.
     */
    @Volatile
    private var constructorRef: Constructor<PayslipDecryptResponse>? = null

    public override fun toString(): String = buildString(capacity = 44) {
        append("GeneratedJsonAdapter(PayslipDecryptResponse)")
    }

    public override fun fromJson(reader: JsonReader): PayslipDecryptResponse {
        var result0: String? = null
        // Bit 0 set means result has not been seen yet. Clearing it gives 0xfffffffe, the value
        // checked after the loop.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    result0 = nullableStringAdapter.fromJson(reader)
                    mask0 = 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            PayslipDecryptResponse(
                result = result0
            )
        } else {
            // Fall back to the synthetic defaults constructor when "result" was absent
            val localConstructor = this.constructorRef ?: PayslipDecryptResponse::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The mask still has bit 0 set, so the defaults constructor substitutes result's
            // default. The trailing null fills the marker parameter.
            localConstructor.newInstance(result0, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: PayslipDecryptResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableStringAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
