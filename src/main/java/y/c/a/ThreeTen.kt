// Joins R8's y.c.a classes to org.threeten.bp.
package y.c.a

typealias e_2 = org.threeten.bp.LocalDate
typealias e = org.threeten.bp.LocalDate
typealias f = org.threeten.bp.LocalDateTime
typealias g = org.threeten.bp.LocalTime
typealias s_2 = org.threeten.bp.ZonedDateTime
