/*
 * Draws the ringtone rows and keeps the "selected" and "playing" flags on the elements themselves.
 * Tapping "use" clears selection on every other row. If AppUtils.isBellExist reports no file for
 * the id, the listener is asked to download it; otherwise the id is saved under the MMKV key
 * "user_music_bell_name", which UserRingActivity reads to restore the selection. The play button
 * and the info area both toggle a single playing row and stream its url through the
 * SpeakServiceUtil singleton. Each click ends with notifyDataSetChanged so all rows redraw from
 * the flags.
 */
package com.dalriza.user.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.AppUtils;
import com.dalriza.base.utils.SpeakServiceUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.user.R;
import com.dalriza.user.bean.UserRingBellBean;

import java.util.List;

public class UserMusicBellAdapter extends BaseQuickAdapter<UserRingBellBean.Element, BaseViewHolder> {

    public interface MusicDownListener {
        void downMusic(UserRingBellBean.Element viewModel);
    }

    /**
     * Called without a null check when a tapped entry has no local file, so a listener has to be
     * passed to the constructor.
     */
    private MusicDownListener mListener;

    public UserMusicBellAdapter(MusicDownListener listener) {
        super(R.layout.user_adapter_item_bell);

        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, UserRingBellBean.Element viewModel) {

        // Captured at bind time. The click handlers use it to find this row in getData() while
        // clearing the other rows' flags.
        int currentPosition = viewHolder.getLayoutPosition();
        viewHolder.getView(R.id.user_tv_using).setSelected(viewModel.isSelect());
        // 使用
        if (viewModel.isSelect()) {
            if (!TextUtils.isEmpty(viewModel.getUrl())) {
                viewHolder.setText(R.id.user_tv_using, "已使用");
            }
        } else {
            viewHolder.setText(R.id.user_tv_using, "使用");
        }
        // 播放
        viewHolder.getView(R.id.user_iv_switchMusic).setSelected(viewModel.isPlay());
        // 音乐名称
        if (!TextUtils.isEmpty(viewModel.getName())) {
            viewHolder.setText(R.id.user_tv_musicName, viewModel.getName());
        }
        // 时间
        if (!TextUtils.isEmpty(viewModel.getCreateTime()) && !TextUtils.isEmpty(viewModel.getTimeLength())) {
            //分秒的计算
            int minute = (int) (Long.parseLong(viewModel.getTimeLength()) / 60);
            int second = (int) (Long.parseLong(viewModel.getTimeLength()) - (minute * 60));
            String secondS = (second < 10) ? ("0" + second) : (second + "");
            viewHolder.setText(R.id.user_tv_musicTime, minute + ":" + secondS);
        }
        viewHolder.getView(R.id.user_tv_using).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already in use does nothing, so a selection can only
                // move to another row, never be cleared.
                if (viewModel.isSelect()) {
                    return;
                }
                // 选择
                List<UserRingBellBean.Element> mData = getData();
                for (int i = 0; i < mData.size(); i++) {
                    if (i == currentPosition) {
                        // The flag is known to be false here because of the early return, so the
                        // flip always selects this row.
                        viewModel.setSelect(!viewModel.isSelect());
                    } else {
                        mData.get(i).setSelect(false);
                    }
                }
                // In the download branch the MMKV key is not written. The new selection is then
                // held only in memory and in what the activity does with the callback.
                if (!AppUtils.isBellExist(viewModel.getId())) {
                    mListener.downMusic(viewModel);
                } else {
                    MmkvHelper.getInstance().getMmkv().encode("user_music_bell_name", viewModel.getId());
                    ToastUtil.showToast("铃声设置成功");
                }
                notifyDataSetChanged();
            }
        });
        // 播放切换
        viewHolder.getView(R.id.user_iv_switchMusic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择
                List<UserRingBellBean.Element> mData = getData();
                // Only one row can be flagged as playing: the tapped row flips its flag and every
                // other row is cleared.
                for (int i = 0; i < mData.size(); i++) {
                    if (i == currentPosition) {
                        viewModel.setPlay(!viewModel.isPlay());
                    } else {
                        mData.get(i).setPlay(false);
                    }
                }
                // 音乐
                if (!TextUtils.isEmpty(viewModel.getUrl()) && viewModel.isPlay()) {
                    SpeakServiceUtil.getInstance().playHttpMusic(viewModel.getUrl(), new SpeakServiceUtil.MusicStateListener() {
                        @Override
                        public void stop() {
                            // When the stream ends, the playing flag is flipped back and only this
                            // row is redrawn so its icon returns to the stopped state.
                            viewModel.setPlay(!viewModel.isPlay());
                            notifyItemChanged(viewHolder.getLayoutPosition());
                        }
                    });
                } else {
                    SpeakServiceUtil.getInstance().stop();
                }
                notifyDataSetChanged();
            }
        });
        // 播放切换
        viewHolder.getView(R.id.user_ll_musicInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择
                List<UserRingBellBean.Element> mData = getData();
                for (int i = 0; i < mData.size(); i++) {
                    if (i == currentPosition) {
                        viewModel.setPlay(!viewModel.isPlay());
                    } else {
                        mData.get(i).setPlay(false);
                    }
                }
                // 音乐
                if (!TextUtils.isEmpty(viewModel.getUrl()) && viewModel.isPlay()) {
                    SpeakServiceUtil.getInstance().playHttpMusic(viewModel.getUrl(), new SpeakServiceUtil.MusicStateListener() {
                        @Override
                        public void stop() {
                            viewModel.setPlay(!viewModel.isPlay());
                            notifyItemChanged(viewHolder.getLayoutPosition());
                        }
                    });
                } else {
                    SpeakServiceUtil.getInstance().stop();
                }
                notifyDataSetChanged();
            }
        });
    }

}
