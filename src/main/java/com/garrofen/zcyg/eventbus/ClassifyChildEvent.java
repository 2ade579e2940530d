package com.garrofen.zcyg.eventbus;

/**
 * Event carrying the id of the first-level category chosen in the category list.
 */
public class ClassifyChildEvent {
    private String catid;

    public ClassifyChildEvent(String catid) {
        this.catid = catid;
    }

    public String getCatid() {
        return catid;
    }
}
