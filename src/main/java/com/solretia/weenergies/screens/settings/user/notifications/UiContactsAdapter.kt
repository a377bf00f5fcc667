/*
 * Shows notification contacts (email, phone and voice rows), an add-contact link row and a notice
 * line in one RecyclerView, choosing a holder from each item's runtime class. The owner sets the
 * three action properties. Contact rows copy the checked and option actions on each bind, while
 * the add row reads addContactAction only when clicked. Items are diffed through
 * SelectorDiffCallback with ContactIdProperty, so submitList matches rows by that property.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import butterknife.BindView
import app.base.BaseViewHolder
import app.ui.model.ContactInfoItem
import app.ui.model.UiAddContactInfo
import app.ui.model.UiContactNotice
import app.ui.model.UiEmailContact
import app.ui.model.UiPhoneContact
import app.ui.model.UiVoiceContact
import com.solretia.weenergies.ui.extensions.formatText
import app.common.resolveText
import app.common.ResourceText
import app.common.SelectorDiffCallback
import app.notifications.preferences.ContactIdProperty
import com.solretia.weenergies.utils.viewTypeId
import com.wecenergygroup.wps.R
import e.d.a.c.b

internal class UiContactsAdapter : ListAdapter<ContactInfoItem, BaseViewHolder<Any>>(SelectorDiffCallback(ContactIdProperty)) {

    /**
     * Contact rows copy this and optionClickAction during bind, so a new value reaches existing
     * rows only after they rebind.
     */
    var checkedChangeAction: ((ContactInfoItem, Boolean) -> Unit)? = null
    var optionClickAction: ((ContactInfoItem) -> Unit)? = null
    /**
     * Read at click time, so a change takes effect without rebinding.
     */
    var addContactAction: (() -> Unit)? = null

    /**
     * The view type comes from the item's class, so onCreateViewHolder must map every class that
     * can be submitted or it fails with an error.
     */
    override fun getItemViewType(position: Int) = getItem(position)::class.viewTypeId()

    override fun onBindViewHolder(holder: BaseViewHolder<Any>, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> = when (viewType) {
        // Email, phone and voice items share one holder and layout; only their data differs.
        UiEmailContact::class.viewTypeId() -> UiContactInfoViewHolder<ContactInfoItem>(parent)
        UiPhoneContact::class.viewTypeId() -> UiContactInfoViewHolder<ContactInfoItem>(parent)
        UiVoiceContact::class.viewTypeId() -> UiContactInfoViewHolder<ContactInfoItem>(parent)
        UiAddContactInfo::class.viewTypeId() -> UiAddContactViewHolder(parent)
        UiContactNotice::class.viewTypeId() -> UiContactNoticeViewHolder(parent)
        else -> error("Unknown viewType $viewType")
    }

    inner class UiContactInfoViewHolder<out T : ContactInfoItem>(parent: ViewGroup) : BaseViewHolder<Any>(parent, R.layout.list_item_notification_contact) {

        @BindView(R.id.contact_selected_checkbox)
        internal lateinit var buttonText: CompoundButton

        @BindView(R.id.contact_option_button)
        internal lateinit var optionButton: View

        /**
         * Set only in bind; the listeners read it, so they always act on the item last bound to
         * this row.
         */
        private lateinit var data: T

        init {
            // Goes through checkedChangeListener rather than checkedChangeAction, so bind can mute
            // the callback while it sets the checkbox.
            buttonText.setOnCheckedChangeListener { _, isChecked ->
                checkedChangeListener?.invoke(data, isChecked)
            }
            optionButton.setOnClickListener {
                b.e(b.c.Clicked, it)

                // The finally makes the closing call run even if the click action throws.
                try {
                    optionClickListener?.invoke(data)
                } finally {
                    b.g(b.c.Clicked)
                }
            }
        }

        private var checkedChangeListener: ((ContactInfoItem, Boolean) -> Unit)? = null
        private var optionClickListener: ((ContactInfoItem) -> Unit)? = null

        override fun bind(item: Any) {
            val contact = item as ContactInfoItem

            // Cleared first so that setting isChecked below on a recycled row reports no change
            // the user never made; a row reused for a selected contact would otherwise fire the
            // checked action with true.
            checkedChangeListener = null
            optionClickListener = null

            @Suppress("UNCHECKED_CAST")
            this.data = contact as T

            buttonText.isChecked = contact.isSelected
            buttonText.text = contact.contactInfo
            buttonText.isEnabled = contact.isEnabled
            // The button shows if the contact can be edited or deleted; with neither it is hidden.
            optionButton.isVisible = contact.isEditable || contact.isDeletable

            // Restored only after the views hold the new item's state.
            checkedChangeListener = checkedChangeAction
            optionClickListener = optionClickAction
        }
    }

    inner class UiAddContactViewHolder(parent: ViewGroup) : BaseViewHolder<Any>(parent, R.layout.list_item_link_button) {
        @BindView(android.R.id.title)
        internal lateinit var buttonText: TextView

        init {
            // The whole row is the click target, not only the title text.
            itemView.setOnClickListener {
                b.e(b.c.Clicked, it)

                try {
                    addContactAction?.invoke()
                } finally {
                    b.g(b.c.Clicked)
                }
            }
        }

        override fun bind(item: Any) {
            val addContact = item as UiAddContactInfo
            buttonText.setText(addContact.textResId)
            // Screen readers hear the resolved label followed by ", button".
            buttonText.contentDescription =
                "${itemView.context.resolveText(ResourceText(addContact.textResId))}, button"
        }
    }

    inner class UiContactNoticeViewHolder(parent: ViewGroup) : BaseViewHolder<Any>(parent, R.layout.list_item_small_text) {

        @BindView(android.R.id.title)
        internal lateinit var text: TextView

        override fun bind(item: Any) {
            val notice = item as UiContactNotice
            // Set on every bind, so a recycled row never keeps an earlier notice.
            text.text = text.formatText(notice.textResource)
        }
    }
}
