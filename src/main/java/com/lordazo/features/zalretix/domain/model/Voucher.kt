/*
 * Holds a voucher as shown to a candidate, with every field non-null and the expiry kept as a
 * plain string that nothing here parses, plus two companion builders returning fixed voucher
 * lists. Each builder call evaluates its body again, so every call yields a freshly built list.
 */
package com.lordazo.features.zalretix.domain.model

/**
 * isOwned and isRedeemed are separate flags; the lists below include an owned voucher that is
 * redeemed and one that is not, but no unowned redeemed voucher.
 */
data class Voucher(
  val id: String,
  val title: String,
  val description: String,
  val bannerPicUrl: String,
  val expiryDate: String,
  val code: String,
  val isOwned: Boolean,
  val isRedeemed: Boolean
)
{
  companion object {
    /**
     * Returns four unowned, unredeemed vouchers with ids 1 to 4 that differ only in id; code is
     * the same for all four, so only id tells the entries apart.
     */
    fun populateAvailable() = listOf(
      Voucher(
        id = "1",
        title = "Get a free Mentai Fries with every purchases, Min purchase Rp50.000",
        description = "Get a free Mentai Fries with every purchases, Min purchase Rp50.000",
        bannerPicUrl = "66fb597b85b69c0025c43bfc",
        expiryDate = "2025-01-22T01:00:00.000+08:00",
        code = "FreeMentai",
        isOwned = false,
        isRedeemed = false
      ), Voucher(
        id = "2",
        title = "Get a free Mentai Fries with every purchases, Min purchase Rp50.000",
        description = "Get a free Mentai Fries with every purchases, Min purchase Rp50.000",
        bannerPicUrl = "66fb597b85b69c0025c43bfc",
        expiryDate = "2025-01-22T01:00:00.000+08:00",
        code = "FreeMentai",
        isOwned = false,
        isRedeemed = false
      ), Voucher(
        id = "3",
        title = "Get a free Mentai Fries with every purchases, Min purchase Rp50.000",
        description = "Get a free Mentai Fries with every purchases, Min purchase Rp50.000",
        bannerPicUrl = "66fb597b85b69c0025c43bfc",
        expiryDate = "2025-01-22T01:00:00.000+08:00",
        code = "FreeMentai",
        isOwned = false,
        isRedeemed = false
      ), Voucher(
        id = "4",
        title = "Get a free Mentai Fries with every purchases, Min purchase Rp50.000",
        description = "Get a free Mentai Fries with every purchases, Min purchase Rp50.000",
        bannerPicUrl = "66fb597b85b69c0025c43bfc",
        expiryDate = "2025-01-22T01:00:00.000+08:00",
        code = "FreeMentai",
        isOwned = false,
        isRedeemed = false
      )
    )

    /**
     * Returns two owned vouchers, id 2 unredeemed then id 1 redeemed; ids 1 and 2 also appear in
     * populateAvailable with isOwned false, so merging both lists by id meets conflicting flags.
     */
    fun populateOwn() = listOf(
      Voucher(
        id = "2",
        title = "Get a free Mentai Fries with every purchases, Min purchase Rp50.000",
        description = "Get a free Mentai Fries with every purchases, Min purchase Rp50.000",
        bannerPicUrl = "66fb597b85b69c0025c43bfc",
        expiryDate = "2025-01-22T01:00:00.000+08:00",
        code = "FreeMentai",
        isOwned = true,
        isRedeemed = false
      ), Voucher(
        id = "1",
        title = "Get a free Mentai Fries with every purchases, Min purchase Rp50.000",
        description = "Get a free Mentai Fries with every purchases, Min purchase Rp50.000",
        bannerPicUrl = "66fb597b85b69c0025c43bfc",
        expiryDate = "2025-01-22T01:00:00.000+08:00",
        code = "FreeMentai",
        isOwned = true,
        isRedeemed = true
      )
    )
  }
}
