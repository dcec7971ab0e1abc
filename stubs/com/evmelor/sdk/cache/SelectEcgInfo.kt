/*
 * Stand-in for the ECG vendor SDK's record cache (com.evmelor.sdk.cache.SelectEcgInfo, not served
 * by the Maven registry): as far as the ECG report reads it, the text of a recording's length.
 */
package com.evmelor.sdk.cache

class SelectEcgInfo {

    class SelectEcg {
        companion object {
            /** A length in seconds as text, e.g. 60 → "1分00秒", 3725 → "1小时02分05秒". */
            fun getLength(length: Int): String {
                val hours = length / 3600
                val minutes = length % 3600 / 60
                val seconds = length % 60
                return if (hours > 0) String.format("%d小时%02d分%02d秒", hours, minutes, seconds)
                else String.format("%d分%02d秒", minutes, seconds)
            }
        }
    }
}
