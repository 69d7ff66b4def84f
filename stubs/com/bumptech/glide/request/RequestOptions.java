/* Stand-in for Glide's RequestOptions (not served as a jar): placeholder, error drawable, override size
   and rounded corners that a load uses. The code calls two members by their minified names (pH and
   qH). No cache is kept, so the cache settings and the priority are only recorded. */
package com.bumptech.glide.request;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class RequestOptions {

    private int placeholderId;
    private int errorId;
    private int overrideWidth;
    private int overrideHeight;
    private RoundedCorners transformation;
    private Boolean skipMemoryCache;
    private DiskCacheStrategy diskCacheStrategy;
    private Priority priority;

    public RequestOptions() {
    }

    /** Options holding only the given transformation. */
    public static RequestOptions bitmapTransform(RoundedCorners transformation) {
        RequestOptions options = new RequestOptions();
        options.transformation = transformation;
        return options;
    }

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestOptions error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    /** An option with nothing to do here: the stand-in does not animate and the view scales the bitmap. */
    public RequestOptions pH() {
        return this;
    }

    /** An option with nothing to do here: the stand-in does not animate and the view scales the bitmap. */
    public RequestOptions qH() {
        return this;
    }

    public RequestOptions skipMemoryCache(boolean skip) {
        skipMemoryCache = skip;
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return this;
    }

    public RequestOptions priority(Priority priority) {
        this.priority = priority;
        return this;
    }

    /** A size of zero or less (such as Integer.MIN_VALUE) keeps the original size. */
    public RequestOptions override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return this;
    }

    public RequestOptions override(int size) {
        return override(size, size);
    }

    /** Copies the values set in the other options over these. */
    public RequestOptions apply(RequestOptions other) {
        if (other.placeholderId != 0) {
            placeholderId = other.placeholderId;
        }
        if (other.errorId != 0) {
            errorId = other.errorId;
        }
        if (other.overrideWidth != 0 || other.overrideHeight != 0) {
            overrideWidth = other.overrideWidth;
            overrideHeight = other.overrideHeight;
        }
        if (other.transformation != null) {
            transformation = other.transformation;
        }
        if (other.skipMemoryCache != null) {
            skipMemoryCache = other.skipMemoryCache;
        }
        if (other.diskCacheStrategy != null) {
            diskCacheStrategy = other.diskCacheStrategy;
        }
        if (other.priority != null) {
            priority = other.priority;
        }
        return this;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }

    public int getErrorId() {
        return errorId;
    }

    public int getOverrideWidth() {
        return overrideWidth;
    }

    public int getOverrideHeight() {
        return overrideHeight;
    }

    public RoundedCorners getTransformation() {
        return transformation;
    }
}
