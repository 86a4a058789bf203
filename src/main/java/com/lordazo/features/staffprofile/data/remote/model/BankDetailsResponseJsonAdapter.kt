package com.lordazo.features.staffprofile.data.remote.model

import androidx.lifecycle.f_2
import ne.C_2
import ne.k_2
import ne.n_2
import ne.p_2
import ne.v_2
import zg.A_2

public class BankDetailsResponseJsonAdapter(moshi: C_2) : k_2<BankDetailsResponse>() {
   /**
    * The key order here fixes the indices matched in fromJson: accountName is 0 and
    * fullBankEntityBic is 5. Reordering these keys means renumbering the branches.
    */
   private val options: n_2 = n_2.a("accountName", "country", "fullBankEntity", "branchCode", "accountNumber", "fullBankEntityBic")

   private val nullableStringAdapter: k_2<String?> = moshi.b(String::class.java, A_2.a, "accountName")

   /**
    * 41 is the length of the literal passed alongside it.
    */
   public override fun toString(): String = f_2.o(41, "GeneratedJsonAdapter(BankDetailsResponse)")

   /**
    * A key absent from the reply leaves its field null. A repeated key keeps the last value read.
    */
   public override fun fromJson(reader: p_2): BankDetailsResponse {
      var accountName: String? = null
      var country: String? = null
      var fullBankEntity: String? = null
      var branchCode: String? = null
      var accountNumber: String? = null
      var fullBankEntityBic: String? = null
      reader.b()
      while(reader.i()) {
         when(reader.T(this.options)) {
            -1 -> {
               reader.Y()
               reader.Z()
            }
            0 -> {
               accountName = this.nullableStringAdapter.fromJson(reader)
            }
            1 -> {
               country = this.nullableStringAdapter.fromJson(reader)
            }
            2 -> {
               fullBankEntity = this.nullableStringAdapter.fromJson(reader)
            }
            3 -> {
               branchCode = this.nullableStringAdapter.fromJson(reader)
            }
            4 -> {
               accountNumber = this.nullableStringAdapter.fromJson(reader)
            }
            5 -> {
               fullBankEntityBic = this.nullableStringAdapter.fromJson(reader)
            }
         }
      }
      reader.e()
      return BankDetailsResponse(accountName, country, fullBankEntity, branchCode, accountNumber, fullBankEntityBic)
   }

   /**
    * All six keys are written in a fixed order, including those whose value is null.
    */
   public override fun toJson(writer: v_2, value_: BankDetailsResponse?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.b()
      writer.j("accountName")
      this.nullableStringAdapter.toJson(writer, value_.accountName)
      writer.j("country")
      this.nullableStringAdapter.toJson(writer, value_.country)
      writer.j("fullBankEntity")
      this.nullableStringAdapter.toJson(writer, value_.fullBankEntity)
      writer.j("branchCode")
      this.nullableStringAdapter.toJson(writer, value_.branchCode)
      writer.j("accountNumber")
      this.nullableStringAdapter.toJson(writer, value_.accountNumber)
      writer.j("fullBankEntityBic")
      this.nullableStringAdapter.toJson(writer, value_.fullBankEntityBic)
      writer.f()
   }
}
