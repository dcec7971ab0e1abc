/*
 * Inflates the ECG connection layout; initView and initData set up nothing further.
 */
package com.dalriza.device.fragment

import com.dalriza.base.activity.BaseFragment
import com.dalriza.device.R

class EcgPlayerFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_ecg_connection
    }

    override fun initView() {
    }

    override fun initData() {
    }
}
