package com.garrofen.zcyg.eventbus;

/**
 * Event asking the main screen to switch tab; type 1 is the cart.
 */
public class EventMessage {
    private int type;

    public EventMessage(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
