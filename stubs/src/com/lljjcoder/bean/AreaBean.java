// Stand-in for CityPicker (com.lljjcoder), not served: the id and name that a province, city,
// district or caller-supplied area entry has; an entry shows as its name.
package com.lljjcoder.bean;

public abstract class AreaBean {
    private String id = "";
    private String name = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
