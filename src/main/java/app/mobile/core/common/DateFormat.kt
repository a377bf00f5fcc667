package app.mobile.core.common

import app.common.DateFormatting
import y.c.a.e_2

/** The date as the payment cards show it, e.g. 03/15/2026. */
fun e_2.format(): String = DateFormatting.format(this)
