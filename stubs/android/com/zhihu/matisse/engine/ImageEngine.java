// Stand-in for Matisse's image engine (the Matisse picker is not served here): the loader its
// grid would draw pictures with. Nothing here calls it, as the system picker draws its own.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
