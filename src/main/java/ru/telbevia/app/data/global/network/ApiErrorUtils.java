/*
 * Turns a failed Retrofit response into the server's BaseResponse by parsing its error body as
 * JSON with Jackson.
 */
package ru.telbevia.app.data.global.network;

import com.fasterxml.jackson.databind.ObjectMapper;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ru.telbevia.domain.models.java.BaseResponse;

public class ApiErrorUtils {
    /**
     * Преоброзование ошибки запроса в отданный сервером BaseResponse
     */
    public BaseResponse parseError(Response<?> response) {
        try {
            ResponseBody errorBody = response.errorBody();
            String errorBodyParsed = errorBody != null ? errorBody.string() : null;
            // If there is no body, the body can't be read or the JSON doesn't fit BaseResponse,
            // the result is an empty BaseResponse.
            return errorBodyParsed != null ? new ObjectMapper().readValue(errorBodyParsed, BaseResponse.class) : new BaseResponse();
        } catch (Exception e) {
            return new BaseResponse();
        }
    }
}
