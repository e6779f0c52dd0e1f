// Stand-in for Facebook Audience Network: a failed load; the stand-in gives none.
package com.facebook.ads;

public class AdError {
    private final String message;

    AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
