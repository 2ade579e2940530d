/*
 * Callback pair telling a listener to hide or to show.
 */
package com.garrofen.commonadapter.interfaces;

public interface IScrollHideListener {
        public void onHide();

        public void onShow();
    }
