package app.ui.model

/**
 * The outage report's media list (app.outage.report.OutageReportViewModel, OutageMediaAdapter,
 * AddMediaViewHolder): its items are the ButtonActions, and the add-media tile is the
 * OutageStatusActions object, whose actions call the listener's onRefresh.
 */
typealias MediaListItem = ButtonActions
typealias AddMediaItem = OutageStatusActions
