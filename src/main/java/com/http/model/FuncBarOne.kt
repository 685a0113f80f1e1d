/*
 * Immutable record of ten non-null String fields, with value equality and copy from data class.
 */
package com.http.model

data class FuncBarOne(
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
