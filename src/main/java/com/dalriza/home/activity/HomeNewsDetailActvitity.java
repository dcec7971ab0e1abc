/*
 * Shows one news article. initView reads the article id from the launching intent, shows the
 * loading state, and calls initModel and then onLoadNewsDetail on the view model. When
 * onLoadingFinish receives a HomeNewsDetailBean, it fills the toolbar, cover, avatar, author,
 * channel, date and HTML body. Each image in the body starts as a placeholder inside a
 * LevelListDrawable. An AsyncTask downloads the bitmap, adds it as level 1, scales it to fit the
 * screen and re-sets the text so the TextView lays out again.
 */
package com.dalriza.home.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.home.R;
import com.dalriza.home.bean.HomeNewsDetailBean;
import com.dalriza.home.databinding.HomeActivityNewsDetailBinding;
import com.dalriza.home.mvvmview.IHomeNewsDetailView;
import com.dalriza.home.mvvmviewmodel.HomeNewsDetailViewModel;
import com.luck.picture.lib.tools.ScreenUtils;

import java.io.InputStream;
import java.net.URL;

public class HomeNewsDetailActvitity extends MvvmBaseActivity<HomeActivityNewsDetailBinding, HomeNewsDetailViewModel> implements IHomeNewsDetailView {

    /**
     * Read from the "id" intent extra in initView before the fetch starts; it is null if the extra
     * is absent.
     */
    private String mNewsId;
    /**
     * Holds the last detail whose content was non-empty, so its HTML body can be rendered.
     */
    private HomeNewsDetailBean mBean;
    private MyImageGetter mMyImageGetter;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //-------------沉浸式处理------------
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }


    @Override
    protected HomeNewsDetailViewModel getViewModel() {
        return ViewModelProviders.of(this).get(HomeNewsDetailViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        // Views are filled by hand in onLoadingFinish rather than through a bound layout variable.
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_news_detail;
    }

    @Override
    protected void initView() {
        // Must run before onLoadNewsDetail, which needs mNewsId.
        initBundleData();
        // The swipe layout receives the load-state views, with an empty-state image and message.
        setLoadSir(viewDataBinding.homeNewsSrlSwipe, R.mipmap.base_empty_person_document, "暂时没有咨询详情");
        showLoading();
        viewModel.initModel();
        viewModel.onLoadNewsDetail(mNewsId);

        initWidget();
    }

    private void initWidget() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });
    }

    private void initBundleData() {
        mNewsId = getIntent().getStringExtra("id");
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel baseCustomViewModel) {

        // Results of any other type are ignored, and instanceof is already false for null.
        if (baseCustomViewModel != null && baseCustomViewModel instanceof HomeNewsDetailBean) {
            HomeNewsDetailBean detailBean = (HomeNewsDetailBean) baseCustomViewModel;

            // Each field is set only when non-empty, so otherwise the layout's defaults stay
            // visible.
            if (!TextUtils.isEmpty(detailBean.getCoverUrl())) {
                CommonBindingAdapters.imageHolderUrl(viewDataBinding.homeNewsDetailIvCover, detailBean.getCoverUrl(), R.mipmap.base_small_placeholder, 10);
            }
            // The title is used twice: in the toolbar here and as the headline below.
            if (!TextUtils.isEmpty(detailBean.getTitle())) {
                viewDataBinding.toolbar.setTitle(detailBean.getTitle());
            }
            if (!TextUtils.isEmpty(detailBean.getAvatarUrl())) {
                CommonBindingAdapters.imageHolderUrl(viewDataBinding.homeNewsIvAvator, detailBean.getAvatarUrl(), R.mipmap.base_small_placeholder, 10);
            }
            if (!TextUtils.isEmpty(detailBean.getAuthor())) {
                viewDataBinding.homeNewsIvOrigin.setText(detailBean.getAuthor());
            }
            if (!TextUtils.isEmpty(detailBean.getPosition())) {
                viewDataBinding.homeNewsIvChannel.setText(detailBean.getPosition());
            }
            if (!TextUtils.isEmpty(detailBean.getTitle())) {
                viewDataBinding.homeNewsTvTitle.setText(detailBean.getTitle());
            }
            if (!TextUtils.isEmpty(detailBean.getPublishTime())) {
                viewDataBinding.homeNewsTvPublishTime.setText(DynamicTimeFormat.MonthAndDayFormat(detailBean.getPublishTime(), "yyyy-MM-dd"));
            }
            if (!TextUtils.isEmpty(detailBean.getContent())) {
                mBean = detailBean;
                mMyImageGetter = new MyImageGetter();
                // Lets a long body scroll inside the TextView itself.
                viewDataBinding.homeNewsTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
                // Html.fromHtml calls the getter once for each img tag, passing its src string.
                viewDataBinding.homeNewsTvContent.setText(Html.fromHtml(mBean.getContent(), mMyImageGetter, null));
            }
        }
    }

    @Override
    protected void onRetryBtnClick() {

    }


    // ---------------ImageGetter---------
    public class MyImageGetter implements Html.ImageGetter {

        // 先显示占位图，再异步加载网络图片
        @Override
        public Drawable getDrawable(String s) {
            // The same object returned here stays inside the text's image span, so switching it
            // from level 0 (placeholder) to level 1 (bitmap) later changes the picture without
            // rebuilding the spans.
            LevelListDrawable levelListDrawable = new LevelListDrawable();
            Drawable drawable = getResources().getDrawable(R.mipmap.base_small_placeholder);
            levelListDrawable.addLevel(0, 0, drawable);
            // The image span sizes itself from these bounds, so the placeholder needs its
            // intrinsic size to take space.
            levelListDrawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            // One task is started per image, with the src as the URL and the drawable to update.
            new AsynLoadNetworkPic().execute(s, levelListDrawable);
            return levelListDrawable;
        }
    }

    /**
     * 异步加载网络图片
     */
    private final class AsynLoadNetworkPic extends AsyncTask<Object, Void,
            Bitmap> {

        /**
         * Set in doInBackground and used by onPostExecute on the main thread.
         */
        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) {
            String url = (String) params[0];
            mDrawable = (LevelListDrawable) params[1];
            // Any failure, such as a malformed URL or a network error, returns null and leaves the
            // placeholder showing.
            try {
                URL mUrl = new URL(url);
                // Try-with-resources closes the stream; decodeStream returns null if the data is
                // not a decodable image.
                try (InputStream in = mUrl.openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    return bitmap;
                }
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A null bitmap means the download or decode failed, so level 0 stays.
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);

                //根据设备的屏幕大小改变原始图片的大小
                int mScreenWidth = ScreenUtils.getScreenWidth(HomeNewsDetailActvitity.this);
                int mScreenHeight = ScreenUtils.getScreenHeight(HomeNewsDetailActvitity.this);

                int mWidth = bitmap.getWidth();
                int mHeight = bitmap.getHeight();

                int mWidthFinal = mWidth;
                int mHeightFinal = mHeight;
                // The larger of the two ratios is used, so both sides fit. Example on a 1080x1920
                // screen: 2160x1000 gives 2.0 and 0.52, keeps 2.0, and yields 1080x500. 500x3840
                // gives 0.46 and 2.0, keeps 2.0, and yields 250x1920.
                if (mWidth >= mScreenWidth || mHeight >= mScreenHeight) {

                    float scale = (float) mWidth / (float) mScreenWidth;
                    float heightScale = mHeight / (float) mScreenHeight;
                    if (scale <= heightScale) {
                        scale = heightScale;
                    }

                    mWidthFinal = (int) (mWidth / scale);
                    mHeightFinal = (int) (mHeight / scale);
                }

                // Bounds must change before the level switch and the text refresh, since the span
                // reads its size from them.
                mDrawable.addLevel(1, 1, d);
                mDrawable.setBounds(0, 0, mWidthFinal, mHeightFinal);
                mDrawable.setLevel(1);


                // 重新设置文本以刷新已加载的图片
                CharSequence t = viewDataBinding.homeNewsTvContent.getText();
                // Setting the same text again forces a new layout, so the span picks up the new
                // size and bitmap.
                viewDataBinding.homeNewsTvContent.setText(t);
            }
        }
    }
}
