package com.http.model

/**
 * status "0": the account is disabled.
 */
data class UserStatus(var status: String = "")
