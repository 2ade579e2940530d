package com.garrofen.zcyg.eventbus;

/**
 * Event carrying the user's new nickname after it was saved.
 */
public class EditNikeNameEvent {
    private String nikeName;

    public EditNikeNameEvent(String nikeName) {
        this.nikeName = nikeName;
    }

    public String getNikeName() {
        return nikeName;
    }
}
