/*
 * Lists header fill kinds, each tied to a fixed string value, such as SOLID with "solid".
 */
package ru.telbevia.app.domain.global.models

enum class HeaderFillType(val value: String) {
    GRADIENT_LR("horizontal-gradient-lr"),
    GRADIENT_RL("horizontal-gradient-rl"),
    GRADIENT_TB("vertical-gradient"),
    SOLID("solid"),
    IMAGE("image")
}
