// Stands in for the Code of the QWeather SDK (com.qweather.sdk): the answer codes (200: OK).
package com.qweather.sdk.bean.base;

public enum Code {
    /**
     * Only OK here; the SDK's Code also lists the error answer codes.
     */
    OK("200");

    private final String code;

    Code(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
