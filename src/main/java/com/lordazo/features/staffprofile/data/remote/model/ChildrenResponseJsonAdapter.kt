package com.lordazo.features.staffprofile.data.remote.model

import androidx.lifecycle.f_2
import ne.C_2
import ne.k_2
import ne.n_2
import ne.p_2
import ne.v_2
import zg.A_2

public class ChildrenResponseJsonAdapter(moshi: C_2) : k_2<ChildrenResponse>() {
   /**
    * The index order here must match fromJson: name is 0 and dateOfBirth is 1.
    */
   private val options: n_2 = n_2.a("name", "dateOfBirth")

   private val nullableStringAdapter: k_2<String?> = moshi.b(String::class.java, A_2.a, "name")

   /**
    * 38 is the length of the paired literal.
    */
   public override fun toString(): String = f_2.o(38, "GeneratedJsonAdapter(ChildrenResponse)")

   /**
    * A missing key leaves its field null, and a repeated key keeps its last value.
    */
   public override fun fromJson(reader: p_2): ChildrenResponse {
      var name: String? = null
      var dateOfBirth: String? = null
      reader.b()
      while(reader.i()) {
         when(reader.T(this.options)) {
            -1 -> {
               reader.Y()
               reader.Z()
            }
            0 -> {
               name = this.nullableStringAdapter.fromJson(reader)
            }
            1 -> {
               dateOfBirth = this.nullableStringAdapter.fromJson(reader)
            }
         }
      }
      reader.e()
      return ChildrenResponse(name, dateOfBirth)
   }

   /**
    * Both keys are always written, even when their values are null.
    */
   public override fun toJson(writer: v_2, value_: ChildrenResponse?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.b()
      writer.j("name")
      this.nullableStringAdapter.toJson(writer, value_.name)
      writer.j("dateOfBirth")
      this.nullableStringAdapter.toJson(writer, value_.dateOfBirth)
      writer.f()
   }
}
