package com.dalriza.base.utils;

import java.util.List;

public class DataUtil {
    /**
     * True for a list that is neither null nor empty.
     */
    public static boolean idNotNull(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
