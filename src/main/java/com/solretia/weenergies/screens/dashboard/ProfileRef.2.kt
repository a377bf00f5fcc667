/*
 * Empty e0 subclass whose type argument is t_2.
 */
package com.solretia.weenergies.screens.dashboard

import r.a.t_2
import y.a.a.e0

internal class SchedulerRef : e0<t_2>()
