/*
 * Reapplies a FormattedFieldBase mask after every edit and keeps the cursor in step.
 * beforeTextChanged records the old cursor and stripped length, and afterTextChanged uses them to
 * place the cursor in the masked text.
 */
package app.common

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class MaskingTextWatcher internal constructor(
    private val editText: EditText,
    private val formatter: FormattedFieldBase
) : TextWatcher {

    private var selectionEnd = 0
    private var previousLength = 0

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        selectionEnd = editText.selectionEnd
        previousLength = formatter.stripper(sequence ?: "").length
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // Detached while the text is replaced, or setText would fire this watcher again
        // recursively; it is reattached at the end.
        editText.removeTextChangedListener(this)

        editText.setText(formatter.mask(editable ?: ""))

        var startSelectionPos = selectionEnd

        val previousText = previousLength

        val stripper = formatter.stripper
        val insertions = formatter.insertions

        // Takes off one position for each insertion the old cursor sat beyond, mapping it to a
        // spot in the stripped text.
        startSelectionPos -= insertions.count { startSelectionPos > it.first }

        val newText = stripper(editable ?: "").length

        // Shifts by the change in stripped length. With (3,"-"), typing "5" at the end of "123-4"
        // starts from 5, drops to 4, rises to 5 and ends at 6, the end of "123-45".
        startSelectionPos -= previousText - newText

        // Each insertion before the cursor shifts it, including ones reached by earlier shifts
        insertions.forEach { (position, insert) ->
            if (startSelectionPos > position) {
                startSelectionPos += insert.length
            }
        }

        // Keeps the cursor inside the masked text, which can be shorter than the computed
        // position.
        startSelectionPos = startSelectionPos.coerceIn(0, editText.text.length)

        editText.setSelection(startSelectionPos, startSelectionPos)

        editText.addTextChangedListener(this)
    }
}
