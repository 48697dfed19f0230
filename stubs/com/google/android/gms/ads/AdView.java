/*
 * Stand-in for the ad service's AdView: the ad service is not to be had here. It takes a
 * banner's place in the layout, measured to its AdSize in dp, and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        adSize = size;
        requestLayout();
    }

    /**
     * The ID is dropped; the real AdView keeps it and allows it to be set only once.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Does nothing. The real AdView fetches an ad here and throws IllegalStateException when the
     * ad size or ad unit ID is unset.
     */
    public void loadAd(AdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.widthDp * density), Math.round(adSize.heightDp * density));
    }
}
