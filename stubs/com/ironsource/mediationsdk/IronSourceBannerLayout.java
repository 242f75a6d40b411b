package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

/** Stand-in for the IronSource mediation SDK's banner layout. */
public class IronSourceBannerLayout extends FrameLayout {
    final ISBannerSize size;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }
}
