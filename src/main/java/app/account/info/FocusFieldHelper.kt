/*
 * Field helper that binds its views on construction and moves keyboard focus to its input field
 * each time a field is bound.
 */
package app.account.info

import androidx.constraintlayout.widget.ConstraintLayout
import com.solretia.weenergies.utils.fieldhelpers.FieldViewHelper

class FocusFieldHelper(
	getConstraintLayout: () -> ConstraintLayout,
	onInfoClickedListener: () -> Unit,
) : FieldViewHelper(getConstraintLayout, onInfoClickedListener) {

	init {
		bindViews()
	}

	override fun bindField(fieldTypeString: String, fieldInputString: String) {
		super.bindField(fieldTypeString, fieldInputString)

		fieldInputText.requestFocus()
	}
}
