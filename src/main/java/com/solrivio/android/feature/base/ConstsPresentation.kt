/*
 * String keys that name presentation actions: terms of service, email sign-in, password recovery
 * and social sign-in.
 */
package com.solrivio.android.feature.base

object ConstsPresentation {
    const val TERMS_SERIVICE = "terms_service"
    const val SIGN_EMAIL = "sign_email"
    const val FORGOT_PASSWORD = "forgot_password"
    const val SIGN_FACEBOOK = "sign_fb"
    const val SIGN_GOOGLE = "sign_google"
}
