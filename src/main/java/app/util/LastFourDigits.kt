package app.util

import android.content.Context
import app.common.ResourceText
import app.common.resolveText

/** The paying method's number (its last four digits in the method's wording) as text. */
fun lastFourDigits(context: Context, number: ResourceText): String = context.resolveText(number)
