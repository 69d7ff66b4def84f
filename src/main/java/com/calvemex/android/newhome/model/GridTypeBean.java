/*
 * Holds one grid category: an id, a name, an isclass flag and two tab image resource ids.
 */
package com.calvemex.android.newhome.model;

public class GridTypeBean {

    public int id;
    public String name;
    public int isclass;
    public int tabImgNor;
    public int tabImgPre;

    public int getIsclass() {
        return isclass;
    }

    public int getTabImgNor() {
        return tabImgNor;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public GridTypeBean(int id, String name, int isclass, int tabImgNor, int tabImgPre) {
        this.id = id;
        this.name = name;
        this.isclass = isclass;
        this.tabImgNor = tabImgNor;
        this.tabImgPre = tabImgPre;
    }

    /**
     * Leaves tabImgNor and tabImgPre at 0, which is the Android null resource id.
     */
    public GridTypeBean(int id, String name, int isclass) {
        this.id = id;
        this.name = name;
        this.isclass = isclass;
    }
}
