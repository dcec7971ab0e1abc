/*
 * Turns a mixed list of view models into a two-layout list. The constructor registers a title
 * provider and a card provider, and getItemType picks between them by each item's runtime class.
 */
package com.galnelor.note.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.galnelor.note.activity.provider.Note_personalNote_cardProvider;
import com.galnelor.note.activity.provider.Note_personalNote_titleProvider;
import com.galnelor.note.bean.NotePersonalBean;
import com.galnelor.note.bean.NoteTitleProviderBean;
import com.dalriza.base.bean.BaseCustomViewModel;

import java.util.List;

/**
 * 我的笔记adapter
 */
public class Note_adapter_personalNote extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    public Note_adapter_personalNote() {
        addItemProvider(new Note_personalNote_titleProvider());
        addItemProvider(new Note_personalNote_cardProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> list, int position) {
        // A NoteTitleProviderBean maps to type 1 and a NotePersonalBean.ElementBean to type 2. Any
        // other item falls through to type 0.
        if (list.get(position) instanceof NoteTitleProviderBean) {
            return 1;
        }
        if (list.get(position) instanceof NotePersonalBean.ElementBean) {
            return 2;
        }
        return 0;
    }
}
