package com.calvemex.android.newhome.model;

/**
 * One second-level category of SecondModelBean's speList, shown in the second page's left list.
 */
public class ItemLeftDataBean {
    /**
     * {
     * "id": 1065,
     * "name": "動作"
     * }
     */
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "ItemLeftDataBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
