/*
 * Abstract base for screens that show a header and two tappable card views in a fixed two-button
 * layout. Subclasses supply the left and right click handlers, which ButterKnife wires by view id.
 */
package com.solretia.weenergies.screens.carddetail

import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.wecenergygroup.wps.R

abstract class BankAccountCardFragment : BaseAddBankAccountFragment() {

    @BindView(R.id.header_text_view)
    lateinit var headerTextView: TextView
    @BindView(R.id.left_card)
    lateinit var leftCard: TextView
    @BindView(R.id.right_card)
    lateinit var rightCard: TextView
    final override val layoutId = R.layout.fragment_two_card_buttons

    @OnClick(R.id.left_card)
    abstract fun onLeftCardClick()

    @OnClick(R.id.right_card)
    abstract fun onRightCardClick()

    override fun releaseViews() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseViews()
    }
}
