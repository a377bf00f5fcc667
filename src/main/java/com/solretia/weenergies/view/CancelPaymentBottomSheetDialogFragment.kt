/*
 * A bottom sheet that inflates the cancel payment layout, binds it with ButterKnife, and exposes
 * cancelSubject, a PublishSubject of Boolean, to its caller.
 */
package com.solretia.weenergies.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.wecenergygroup.wps.R
import io.reactivex.subjects.PublishSubject
import r.a.o_2

class CancelPaymentBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @JvmField val cancelSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    /**
     * The same subject object, exposed as the o_2 type. Because it is a PublishSubject,
     * subscribers receive only the values emitted after they subscribe.
     */
    val cancelSignal: o_2<Boolean> = cancelSubject

    override fun onCreateView(inflater: LayoutInflater,  container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.cancel_payment_bottom_sheet_dialog, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
