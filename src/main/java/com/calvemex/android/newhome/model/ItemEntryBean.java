/*
 * A mutable record for one content entry. It holds an int sid, display text and images, format
 * flags, layout hints such as height and titleType, and playback progress in from, playIndex and
 * playPos. Most fields have both a setter and a getter. disEnableRight and titletype have neither,
 * and height and total have only setters, though every field is public. toString lists all fields,
 * so a whole entry can be logged at once.
 */
package com.calvemex.android.newhome.model;

public class ItemEntryBean {

    public int type;
    public String title;
    public int sid;
    public String name;
    public String logo;
    public String biglogo;
    public String pf;
    public String quality;
    /**
     * hasvoice and hassubtitle are read through is-prefixed getters, the JavaBean form for
     * booleans.
     */
    public boolean hasvoice;
    public boolean hassubtitle;
    public boolean disEnableRight;
    /**
     * This int titleType, defaulting to 0, is the field getTitleType and setTitleType work on; the
     * String titletype below is a separate field.
     */
    public int titleType = 0;
    public int height;
    /**
     * The field name is capitalised, and setNotShowName assigns it without this. because its
     * parameter is named notShowName.
     */
    public boolean NotShowName;


    public String language;
    public String titletype;
    public String isdspwd;

    public String from;//来源
    /**
     * playIndex is a String while playPos is an int, so the episode is kept as text and the
     * position as a number.
     */
    public String playIndex;//在哪一集
    public int playPos;//在哪一集的哪个播放位置
    public int total;

    public void setPf(String pf) {
        this.pf = pf;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getBiglogo() {
        return biglogo;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getPf() {
        return pf;
    }

    public int getTitleType() {
        return titleType;
    }

    public boolean isHassubtitle() {
        return hassubtitle;
    }

    public boolean isHasvoice() {
        return hasvoice;
    }

    public boolean isNotShowName() {
        return NotShowName;
    }

    public String getFrom() {
        return from;
    }

    public String getIsdspwd() {
        return isdspwd;
    }

    public String getLanguage() {
        return language;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getPlayIndex() {
        return playIndex;
    }

    public int getPlayPos() {
        return playPos;
    }

    public String getQuality() {
        return quality;
    }

    public int getSid() {
        return sid;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIsdspwd(String isdspwd) {
        this.isdspwd = isdspwd;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayIndex(String playIndex) {
        this.playIndex = playIndex;
    }

    public void setPlayPos(int playPos) {
        this.playPos = playPos;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and print as null when unset.
        return "ItemEntryBean{" +
                "type=" + type +
                ", title='" + title + '\'' +
                ", sid=" + sid +
                ", name='" + name + '\'' +
                ", logo='" + logo + '\'' +
                ", biglogo='" + biglogo + '\'' +
                ", pf='" + pf + '\'' +
                ", quality='" + quality + '\'' +
                ", hasvoice=" + hasvoice +
                ", hassubtitle=" + hassubtitle +
                ", disEnableRight=" + disEnableRight +
                ", titleType=" + titleType +
                ", height=" + height +
                ", NotShowName=" + NotShowName +
                ", language='" + language + '\'' +
                ", titletype='" + titletype + '\'' +
                ", isdspwd='" + isdspwd + '\'' +
                ", from='" + from + '\'' +
                ", playIndex='" + playIndex + '\'' +
                ", playPos=" + playPos +
                ", total=" + total +
                '}';
    }

    public void setHassubtitle(boolean hassubtitle) {
        this.hassubtitle = hassubtitle;
    }

    public void setHasvoice(boolean hasvoice) {
        this.hasvoice = hasvoice;
    }

    public void setNotShowName(boolean notShowName) {
        NotShowName = notShowName;
    }

    public void setBiglogo(String biglogo) {
        this.biglogo = biglogo;
    }
}
