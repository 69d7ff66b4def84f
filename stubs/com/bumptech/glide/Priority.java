/* Stand-in for Glide's Priority (not served as a jar): the priority a request asks for. */
package com.bumptech.glide;

public enum Priority {
    HIGH
}
