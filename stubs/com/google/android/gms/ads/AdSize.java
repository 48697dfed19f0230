/*
 * Stand-in for the ad service's AdSize: the ad service is not to be had here. Only the banner
 * size that the app asks for, in dp.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    final int widthDp;
    final int heightDp;

    /**
     * Private here, whereas the real AdSize has a public width-and-height constructor for custom
     * sizes.
     */
    private AdSize(int width, int height) {
        widthDp = width;
        heightDp = height;
    }
}
