// Stand-in for HMS ScanKit's HmsBuildBitmapOption (com.huawei.hms.ml.scan.HmsBuildBitmapOption): a
// small working replacement carrying the colours ScanUtil.buildBitmap draws the code with, built
// through Creator().setBitmapColor(..).setBitmapBackgroundColor(..).create().
package com.huawei.hms.ml.scan;

import android.graphics.Color;

public class HmsBuildBitmapOption {
    /** Colour of the dark modules. */
    public final int bitmapColor;
    /** Colour of the light modules and the margin. */
    public final int bitmapBackgroundColor;

    private HmsBuildBitmapOption(int bitmapColor, int bitmapBackgroundColor) {
        this.bitmapColor = bitmapColor;
        this.bitmapBackgroundColor = bitmapBackgroundColor;
    }

    public static class Creator {
        private int bitmapColor = Color.BLACK;
        private int bitmapBackgroundColor = Color.WHITE;

        public Creator setBitmapColor(int color) {
            bitmapColor = color;
            return this;
        }

        public Creator setBitmapBackgroundColor(int color) {
            bitmapBackgroundColor = color;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(bitmapColor, bitmapBackgroundColor);
        }
    }
}
