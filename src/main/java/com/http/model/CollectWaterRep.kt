/*
 * Data class pairing an id with a string; equality compares both fields.
 */
package com.http.model

data class CollectWaterRep(
    var id: String,
    var string: String
)
