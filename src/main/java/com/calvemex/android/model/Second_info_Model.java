/*
 * Holds a type name, a count and a list of Second_list_Model entries.
 */
package com.calvemex.android.model;

import java.util.List;

public class Second_info_Model {
    public String typename;
    public int count;
    public List<Second_list_Model> list;

}
