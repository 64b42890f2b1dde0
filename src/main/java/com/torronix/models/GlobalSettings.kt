/*
 * Maps the server's app-wide settings. Every field defaults to null except driverWalletLimit,
 * which defaults to 0.0, so readers must allow for any key the server left out. Status wording is
 * kept per language: module settings carry dynamic statuses whose StatusText entries are keyed by
 * lang, and StatusItem entries carry StatusTitle entries keyed by language.
 */
package com.torronix.models

import com.torronix.views.home.CreateLoadRegisterRequest

/**
 * App-wide settings sent by the server and kept in the preferences as JSON.
 */
data class GlobalSettings(
    val cmsUrl: String? = null,
    val cms: List<CMS>? = null,
    val dispatcherURL: String? = null,
    val currency: String? = null,
    val distanceUnit: String? = null,
    val multiBookingAccept: Boolean? = null,
    var supportedCountryCode: ArrayList<String>? = null,
    val googleApiKeyAndroid: String? = null,
    val googleApiKey: String? = null,
    val appId: String? = null,
    val appCode: String? = null,
    val primaryColor: String? = null,
    val moduleSetting: List<ModuleSetting>? = null,
    val status: List<StatusItem>? = null,
    val isCallMasking: Boolean? = null,
    val isRoutePlanEnabled: Boolean? = null,
    val modules: Modules? = null,
    val navigateOn: List<String>? = null,
    val locationCheckDistance: Double? = null,
    val deliveryTypeProof: List<DeliveryTypeProof>? = null,
    val isEditVehicle: Boolean? = null,
    val supportedPlatforms: List<String>? = null,
    val paymentGatewayKey: Int? = null,
    val paymentModes: PaymentModes? = null,
    val supportedLanguages: List<Language>? = null,
    val isReferralEnable: Boolean? = null,
    val isVehicles: Boolean? = null,
    val driverWalletLimit: Double = 0.0
) {
    /**
     * Ties a module key to its own status numbers, each with a label and popup text for every
     * language it lists.
     */
    data class ModuleSetting(val moduleKey: String? = null, val dynamicStatus: List<DynamicStatus>? = null)

    data class DynamicStatus(val status: Int? = null, val statusText: List<StatusText>? = null)

    data class StatusText(val lang: String? = null, val label: String? = null, val popUpText: String? = null)

    /**
     * A status number, _id, with one title per language.
     */
    data class StatusItem(val _id: Int? = null, val title: List<StatusTitle>? = null)

    data class StatusTitle(val language: String? = null, val title: String? = null)

    /**
     * Holds the booking module value as plain text, or null when it is not sent.
     */
    data class Modules(val booking: String? = null)

    /** 1 turns a payment mode on, 0 off. */
    data class PaymentModes(
        val CARD: Int? = null,
        val PAYMENT_URL: Int? = null,
        val HTML_TYPE: Int? = null,
        val E_MONEY: Int? = null,
        val GOOGLE_PAY: Int? = null,
        val APPLE_PAY: Int? = null
    )

    /**
     * [option] is PICTURE, OTP, BARCODE or SIGNATURE; [requiredOn] 1 every stop, 2 first and last,
     * 3 last only, 4 first only.
     */
    data class DeliveryTypeProof(
        val option: String? = null,
        val requiredOn: Int? = null,
        val isMandate: Boolean? = null,
        val attachedProof: ArrayList<CreateLoadRegisterRequest.Proof.Picture>? = ArrayList()
    )
}
