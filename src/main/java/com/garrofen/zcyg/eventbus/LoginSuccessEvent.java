package com.garrofen.zcyg.eventbus;

/**
 * Event sent after a login; refresh tells the receivers to reload their data.
 */
public class LoginSuccessEvent {
    private boolean refresh;

    public LoginSuccessEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
