package com.solretia.weenergies.screens.paymentoptions.autopay

import androidx.fragment.app.Fragment
import app.base.ViewModelActivity

/** Shows the fragment in the activity's container ([ViewModelActivity.addFragment]), by default on the back stack unless it is the first. */
fun ViewModelActivity<*>.showFragment(
    tag: String,
    addToBackStack: Boolean = supportFragmentManager.findFragmentById(com.wecenergygroup.wps.R.id.fragment_container) != null,
    clearBackStack: Boolean = false,
    fragmentFactory: () -> Fragment
) = ViewModelActivity.addFragment(this, tag, addToBackStack, clearBackStack, fragmentFactory)
