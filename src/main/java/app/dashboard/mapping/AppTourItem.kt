/*
 * One tour page, held as a drawable id and two string resource ids.
 */
package app.dashboard.mapping

data class AppTourItem(val imageId: Int, val labelId: Int, val descriptionId: Int)
