/*
 * Holds a category with cid, name, count and a list of VodProgram items, and is built through one
 * of three constructors.
 */
package com.calvemex.android.model;

import com.ev.player.model.VodProgram;

import java.util.List;

public class Second_list_Model {
    /**
     * Leaves every field at its default: the ints are zero and the name and list are null.
     */
    public Second_list_Model(){}

    public int cid;
    public String name;
    public int count;
    public List<VodProgram> subcontent;

    public int getCid() {
        return cid;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public Second_list_Model(int cid, String name){
        this.cid = cid;
        this.name = name;
        // The list is already null by default; count stays 0 with this constructor.
        subcontent = null;
    }

    public Second_list_Model(int cid, String name, int count) {
        this.cid = cid;
        this.name = name;
        this.count = count;
    }
}
