/*
 * The image binding adapter of the hand-written bindings: loads an address into an image view
 * (image.ImageLoader), with a placeholder (0 for none); circle asks for a round crop.
 */
package imagebinding;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(ImageView view, String url, int placeholder, boolean circle) {
        if (!circle) {
            image.ImageLoader.loadImage(view, url, placeholder);
            return;
        }
        RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(view).load(url).placeholder(placeholder);
        request.circleCrop().into(view);
    }
}
