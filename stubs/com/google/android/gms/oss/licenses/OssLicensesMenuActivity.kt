// Stand-in for Google's open source licenses screen (play-services-oss-licenses, not served here;
// its Gradle plugin would generate the list at build time): a plain list of the libraries this app
// is built with and their licenses. It needs an <activity> entry in the app's manifest.
package com.google.android.gms.oss.licenses

import android.app.Activity
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView

class OssLicensesMenuActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Open source licenses"
        setContentView(ListView(this).apply {
            adapter = ArrayAdapter(this@OssLicensesMenuActivity, android.R.layout.simple_list_item_1, LIBRARIES)
        })
    }

    private companion object {
        val LIBRARIES = listOf(
            "Android Jetpack (AndroidX) – Apache License 2.0",
            "Material Components for Android – Apache License 2.0",
            "AppAuth for Android – Apache License 2.0",
            "Apptentive Android SDK – BSD 3-Clause License",
            "Arrow – Apache License 2.0",
            "Butter Knife – Apache License 2.0",
            "Firebase Android SDK – Apache License 2.0",
            "Glide – BSD, part MIT and Apache License 2.0",
            "Gson – Apache License 2.0",
            "Google Play services – Android Software Development Kit License",
            "Kodein-DI – MIT License",
            "Kotlin Standard Library – Apache License 2.0",
            "OkHttp – Apache License 2.0",
            "Okio – Apache License 2.0",
            "Retrofit – Apache License 2.0",
            "RxAndroid – Apache License 2.0",
            "RxJava – Apache License 2.0",
            "RxKotlin – Apache License 2.0",
            "ThreeTen Backport – BSD 3-Clause License",
            "Timber – Apache License 2.0"
        )
    }
}
