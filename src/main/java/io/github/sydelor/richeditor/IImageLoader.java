package io.github.sydelor.richeditor;

import android.net.Uri;
import android.widget.ImageView;

/**
 * Loads the picture of an image inserted in {@link RichTextEditor}; the app supplies it (Glide).
 */
public interface IImageLoader {
	public void loadIntoImageView(ImageView imageView, Uri uri);
}
