package com.solretia.weenergies.screens.carddetail

import android.content.Context
import app.common.ResourceText
import com.solretia.weenergies.screens.tooltip.TooltipActivity

/** [TooltipActivity.Launcher.start] under the name the add-card screen calls it by. */
fun TooltipActivity.Launcher.launch(context: Context, toolbarTitle: ResourceText, title: ResourceText, body: ResourceText) =
    start(context, toolbarTitle, title, body)
