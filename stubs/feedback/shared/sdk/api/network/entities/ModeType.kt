// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): how many options a field takes.
package feedback.shared.sdk.api.network.entities

enum class ModeType {
    SINGLE,
    MULTI
}
