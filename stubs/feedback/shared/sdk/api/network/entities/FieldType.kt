// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): the kinds of field a campaign page holds.
package feedback.shared.sdk.api.network.entities

enum class FieldType {
    HEADER,
    TEXT,
    COMMENT,
    SMILES,
    EMAIL,
    IMAGE,
    RADIO_BUTTONS,
    CHECK_BOXES,
    NPS,
    SCREENSHOT,
    RATING,
    STARS
}
