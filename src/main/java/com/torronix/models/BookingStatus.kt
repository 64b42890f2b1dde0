/*
 * Names the integer booking status codes and turns a code into display text from AppController's
 * global settings. Both lookups return an empty string when any step finds nothing.
 */
package com.torronix.models

import android.content.Context

import com.torronix.utils.AppController

const val DEFAULT = 0
const val PENDING = 1
const val ACCEPTED = 2
const val PICKUP_START = 3
const val ARRIVED_AT_PICKUP = 4
const val PICKED_ALL = 5
const val PICKED = 6
const val DELIVERY_START = 7
const val COMPLETED = 8
const val SCHEDULED = 9
const val CANCELLED = 10
const val ARRIVED_AT_DROP_OFF = 11


/**
 * With a non-empty module key, the label comes from that module's dynamic status in English,
 * regardless of the selected language.
 */
fun getStatusName(context: Context, status: Int? = null, moduleKey: String? = null) = if (!moduleKey.isNullOrEmpty()) {
    AppController.globalSettings?.moduleSetting?.firstOrNull { it.moduleKey == moduleKey }?.dynamicStatus
        ?.firstOrNull { it.status == status }?.statusText?.firstOrNull { it.lang=="en" }?.label ?: ""
}else{
    AppController.globalSettings?.status?.firstOrNull { it._id == status }?.title?.firstOrNull { it.language == AppController.selectedLanguage }?.title ?: ""
}

/**
 * The module branch returns popUpText instead of the label. Without a module key, it returns the
 * same status title as getStatusName.
 */
fun getPopUpText(context: Context, status: Int? = null, moduleKey: String? = null)= if (!moduleKey.isNullOrEmpty()){
    AppController.globalSettings?.moduleSetting?.firstOrNull { it.moduleKey == moduleKey }?.dynamicStatus
            ?.firstOrNull { it.status == status }?.statusText?.firstOrNull { it.lang=="en" }?.popUpText ?: ""
}else{
    AppController.globalSettings?.status?.firstOrNull { it._id == status }?.title?.firstOrNull { it.language == AppController.selectedLanguage }?.title ?: ""
}
