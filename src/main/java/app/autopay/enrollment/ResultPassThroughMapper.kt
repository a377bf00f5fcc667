package app.autopay.enrollment

/** The value as it is, its error narrowed to no connection or general (app.servicechoice.ResultPassThroughMapper). */
typealias ResultPassThroughMapper = app.servicechoice.ResultPassThroughMapper
