/*
 * Data holder for one channel category: a numeric id, its display name and an icon, set through
 * the constructor or one setter per field.
 */
package com.live.palyer.model;

/** A live channel category. */
public class Model_Classify {

    /**
     * ChannelLoadTask gives 0 to the favourites entry and 1, 2, ... to the reply's categories in
     * their order.
     */
    public int classifyId;
    public String classify;
    public String icon;

    public Model_Classify() {
    }

    public Model_Classify(int classifyId, String classify, String icon) {
        this.classifyId = classifyId;
        this.classify = classify;
        this.icon = icon;
    }

    public int getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
