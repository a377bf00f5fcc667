package com.solretia.weenergies.screens.carddetail

import com.solretia.weenergies.view.WecInputLayout

/** [WecInputLayout.errorVisible] under the name the add-bank-account steps use. */
var WecInputLayout.isErrorVisible: Boolean
    get() = errorVisible
    set(value) { errorVisible = value }
