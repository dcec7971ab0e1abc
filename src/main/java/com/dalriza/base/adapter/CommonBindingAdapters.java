/*
 * Static helpers that hand an image URL to Glide for a view, optionally with a placeholder
 * resource shown while loading and on error, and optionally with rounded corners; each request is
 * tied to the lifecycle of the view it loads into.
 */
package com.dalriza.base.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide, used by the binding classes and the adapters.
 */
public class CommonBindingAdapters {
    public static void imageHolderUrl(View view, String url) {
        // Views that are not ImageViews are skipped, so the call does nothing for them.
        if (view instanceof ImageView) {
            Glide.with(view).load(url).into((ImageView) view);
        }
    }

    public static void imageHolderUrl(ImageView imageView, String url, int placeholderRes) {
        Glide.with(imageView).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    public static void imageHolderUrl(ImageView imageView, String url, int placeholderRes, int radius) {
        // Math.max keeps the corner radius at least 1, e.g. a radius of 0 or -5 becomes 1, because
        // RoundedCorners accepts only a positive radius.
        Glide.with(imageView).load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(Math.max(1, radius))))
                .placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void loadImageZeroRadius(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }
}
