/*
 * A Robolectric shadow for ActivityManager that the tests enable through @Config.
 * getProcessMemoryInfo answers from a static pid-to-kB map, and killBackgroundProcesses appends
 * each package to a static list before the usual shadow handling.
 */
package com.calvevel.taskkiller;

import android.app.ActivityManager;
import android.os.Debug;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's part that Robolectric lacks: the private dirty memory of each process, in kB, and
 * a record of every package killed, not only the last one.
 */
@Implements(ActivityManager.class)
public class DeviceActivityManager extends ShadowActivityManager {

    static final Map<Integer, Integer> PRIVATE_DIRTY_KB = new HashMap<>();
    /**
     * Kept in call order, so tests can compare it with an exact list of packages.
     */
    public static final List<String> KILLED = Collections.synchronizedList(new ArrayList<>());

    @Implementation
    protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
        for (int i = 0; i < pids.length; i++) {
            infos[i] = new Debug.MemoryInfo();
            // A pid missing from the map reports 0 kB rather than failing; only dalvikPrivateDirty
            // is set, and other fields keep their defaults.
            infos[i].dalvikPrivateDirty = PRIVATE_DIRTY_KB.getOrDefault(pids[i], 0);
        }
        return infos;
    }

    @Implementation
    @Override
    protected void killBackgroundProcesses(String packageName) {
        KILLED.add(packageName);
        super.killBackgroundProcesses(packageName);
    }
}
