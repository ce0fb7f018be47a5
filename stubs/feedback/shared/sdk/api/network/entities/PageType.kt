// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): the kind of a campaign page.
package feedback.shared.sdk.api.network.entities

enum class PageType {
    REGULAR,
    LAST
}
