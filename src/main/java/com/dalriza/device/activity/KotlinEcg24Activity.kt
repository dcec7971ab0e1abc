/*
 * Hosts three ECG fragments (connect, player and save) in the single container fl_ecgStub and
 * shows one at a time, chosen by FragmentMode. Every switch goes through initFragment. It first
 * queues hides for all three fragments, then adds the chosen fragment on first use or shows it
 * again, and commits on the shared fragmentTransfer. On init the connect fragment is shown, built
 * in HOUR24 mode.
 */
package com.dalriza.device.activity

import androidx.fragment.app.FragmentTransaction
import com.dalriza.base.activity.BaseActivity
import com.dalriza.device.R
import com.dalriza.device.fragment.EcgConnectFragment
import com.dalriza.device.fragment.EcgPlayerFragment
import com.dalriza.device.fragment.EcgSaveFragment

class KotlinEcg24Activity : BaseActivity() {
    var mConnectFragment: EcgConnectFragment = EcgConnectFragment()
    var mPlayerFragment: EcgPlayerFragment = EcgPlayerFragment()
    var mSaveFragment: EcgSaveFragment = EcgSaveFragment()


    /**
     * Begun once when the activity is constructed; hideAllFragment and initFragment both queue
     * their operations on this same transaction.
     */
    private val fragmentTransfer: FragmentTransaction = supportFragmentManager.beginTransaction()

    override fun getLayoutId(): Int {
        return R.layout.activity_24_ecg;
    }


    override fun init() {

        initFragment(FragmentMode.CONNECTION)
    }

    /**
     * 初始化fragment的事务
     * @param fragmentMode 切换的模式
     */
    private fun initFragment( fragmentMode: FragmentMode) {
        // Hiding all three first leaves only the fragment chosen below visible.
        hideAllFragment();
        when(fragmentMode){
            FragmentMode.CONNECTION -> {
                if (!mConnectFragment.isAdded) {
                    // The placeholder instance from the field is replaced by one built through
                    // getInstance with HOUR24 before it is added.
                    mConnectFragment = EcgConnectFragment.getInstance(EcgConnectFragment.MODE.HOUR24);
                    fragmentTransfer.add(R.id.fl_ecgStub, mConnectFragment).commit()
                }else{
                    fragmentTransfer.show(mConnectFragment).commit()
                }
            }
            FragmentMode.PLAYER -> {
                if (!mPlayerFragment.isAdded) {
                    mPlayerFragment = EcgPlayerFragment()
                    fragmentTransfer.add(R.id.fl_ecgStub, mPlayerFragment).commit()
                }else{
                    fragmentTransfer.show(mPlayerFragment)
                        .commit()

                }
            }
            FragmentMode.SAVE -> {
                if (!mSaveFragment.isAdded) {
                    mSaveFragment = EcgSaveFragment()
                    fragmentTransfer.add(R.id.fl_ecgStub, mSaveFragment).commit()
                }else{
                    fragmentTransfer.show(mSaveFragment).commit()
                }
            }


        }
    }

    /**
     * 隐藏 所有的fragment
     */
    private fun hideAllFragment() {
        fragmentTransfer.hide(mConnectFragment);
        fragmentTransfer.hide(mPlayerFragment);
        fragmentTransfer.hide(mSaveFragment);
    }


    /**
     * Selects which of the three fragments initFragment puts on screen.
     */
    enum class FragmentMode {
        /**
         * 三个模式
         */
        CONNECTION, PLAYER, SAVE
    }
}
