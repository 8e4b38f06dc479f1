/*
 * Stand-in for the ads library's banner AdView (the real library is not served here): a plain,
 * empty view that layouts inflate; loading an ad shows nothing and uses no network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Unlike this stub, the real AdView is a ViewGroup and needs an ad size and unit id.
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // No ad is ever shown, so the banner takes no height from the grid above it.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
    }
}
