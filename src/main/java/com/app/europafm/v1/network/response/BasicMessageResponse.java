package com.app.europafm.v1.network.response;

/**
 * The API's JSON wrapper {"data": ...}, parsed by Gson.
 */
public class BasicMessageResponse<T> {

    private T data;

    public T getData() {
        return data;
    }
}
