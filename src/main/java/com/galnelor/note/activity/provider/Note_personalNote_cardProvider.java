/*
 * Binds one note card: title, content, creation time and up to three pictures. The constructor
 * registers the delete text as a child click view so the adapter reports taps on it. The picture
 * row is hidden when the note has no images. Each of the three image slots is shown only when an
 * image exists at that index.
 */
package com.galnelor.note.activity.provider;

import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.note.R;
import com.galnelor.note.bean.NotePersonalBean;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;

import java.util.List;

/**
 * 我的笔记 卡片: title, content, up to three pictures, the time, and the delete text (a child click).
 */
public class Note_personalNote_cardProvider extends BaseItemProvider<BaseCustomViewModel> {

    /**
     * Slot order is image order: image 0 goes in the first view, and images after the third are
     * not shown.
     */
    private static final int[] PICTURES = {R.id.note_iv_cardPicture0, R.id.note_iv_cardPicture1, R.id.note_iv_cardPicture2};

    public Note_personalNote_cardProvider() {
        // Without this registration the delete text would not raise item child clicks.
        addChildClickViewIds(R.id.note_tv_cardDelete);
    }

    @Override
    public int getItemViewType() {
        // The adapter sends rows of view type 2 here. The item must be a
        // NotePersonalBean.ElementBean, or convert's cast throws.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.note_item_personal_card;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        NotePersonalBean.ElementBean note = (NotePersonalBean.ElementBean) item;
        helper.setText(R.id.note_tv_cardTitle, note.getTitle());
        helper.setText(R.id.note_tv_cardContent, note.getContent());
        helper.setText(R.id.note_tv_cardTime, note.getCreateTime());
        List<String> images = note.getImageUrl();
        // An empty list hides the whole picture row rather than leaving three blank slots.
        helper.setGone(R.id.note_ll_cardPictures, images.isEmpty());
        for (int i = 0; i < PICTURES.length; i++) {
            // With two images, slots 0 and 1 are shown and loaded and slot 2 is hidden. With five
            // images, all three slots show images 0 to 2.
            boolean shown = i < images.size();
            helper.setVisible(PICTURES[i], shown);
            if (shown) {
                CommonBindingAdapters.imageHolderUrl((ImageView) helper.getView(PICTURES[i]), images.get(i), R.mipmap.base_small_placeholder);
            }
        }
    }
}
