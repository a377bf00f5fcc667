/*
 * Empty e0 subclass with LogSink as its type argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.logging2.LogSink
import y.a.a.e0

internal class LogSinkRef : e0<LogSink>()
