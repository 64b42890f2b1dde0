/*
 * Generic response envelope holding one data item of type M, a payload of type N and optional
 * status and paging fields.
 */
package com.torronix.models

data class BaseResponse<M, N>(
        val data: M? = null,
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
