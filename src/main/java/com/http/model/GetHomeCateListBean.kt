/*
 * Record of fourteen string fields where only collect can change; every other value stays fixed
 * once built.
 */
package com.http.model

data class GetHomeCateListBean (
    val bigimg: String,
    val id: String,
    val name: String,
    val thumbimg: String,
    val vip: String,
    val zip: String,
    val nick: String,
    val heading: String,
    val mask: String,
    val cdt: String,

    var collect: String,

    val cate: String,
    val mid: String
)
