// Stand-in for the ImageSelector library (not served on Maven Central): how the picker shows an
// image file in a cell.
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
