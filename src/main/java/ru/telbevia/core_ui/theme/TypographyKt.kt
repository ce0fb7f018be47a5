package ru.telbevia.core_ui.theme

import androidx.compose.material3.Typography

/**
 * The text styles of [HoffTheme]: Material 3's defaults.
 */
fun appTypography(): Typography = Typography()
