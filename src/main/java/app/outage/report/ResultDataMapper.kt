package app.outage.report

/**
 * The outage summary's error mapping: the same translation as [ResultStatusMapper] (a network
 * error becomes NoInternetConnectionError, any other GeneralError).
 */
typealias ResultDataMapper = ResultStatusMapper
