/*
 * Orders device entries by index and then groups them by status, with the order of the groups
 * chosen by the caller.
 */
package com.dalriza.device.utils;

import android.text.TextUtils;

import com.dalriza.base.bean.DevBean;
import com.dalriza.base.type.DeviceStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DevBeanUtil {
    /**
     * Sorts the caller's list in place by descending getIndex(), then splits it into collect,
     * export and idle groups, each keeping that order. Statuses are compared with DeviceStatement
     * index values, and empty or unmatched statuses count as idle. exportFirst returns export,
     * collect, idle; otherwise the order is idle, export, collect. Example: indexes 1 (export), 3
     * (idle) and 2 (collect) with exportFirst come back as 1, 2, 3.
     */
    public static List<DevBean> sortEcgState(List<DevBean> data, boolean exportFirst) {
        // Sort by index, highest first
        Collections.sort(data, new Comparator<DevBean>() {
            @Override
            public int compare(DevBean o1, DevBean o2) {
                return (o2.getIndex() - o1.getIndex());
            }
        });


        List<DevBean> collect = new ArrayList<>();
        List<DevBean> export = new ArrayList<>();
        List<DevBean> idle = new ArrayList<>();

        for (DevBean devBean: data){
            // A null or empty status goes to idle before equals is called, so it never reaches the
            // comparisons below.
            if( TextUtils.isEmpty(devBean.getDeviceStatus()) ){
                idle.add(devBean);
                continue;
            }
            if (devBean.getDeviceStatus().equals(DeviceStatement.DEVICE_COLLECT.getIndex())) {
                collect.add(devBean);
            } else if (devBean.getDeviceStatus().equals(DeviceStatement.DEVICE_EXPORT.getIndex())) {
                export.add(devBean);
            } else {
                idle.add(devBean);
            }
        }

        if( exportFirst ){
            // The export list itself is extended and returned, so the result is a new list rather
            // than the sorted input.
            export.addAll(collect);
            export.addAll(idle);
            return export;
        }else{
            idle.addAll(export);
            idle.addAll(collect);
            return idle;
        }
    }
}
