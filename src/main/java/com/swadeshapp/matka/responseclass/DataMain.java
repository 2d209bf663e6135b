package com.swadeshapp.matka.responseclass;

/**
 * The server's JSON answer to a request, filled by Gson.
 */
public final class DataMain {
    private String code;
    private String status;
    private String message;

    public String getCode() {
        return this.code;
    }

    public String getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }
}
