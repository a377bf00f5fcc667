/*
 * Lists the outage hazards a user can pick, each with an optional string code, a label resource
 * and an icon resource.
 */
package app.ui.model

import com.wecenergygroup.wps.R

enum class HazardType (val code: String?, val text: Int, val icon: Int) {
   FALLEN_TREE(code = "WT", text = R.string.outage_hazard_fallen_tree, icon = R.drawable.ic_fallen_tree),
   DOWNED_WIRE(code = "WD",text = R.string.outage_hazard_downed_wire, icon = R.drawable.ic_downed_wire),
   /**
    * LOUD_NOISE has no code, so a lookup that matches entries by code can never return it.
    */
   LOUD_NOISE(code = null,text = R.string.outage_hazard_loud_noise, icon = R.drawable.ic_loud_noise),
   /**
    * The icon is 0, which is not a valid Android resource id, so NONE has no drawable to show.
    */
   NONE(code = "None",text = R.string.outage_hazard_none, icon = 0)
}
