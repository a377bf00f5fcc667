/*
 * Intent extensions that store a deep link as its path extra and read it back, defaulting to NONE.
 */
package com.solretia.weenergies.models

import android.content.Intent

private const val KEY_DEEP_LINK = "com.wecenergygroup.wps.DEEP_LINK"

fun Intent.getDeepLink() = DeepLink.fromPath(getStringExtra(KEY_DEEP_LINK))

fun Intent.putDeepLink(deepLink: DeepLink): Intent =
    putExtra(KEY_DEEP_LINK, deepLink.path)
