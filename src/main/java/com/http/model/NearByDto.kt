/*
 * Serializable pair of strings that defaults both fields to empty, so it can be built without
 * arguments.
 */
package com.http.model

import java.io.Serializable

data class NearByDto(
    var title: String = "",
    var content: String = ""
) : Serializable
