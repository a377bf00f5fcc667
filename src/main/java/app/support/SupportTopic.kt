package app.support

/** The disconnection support line storm mode's status offers is one of the support numbers. */
typealias SupportTopic = app.chart.SupportPhoneNumber
