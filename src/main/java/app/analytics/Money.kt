package app.analytics

import app.common.ResourceText
import java.util.Locale
import kotlin.math.abs

/*
 * Dollar amounts as shown on the screens, "$1,234.50": US grouping and two decimals. The plain
 * forms show the size of the amount (a credit of -12.5 reads "$12.50", the row's label tells what
 * it is); the signed forms put a minus before a negative amount, "-$12.50".
 */

fun Double.toCurrencyString(): String = "$%,.2f".format(Locale.US, abs(this))

fun Double.toSignedCurrencyString(): String = (if (this < 0) "-" else "") + toCurrencyString()

fun Double.toCurrencyText(): ResourceText = ResourceText.ofText(toCurrencyString())

fun Double.toSignedCurrencyText(): ResourceText = ResourceText.ofText(toSignedCurrencyString())

fun Double.toU1Currency(): String = toCurrencyString()

fun formatCurrency(amount: Double): ResourceText = amount.toCurrencyText()
