/*
 * Holds one UserAddress as a payload object; the constructor sets it, and the getter and setter
 * read or replace the reference without copying it.
 */
package com.garrofen.zcyg.eventbus;

import com.garrofen.zcyg.ui.bean.UserAddress;

public class GetUserAddressEvent {
    private UserAddress mUserAddress;

    public GetUserAddressEvent(UserAddress mUserAddress) {
        this.mUserAddress = mUserAddress;
    }

    public UserAddress getmUserAddress() {
        return mUserAddress;
    }

    public void setmUserAddress(UserAddress mUserAddress) {
        this.mUserAddress = mUserAddress;
    }
}
