/*
 * Axis along which the linear styles fill and map touches.
 */
package com.yx.circle;

enum Orientation {
    VERTICAL, HORIZONTAL;
}
