/*
 * Category record where only isChoose can change after construction; the other fields stay fixed.
 */
package com.http.model

data class GetHomeCate (
    val id: String,
    val name: String,


    var isChoose: Boolean ,

    val icon: String,
)
