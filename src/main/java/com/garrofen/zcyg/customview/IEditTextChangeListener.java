/*
 * Reports whether an input field currently has any content.
 */
package com.garrofen.zcyg.customview;

/**
 * input有没有内容
 */
public interface IEditTextChangeListener {

    void textChange(boolean isHasContent);

}
