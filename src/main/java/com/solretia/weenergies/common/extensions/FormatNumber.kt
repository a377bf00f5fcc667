package com.solretia.weenergies.common.extensions

import androidx.fragment.app.Fragment
import app.common.ResourceText
import app.common.resolveText

/** The masked card or account number, as its format resource spells it. */
fun Fragment.formatNumber(number: ResourceText): String = resolveText(number)
