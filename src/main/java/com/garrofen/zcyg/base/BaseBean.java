/*
 * Empty Serializable base type for beans to extend.
 */
package com.garrofen.zcyg.base;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
