// Joins R8's y.c.a.t classes to org.threeten.bp.chrono.
package y.c.a.t

typealias n_2 = org.threeten.bp.chrono.IsoChronology
