/*
 * Aggregate of four lists; banner allows in-place edits and ptcate can be reassigned wholesale.
 */
package com.http.model

data class GetHomeList(
    val banner: MutableList<Banner>,
    val func_bar_one: List<FuncBarOne>,
    val func_bar_two: List<FuncBarTwo>,

    var ptcate: List<GetHomeCate>,
)
