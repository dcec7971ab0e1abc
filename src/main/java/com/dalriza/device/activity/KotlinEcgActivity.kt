/*
 * Activity that inflates the activity_24_ecg layout and does no setup in init.
 */
package com.dalriza.device.activity

import com.dalriza.base.activity.BaseActivity
import com.dalriza.device.R

class KotlinEcgActivity : BaseActivity() {


    override fun getLayoutId(): Int {
        return R.layout.activity_24_ecg;
    }

    override fun init() {
    }


}
