/*
 * Jackson reads success, challenge_ts and apk_package_name from the JSON, and only success is
 * exposed, through isSuccess.
 */
package ru.telbevia.app.data.global.network.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CaptchaToken {

    @JsonProperty("success")
    private boolean success;

    @JsonProperty("challenge_ts")
    private String time;

    @JsonProperty("apk_package_name")
    private String packageName;


    public boolean isSuccess() {
        return success;
    }
}
