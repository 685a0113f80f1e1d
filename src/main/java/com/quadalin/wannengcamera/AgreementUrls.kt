/*
 * Supplies the privacy policy and user agreement addresses, and recognizes agreement pages by a
 * case-insensitive substring match.
 */
package com.quadalin.wannengcamera

object AgreementUrls {
    private const val PRIVACY_POLICY_URL = "https://docs.example/privacypolicy_v2"
    private const val USER_AGREEMENT_URL = "https://docs.example/useragreement_v2"

    /** The same object, for callers that reach it as AgreementUrls.instance. */
    val instance: AgreementUrls get() = this

    /**
     * Defaults to the privacy policy; passing false returns the user agreement address instead.
     */
    fun getAgreementUrl(privacy: Boolean = true): String {
        return if (privacy) PRIVACY_POLICY_URL else USER_AGREEMENT_URL
    }

    @JvmStatic
    fun isAgreementUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        // Lowercasing first lets mixed-case addresses, such as ones containing PrivacyPolicy,
        // still match.
        val lower = url.lowercase()
        return lower.contains("useragreement") ||
            lower.contains("privacypolicy") ||
            lower.contains("protect_info")
    }
}
