/*
 * Same envelope shape as BaseResponse except that data holds a list of M. Every field defaults to
 * null, and doNotIgnore defaults to false.
 */
package com.torronix.models

data class BaseResponseList<M, N>(
        val data: List<M>? = null,
        val message: String? = null,
        val code: Int? = null,
        val doNotIgnore: Boolean = false,
        val showPricing: Int? = null,
        val pageCount: Int? = null,
        val payload: N? = null,
        val distance: Double? = null,
        val total: Int? = null,
        val totalPages:Int?=null
)
