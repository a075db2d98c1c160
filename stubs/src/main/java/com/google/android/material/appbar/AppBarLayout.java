// Stand-in for Material Components' AppBarLayout (the material AAR's layouts need aapt2 and do not
// build with Debian's aapt): only what SmartRefreshLayout's DesignUtil links against, so that the
// JVM can verify it. No layout of the app uses an AppBarLayout.
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {

    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public int getTotalScrollRange() {
        return 0;
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
