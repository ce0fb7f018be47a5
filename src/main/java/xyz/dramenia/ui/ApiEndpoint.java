/*
 * Maps each remote call to a path template whose braced placeholders, such as {apiVersion},
 * {appId} and {uid}, are not substituted here.
 */
package xyz.dramenia.ui;

/** Remote API endpoint path templates. */
public enum ApiEndpoint {
    /**
     * EMPTY carries an empty path.
     */
    EMPTY(""),
    GET_CAMPAIGNS("/v{apiVersion}/mobile/campaigns/{appId}?uid={uid}&language={language}"),
    POST_ANSWERS("/v{apiVersion}/mobile/answers/{appId}?projectId={projectId}"),
    POST_VISITS("/v{apiVersion}/mobile/visits"),
    POST_SCREENSHOTS("/v{apiVersion}/mobile/screenshots"),
    CHECK_ATTRIBUTES("/v{apiVersion}/mobile/campaigns/{appId}/checkattributes?debug={debug}"),
    GET_TOGGLES("/v{apiVersion}/mobile/toggles/{appId}");

    public final String path;

    ApiEndpoint(String path) {
        this.path = path;
    }

}
