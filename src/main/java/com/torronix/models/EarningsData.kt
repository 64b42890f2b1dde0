/*
 * Holds one earnings row and gives its layout ready-made values: nullable amounts become
 * two-decimal strings through the shared df, and missing texts or user details become empty
 * strings.
 */
package com.torronix.models

import com.torronix.models.bookingmodel.MetaDataApna
import com.torronix.models.bookingmodel.df
import com.torronix.recycleradapter.AbstractModel

/**
 * One earnings row: a booking's total and its driver and company shares.
 */
data class EarningsData(
    val orderTitle: String? = null,
    val paymentStatusName: String? = null,
    val totalAmount: Double? = null,
    val driverCommission: Double? = null,
    val companyCommission: Double? = null,
    val isReviewed: Boolean = false,
    val driverReview: String? = null,
    val metaData: MetaDataApna? = null
) : AbstractModel() {
    /**
     * The show functions tell whether a share was sent at all; the amount functions still give
     * "0.00" when it was not.
     */
    fun showDriverCommission() = driverCommission != null
    fun driverAmount() = df.format(driverCommission ?: 0.0)
    fun showCompanyCommission() = companyCommission != null
    fun companyAmountIs() = df.format(companyCommission ?: 0.0)
    fun driverReviewsAre() = driverReview ?: ""
    fun fetchUserImage() = metaData?.userImage ?: ""
    fun fetchUserName() = metaData?.userName ?: ""
}
