/*
 * Reports total RAM and total data-partition storage as unit objects. Each method reads a raw byte
 * count from the platform and turns any exception into a missing count before parsing. A missing
 * count or a null parse result gives the Unknown instance, so neither method returns null or lets
 * an exception escape.
 */
package com.elvino.math;

import android.app.ActivityManager;
import android.os.Environment;
import android.os.StatFs;

import com.elvino.math.data.model.utils.memory.RamMemoryUnit;
import com.elvino.math.data.model.utils.memory.StorageMemoryUnit;

public final class DeviceMemoryInfo implements MemoryInfoProvider {

    public final ActivityManager activityManager;

    public DeviceMemoryInfo(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    @Override
    public final RamMemoryUnit getTotalRam() {
        Long l;
        RamMemoryUnit parse;
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            // getMemoryInfo fills the MemoryInfo passed in, so totalMem is read only after this
            // call.
            this.activityManager.getMemoryInfo(memoryInfo);
            l = Long.valueOf(memoryInfo.totalMem);
        } catch (Exception unused) {
            l = null;
        }
        return (l == null || (parse = RamMemoryUnit.Companion.parse(l.longValue())) == null) ? RamMemoryUnit.Unknown.INSTANCE : parse;
    }

    @Override
    public final StorageMemoryUnit getTotalStorage() {
        Long l;
        StorageMemoryUnit parse;
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            // Total bytes are block count times block size; for example, 1,000,000 blocks of 4096
            // bytes give 4,096,000,000.
            l = Long.valueOf(statFs.getBlockCountLong() * statFs.getBlockSizeLong());
        } catch (Exception unused) {
            l = null;
        }
        return (l == null || (parse = StorageMemoryUnit.Companion.parse(l.longValue())) == null) ? StorageMemoryUnit.Unknown.INSTANCE : parse;
    }
}
