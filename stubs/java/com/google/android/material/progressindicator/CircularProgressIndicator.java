// Stand-in for material's CircularProgressIndicator (com.google.android.material:material 1.3+, whose
// resources Debian's aapt can't take; the project uses material 1.2.1): only what the app calls
// (fragment_player_small_v2, FragmentPlayerSmallV2Binding, v3/ui/player/small/PlayerSmallFragment.kt),
// written from those callers. A determinate ProgressBar in the platform's horizontal style.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircularProgressIndicator extends ProgressBar {

    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(false);
    }
}
