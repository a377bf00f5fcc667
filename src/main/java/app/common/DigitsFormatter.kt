/*
 * Formatted-field type built on DigitsFilter, with one shared instance held in its companion.
 */
package app.common

class DigitsFormatter : FormattedFieldBase(DigitsFilter, emptyList()) {
	companion object {
		val instance = DigitsFormatter()
	}
}
