/*
 * Stand-in for the ad service's AdRequest: the ad service is not to be had here, so a request
 * carries nothing.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    /**
     * Only build() is offered; the real AdRequest.Builder also has setters such as addKeyword and
     * setContentUrl.
     */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
