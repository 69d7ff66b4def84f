/*
 * Holds one list entry: sid, name, logo, large logo, pf, quality and the audio and subtitle flags,
 * all read through getters.
 */
package com.calvemex.android.newhome.model;

public class ProlistBean {

    public int sid;
    public String name;
    public String logo;
    public String biglogo;
    public String pf;
    public String quality;
    public boolean hasvoice;
    public boolean hassubtitle;

    /**
     * Unlike ProlistBeanX in MovieItemBean, this type carries biglogo.
     */
    public String getBiglogo() {
        return biglogo;
    }

    public String getPf() {
        return pf;
    }

    public boolean isHassubtitle() {
        return hassubtitle;
    }

    public boolean isHasvoice() {
        return hasvoice;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getQuality() {
        return quality;
    }

    public int getSid() {
        return sid;
    }

    /**
     * Includes every field; string fields are quoted and print as null when unset.
     */
    @Override
    public String toString() {
        return "ProlistBean{" +
                "sid=" + sid +
                ", name='" + name + '\'' +
                ", logo='" + logo + '\'' +
                ", biglogo='" + biglogo + '\'' +
                ", pf='" + pf + '\'' +
                ", quality='" + quality + '\'' +
                ", hasvoice=" + hasvoice +
                ", hassubtitle=" + hassubtitle +
                '}';
    }
}
