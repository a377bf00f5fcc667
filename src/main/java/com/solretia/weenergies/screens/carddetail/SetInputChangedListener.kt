package com.solretia.weenergies.screens.carddetail

import com.solretia.weenergies.view.WecInputLayout

/** Sets [WecInputLayout.inputChangedListener], which hears every edit of the field. */
fun WecInputLayout.setInputChangedListener(listener: (CharSequence) -> Unit) {
    inputChangedListener = listener
}
