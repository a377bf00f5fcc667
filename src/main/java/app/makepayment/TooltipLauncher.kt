package app.makepayment

import android.content.Context
import app.common.ResourceText
import com.solretia.weenergies.screens.tooltip.TooltipActivity

// Joins the launcher names that callers use (TooltipActivity.launcher.launch) to TooltipActivity's
// companion, Launcher, and its start.

val TooltipActivity.Launcher.launcher: TooltipActivity.Launcher
    get() = this

fun TooltipActivity.Launcher.launch(context: Context, toolbarTitle: ResourceText, title: ResourceText, body: ResourceText) =
    start(context, toolbarTitle, title, body)
