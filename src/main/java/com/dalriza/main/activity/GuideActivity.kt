/*
 * Shows a guide once at startup: it records in MMKV that the guide was shown, builds banner pages
 * from the mipmaps guide0 to guide4 and two string arrays, and animates a title and a detail text
 * for the selected page. onCreate must fill the lists through initData before initWidget runs,
 * because the banner data and the first updateUI call index into them. Each page change runs
 * updateUI, which slides the texts in and shows a start button only on the last page. skipMain
 * then forwards the launching intent to MainActivity.
 */
package com.dalriza.main.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.dalriza.base.activity.MvvmBaseActivity
import com.dalriza.base.storage.MmkvHelper
import com.dalriza.base.viewmodel.IMvvmBaseViewModel
import com.dalriza.main.R
import com.dalriza.main.activity.guide.GuideViewModel
import com.dalriza.main.bean.GuideBean
import com.dalriza.main.databinding.MainActivityGuideBinding
import com.dalriza.main.viewholder.GuideViewHolder
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.adapter.OnPageChangeListenerAdapter
import com.zhpan.bannerview.holder.HolderCreator
import java.util.Random

/**
 * 引导页面
 */
class GuideActivity :
    MvvmBaseActivity<MainActivityGuideBinding, IMvvmBaseViewModel<*>>(),
    HolderCreator<GuideViewHolder> {
    /**
     * Assigned in initWidget; updateUI reads its list size, so it must be set before the first
     * updateUI call.
     */
    private lateinit var main_guide_vpDescribe: BannerViewPager<GuideBean, GuideViewHolder>
    
    //默认图片
    private var mDrawableList: MutableList<Int> = ArrayList()

    //默认描述数据
    private var describeList: MutableList<String> = ArrayList()

    //子标题描述
    private var describeDetail: MutableList<String> = ArrayList()

    //可选的页面切换动画
    private val transforms = intArrayOf(0, 8, 4, 2, 16, 32)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initWidget()
    }

    private fun initWidget() {
        main_guide_vpDescribe =
            viewDataBinding.root.findViewById(R.id.mian_guide_vpDescribe)

        // Configures the banner in one chain. The page transformer is picked at random from the
        // transforms values each time the screen is built. Scrolling uses ANIMATION_DURATION, so
        // page motion and text animations both last 1300 ms, and create receives the pages built
        // by getDatas.
        main_guide_vpDescribe.setAutoPlay(false) // 设置是否为自动轮播
            .setCanLoop(false) // 设置是否可以无限轮播
            .setPageTransformerStyle(transforms[Random().nextInt(transforms.size)]) // 随机设置切换动画
            .setScrollDuration(ANIMATION_DURATION) // 设置滚动时长软件内统一配置
            .setIndicatorMargin(
                0,
                0,
                0,
                resources.getDimension(R.dimen.item_pspace120).toInt()
            ) // 设置指示器距离上下左右的距离
            .setIndicatorGap(resources.getDimension(R.dimen.item_pspace10).toInt()) // 设置指示器之间的距离，即两个指示点的中心点距离
            .setIndicatorStyle(0) // 设置指示器样式
            .setIndicatorColor(
                ContextCompat.getColor(this, R.color.color_999),
                ContextCompat.getColor(this, R.color.app_theme)
            ) // 设置指示器颜色
            .setIndicatorSlideMode(
                2
            ) // 设置指示器滑动模式
            .setIndicatorRadius(
                resources.getDimension(R.dimen.item_pspace5).toInt(),
                resources.getDimension(R.dimen.item_pspace5).toInt()
            ) // 设置指示器半径
            .setOnPageChangeListener(object : OnPageChangeListenerAdapter() {
                // Each page selection refreshes the texts and the start button for that index.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateUI(position)
                }
            }).setHolderCreator(this)
            .create(getDatas())
        // Sets the first page's texts and button state directly, without waiting for a page
        // change.
        updateUI(0)
    }


    /**
     * Pairs the three lists by index into GuideBean items, one per drawable. Both string arrays
     * need at least as many entries as mDrawableList, which has five here, or the lookup throws
     * IndexOutOfBoundsException.
     */
    private fun getDatas(): List<GuideBean> {
        val datas: MutableList<GuideBean> = ArrayList()
        for (i in mDrawableList.indices) {
            val mExample = GuideBean()
            mExample.imageDescription = describeList[i]
            mExample.imageRes = mDrawableList[i]
            mExample.imageDescriptionDetail = describeDetail[i]
            datas.add(mExample)
        }
        return datas
    }

    /**
     * Shows the strings for position and replays the entrance animation. Each text view moves from
     * -120 px to its place with deceleration while fading from alpha 0 to 1, both over 1300 ms.
     */
    private fun updateUI(position: Int) {
        viewDataBinding.mainGuideTvDescribe?.text = describeList[position]
        viewDataBinding.mainGuideTvContent?.text = describeDetail[position]
        //create an objectAnimator for the translationX property of the text view
        val translationX = ObjectAnimator.ofFloat(
            viewDataBinding.mainGuideTvDescribe,
            "translationX",
            -120F,
            0F
        )
        translationX.duration = ANIMATION_DURATION.toLong()
        translationX.interpolator = DecelerateInterpolator()
        //create an objectAnimator for the alpha property of the text view
        val alpha = ObjectAnimator.ofFloat(viewDataBinding.mainGuideTvDescribe, "alpha", 0F, 1F)
        alpha.duration = ANIMATION_DURATION.toLong()
        // create an AnimatorSet;
        val animatorSet = AnimatorSet()
        // play translate and alpha together
        animatorSet.playTogether(translationX, alpha)
        // start translation
        animatorSet.start()



        //create an objectAnimator for the translationX property of the text view
        val translationX1 = ObjectAnimator.ofFloat(
            viewDataBinding.mainGuideTvContent,
            "translationX",
            -120F,
            0F
        )
        translationX1.duration = ANIMATION_DURATION.toLong()
        translationX1.interpolator = DecelerateInterpolator()
        //create an objectAnimator for the alpha property of the text view
        val alpha1 = ObjectAnimator.ofFloat(viewDataBinding.mainGuideTvContent, "alpha", 0F, 1F)
        alpha1.duration = ANIMATION_DURATION.toLong()
        // create an AnimatorSet;
        val animatorSet1 = AnimatorSet()
        // play translate and alpha together
        animatorSet1.playTogether(translationX1, alpha1)
        // start translation
        animatorSet1.start()

        //页面标志一点,需要修改的话重新写属性动画
        if (position == main_guide_vpDescribe.list.size - 1 && findViewById<ImageView?>(R.id.main_guide_iv_start)?.visibility == View.GONE) {
            // Reached only on the last page while the start button is gone; with five pages that
            // is position 4. The button becomes visible and fades in over 1300 ms.
            findViewById<ImageView?>(R.id.main_guide_iv_start)?.visibility = View.VISIBLE
            //create an objectAnimator for the alpha property of the button
            ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.main_guide_iv_start), "alpha", 0F, 1F)
                .setDuration(ANIMATION_DURATION.toLong())
                .start()
        } else {
            // Every other case sets the start button to GONE.
            findViewById<ImageView?>(R.id.main_guide_iv_start)?.visibility = View.GONE
        }
    }


    private fun initData() {
        val mmkvHelper = MmkvHelper.getInstance()
        // Marks the guide as seen as soon as it opens, before any page is viewed.
        mmkvHelper.mmkv.encode("isFirst", false)

        // Resolves the mipmaps guide0 to guide4 by name and in order, so page i shows guide$i.
        for (i in 0..4) {
            mDrawableList.add(
                resources.getIdentifier(
                    "guide$i",
                    "mipmap",
                    packageName
                )
            )
        }
        // The order of these strings must match the image order.
        describeList.addAll(listOf(*resources.getStringArray(R.array.main_guide_describe)))
        describeDetail.addAll(listOf(*resources.getStringArray(R.array.main_guide_describe_detail)))
    }

    /**
     * Reuses the intent that started this activity, retargeted to MainActivity, so its extras
     * carry over. finish removes the guide so that back does not return to it.
     */
    fun skipMain(view: View?) {
        val intent = intent
        if (null != intent) {
            intent.setClass(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    /**
     * There is no view model; all state lives in the activity's lists.
     */
    override fun getViewModel(): GuideViewModel? {
        return null
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.main_activity_guide
    }

    /**
     * Uses dark status bar text and dark navigation icons over the app's navigation bar color.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .navigationBarColor(R.color.app_navigation_bar_color)
            .init()
    }


    override fun initView() {

    }

    /**
     * Builds each page holder for the banner; the click callback has an empty body, so clicks on
     * page content cause no action here.
     */
    override fun createViewHolder(): GuideViewHolder {
        val guideViewHolder = GuideViewHolder()
        guideViewHolder.mOnSubViewClickListener = object : GuideViewHolder.OnSubviewClickListener {
            override fun onViewClick(view: View?, position: Int) {
            }
        }
        return guideViewHolder
    }

    override fun onRetryBtnClick() {

    }

    companion object {
        /**
         * Milliseconds shared by banner scrolling and every guide animation.
         */
        private const val ANIMATION_DURATION = 1300
    }

}
