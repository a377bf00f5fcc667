package com.solretia.weenergies.models

import android.content.Context
import android.content.Intent
import com.solretia.weenergies.screens.landing.LandingActivity

/**
 * The intent that brings the OpenID answer back to the landing screen with [deepLink]. It reaches
 * the running landing screen (onNewIntent) and closes what AppAuth opened above it.
 */
fun Context.deepLinkIntent(deepLink: DeepLink): Intent =
    Intent(this, LandingActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        .putDeepLink(deepLink)

/** [deepLinkIntent] under the name the profile screen calls it by. */
fun Context.getIntent(deepLink: DeepLink): Intent = deepLinkIntent(deepLink)
