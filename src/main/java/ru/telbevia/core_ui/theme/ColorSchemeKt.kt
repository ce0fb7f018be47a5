/*
 * Builds a Material 3 light color scheme whose primary and onPrimary come from app color
 * resources, while other roles keep the library defaults.
 */
package ru.telbevia.core_ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

import ru.telbevia.core_ui.R

@Composable
fun lightColorScheme(): ColorScheme = lightColorScheme(
    primary = colorResource(id = R.color.primary),
    onPrimary = colorResource(id = R.color.on_primary)
)
