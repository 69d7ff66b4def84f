/*
 * A serializable holder for one catalogue item. Name, logo, sid, id, language, isdspwd and from
 * can be set later. Image and title come only from the five-argument constructor. Languagenew,
 * titletype, status and fasttype have no writer here, so they keep their defaults unless the
 * fields are written directly, for example by Java deserialization.
 */
package com.ev.player.model;

import java.io.Serializable;

/**
 * A film or episode of the app's catalogue. Screens hand it on under "intent_param1"; the
 * favourites store keeps it under its own row id.
 */
public class VodProgram implements Serializable {

    /**
     * A primitive that stays 0 until setId is called; the five-argument constructor does not set
     * it.
     */
    private int id;
    private String sid;
    private String name;
    private String logo;
    private String image;
    private String title;
    private String language;
    private String languagenew;
    private String titletype;
    private String status;
    /**
     * Defaults to 0 when it is never written.
     */
    private int fasttype;
    private String isdspwd;
    private String from;

    public VodProgram() {
    }

    /** As the search results give it: programme id, name, logo URL, image and title (the type). */
    public VodProgram(String sid, String name, String logo, String image, String title) {
        this.sid = sid;
        this.name = name;
        this.logo = logo;
        this.image = image;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguagenew() {
        return languagenew;
    }

    public String getTitletype() {
        return titletype;
    }

    public String getStatus() {
        return status;
    }

    public int getFasttype() {
        return fasttype;
    }

    public String getIsdspwd() {
        return isdspwd;
    }

    public void setIsdspwd(String isdspwd) {
        this.isdspwd = isdspwd;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
