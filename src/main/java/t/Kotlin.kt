// Joins the shrinker names of package t to kotlin: m = Unit.
package t

typealias m = Unit
