/*
 * get casts its receiver to UiListAction and returns textResource, so a receiver of any other type
 * throws ClassCastException.
 */
package app.chart

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to UiListAction.textResource
internal object TextResourceProperty : PropertyReference1Impl(
    UiListAction::class.java,
    "textResource",
    "getTextResource()Lcom/solretia/weenergies/utils/StringResource;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as UiListAction).textResource
    }
}
