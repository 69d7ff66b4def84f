package com.calvemex.android.newhome.model;

/**
 * The last item of a home page: an empty row under the content rows, so the last row can scroll
 * up from the bottom edge.
 */
public class Footer {
}
