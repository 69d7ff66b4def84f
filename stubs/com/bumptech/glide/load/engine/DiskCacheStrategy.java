/* Stand-in for Glide's DiskCacheStrategy (not served as a jar): the disk cache setting a load asks for. */
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy {
    NONE,
    DATA
}
