/*
 * Shows an alert dialog holding a number picker whose range, starting value, title and button
 * labels come from the fragment arguments, and reports the choice through valueSource. Subscribing
 * to valueSource stores the emitter, so a subscription must exist before the positive button is
 * pressed for the value to reach anyone. The positive button emits the picker's current value as a
 * success, and every dismissal then completes the Maybe; that completion is ignored once a success
 * has been emitted.
 */
package app.chart

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import app.base.DismissNotifyingDialogFragment
import com.wecenergygroup.wps.R
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter

internal class DaysPickerDialog : DismissNotifyingDialogFragment() {
	object NoOpClickListener : DialogInterface.OnClickListener {
		override fun onClick(dialog: DialogInterface?, which: Int) {}
	}

	private var picker: NumberPicker? = null
	private var emitter: MaybeEmitter<Int>? = null

	/**
	 * Each subscription replaces the stored emitter, so only the latest subscriber gets the picked
	 * value.
	 */
	val valueSource: Maybe<Int> = Maybe.create<Int> {
		emitter = it
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val arguments = requireArguments()
		val builder = AlertDialog.Builder(requireContext()).apply {
			setTitle(arguments.getString("title_text"))
		}

		val container = FrameLayout(requireContext())
		val picker = NumberPicker(ContextThemeWrapper(container.context, R.style.WecNumberPicker))
		with(picker) {
			layoutParams = FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT
			).apply {
				gravity = Gravity.CENTER
			}
			minValue = arguments.getInt("min")
			maxValue = arguments.getInt("max")
			value = arguments.getInt("default")
			wrapSelectorWheel = false
			// Blocking descendant focus keeps the picker's inner text field from taking focus and
			// raising a keyboard.
			descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
		}

		this.picker = picker
		container.addView(picker)

		// A 1 by 1 pixel view carrying the accessibility description is added and asked for focus,
		// so focus is aimed at it rather than the picker.
		val hackFocusView = View(requireContext()).also {
			it.contentDescription = getString(R.string.days_picker_dialog_title_accessibility)
		}
		container.addView(
			hackFocusView,
			FrameLayout.LayoutParams(1, 1)
		)

		hackFocusView.requestFocus()

		builder.setView(container)
		builder.setPositiveButton(
			arguments.getString("positive_text"),
			DialogInterface.OnClickListener { _, _ ->
				this.picker?.let { currentPicker ->
					val value = currentPicker.value
					// With no subscriber, emitter is null and the picked value is dropped.
					emitter?.onSuccess(value)
				}
			}
		)
		builder.setNegativeButton(arguments.getString("negative_text"), NoOpClickListener)

		return builder.create()
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onDismiss(dialog: DialogInterface) {
		emitter?.onComplete()
		super.onDismiss(dialog)
	}

	override fun releaseResources() {}
}
