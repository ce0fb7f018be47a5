// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): the kinds of request the SDK queues for the server.
package feedback.shared.sdk.api.network.entities

enum class RequestType {
    GET_CAMPAIGNS,
    POST_VISITS,
    POST_ANSWERS
}
