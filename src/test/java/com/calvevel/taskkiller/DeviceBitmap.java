/*
 * asShared returns an immutable copy in the source bitmap's own config. The caller gets a separate
 * bitmap, and later drawing into the original still works.
 */
package com.calvevel.taskkiller;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLegacyBitmap;

/**
 * The device's Bitmap.asShared, which RemoteViews calls: a shared copy, leaving the bitmap itself
 * mutable, where Robolectric freezes the bitmap in place and a drawing cache can no longer be
 * drawn again.
 */
@Implements(Bitmap.class)
public class DeviceBitmap extends ShadowLegacyBitmap {

    @RealObject
    private Bitmap bitmap;

    @Implementation
    protected Bitmap asShared() {
        return bitmap.copy(bitmap.getConfig(), false);
    }
}
