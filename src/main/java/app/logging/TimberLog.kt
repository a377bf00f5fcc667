// Joins app.logging.a (Timber's class a of a0.a.a under a decompiler-invented package) to timber.log.Timber.
package app.logging

typealias a = a0.a.a
