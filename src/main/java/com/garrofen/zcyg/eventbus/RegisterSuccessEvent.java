package com.garrofen.zcyg.eventbus;

/**
 * Event carrying the phone number of a newly registered (or password-reset) user for the login screen.
 */
public class RegisterSuccessEvent {
    private String userPhone;

    public RegisterSuccessEvent(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserPhone() {
        return userPhone;
    }
}
