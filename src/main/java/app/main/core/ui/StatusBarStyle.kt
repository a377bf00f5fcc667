package app.main.core.ui

/** How a screen wants the status bar, under the package the autopay account selection imports it from. */
typealias StatusBarStyle = com.solretia.weenergies.utils.StatusBarStyle
