/*
 * Binds one page of a guide banner: when the banner library binds a page, it finds the page's
 * image view, shows the bean's image resource and fades it in.
 */
package com.dalriza.main.viewholder

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView

import com.dalriza.main.R
import com.dalriza.main.bean.GuideBean
import com.zhpan.bannerview.holder.ViewHolder

class GuideViewHolder : ViewHolder<GuideBean> {
    interface OnSubviewClickListener {
        //子view或者item的点击事件
        fun onViewClick(view: View?, position: Int)
    }

    lateinit var mOnSubViewClickListener: OnSubviewClickListener

    override fun getLayoutId(): Int {
        return R.layout.main_item_guide
    }

    override fun onBind(itemView: View?, data: GuideBean?, position: Int, size: Int) {
        if (itemView != null) {
            val ivGuide = itemView.findViewById<ImageView>(R.id.mian_item_guide_iv_banner)
            ivGuide.setImageResource(data!!.imageRes)
            // Animates alpha from fully transparent to opaque over 1500 ms, and does so on each
            // bind, so every newly bound page fades in again.
            val animator = ObjectAnimator.ofFloat(ivGuide, "alpha", 0f, 1f)
            animator.duration = 1500
            animator.start()
        }
    }

    fun setOnSubViewClickListener(subviewClickListener: OnSubviewClickListener) {
        mOnSubViewClickListener = subviewClickListener
    }
}
