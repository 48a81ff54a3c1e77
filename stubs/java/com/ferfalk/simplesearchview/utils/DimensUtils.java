// Stands in for SimpleSearchView's DimensUtils: dp to pixels.
package com.ferfalk.simplesearchview.utils;

import android.content.Context;

public final class DimensUtils {
    public static int convertDpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
