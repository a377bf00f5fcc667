// Stand-in for firebase-common-ktx (not served in a build of this era; only its 2023 releases are):
// the Firebase object that the ktx extensions hang on.
package com.google.firebase.ktx

import android.content.Context
import com.google.firebase.FirebaseApp

object Firebase

/**
 * The application context, found as Firebase's own components find it: through the default
 * FirebaseApp when that has been initialised, else from the running application.
 */
internal val Firebase.applicationContext: Context
    get() = try {
        FirebaseApp.getInstance().applicationContext
    } catch (notInitialised: IllegalStateException) {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
            ?: throw IllegalStateException("No application is running", notInitialised)
    }
