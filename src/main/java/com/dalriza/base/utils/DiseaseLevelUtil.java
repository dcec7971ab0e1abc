/*
 * Maps a disease level name to a mipmap icon by its position in the string array
 * base_healthy_statu_methods: position 0 gives the good icon, 1 serious, 2 middle, and any later
 * position 0.
 */
package com.dalriza.base.utils;

import android.content.Context;

import com.dalriza.base.R;

/**
 *  各功能的疾病等级显示
 */

public class DiseaseLevelUtil {

    public static int getDiseaseRes(Context context,String leverName){
        String[] levelArray = context.getResources().getStringArray(R.array.base_healthy_statu_methods);
        // index starts at 0, so a name not found in the array gets the same icon as the first
        // entry; leverName must be non-null.
        int index = 0;
        for (int i = 0;i<levelArray.length;i++){
            if (leverName.equals(levelArray[i])){
                index = i;
                break;
            }
        }
        if (index == 0){
            return R.mipmap.base_ic_healthy_level_good;
            }else if (index == 1){
            return R.mipmap.base_ic_healthy_level_serious;
            }else if (index == 2){
            return R.mipmap.base_ic_healthy_level_middle;
        }else {
            return 0;
        }
    }
}
