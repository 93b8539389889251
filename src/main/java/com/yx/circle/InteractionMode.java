/*
 * Whether a seekbar drag is active: TOUCH_MODE from touch down until up or cancel.
 */
package com.yx.circle;

enum InteractionMode {
    NORMAL_MODE, TOUCH_MODE;
}
