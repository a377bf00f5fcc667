/*
 * Field helper that binds its views on construction and restricts its input field to numbers after
 * each field binding.
 */
package app.account.info

import android.text.InputType
import androidx.constraintlayout.widget.ConstraintLayout
import com.solretia.weenergies.utils.fieldhelpers.FieldViewHelper

class DecimalFieldHelper(
	getConstraintLayout: () -> ConstraintLayout,
	onInfoClickedListener: () -> Unit,
) : FieldViewHelper(getConstraintLayout, onInfoClickedListener) {

	init {
		bindViews()
	}

	override fun bindField(fieldTypeString: String, fieldInputString: String) {
		super.bindField(fieldTypeString, fieldInputString)

		// Set after the base binding, so this is the input type this call leaves on the field.
		fieldInputText.inputType = InputType.TYPE_CLASS_NUMBER
	}
}
