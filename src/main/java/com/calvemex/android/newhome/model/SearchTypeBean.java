/*
 * A plain holder of a title name, a numeric id and a count.
 */
package com.calvemex.android.newhome.model;

public class SearchTypeBean {
    public String titleName;
    public int id;
    public int count;
}
