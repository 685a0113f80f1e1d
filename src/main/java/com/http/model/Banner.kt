/*
 * Immutable banner record where every field, including type, version and vip, is kept as a String.
 */
package com.http.model

data class Banner(
    val args: String,
    val category: String,
    val data: String,
    val img: String,
    val redirect: String,
    val title: String,
    val type: String,
    val version: String,
    val vip: String
)
