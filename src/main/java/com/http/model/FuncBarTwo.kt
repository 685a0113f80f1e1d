/*
 * Immutable record of ten string fields, compared field by field through data-class equality.
 */
package com.http.model

data class FuncBarTwo (
    val args: String,
    val category: String,
    val data: String,
    val hot: String,
    val img: String,
    val redirect: String,
    val title: String,
    val type: String,
    val version: String,
    val vip: String
)
