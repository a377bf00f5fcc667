/*
 * Reference to each plan's count, passed to PayArrangementAdapter's base list adapter.
 */
package app.zennevia

import app.ui.model.UIDefaultPayArrangementPlan
import kotlin.reflect.KProperty1

internal val CountAccessor: KProperty1<UIDefaultPayArrangementPlan, Any> = UIDefaultPayArrangementPlan::count
