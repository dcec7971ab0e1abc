/*
 * Feeds a multi-type list for adding a relative, where each item's class decides which row
 * provider draws it. The constructor registers the choice and edit providers. getItemType maps
 * UserAddKinsfolkChoiceBean to 1 and UserAddKinsfolkEditBean to 2, and the library matches these
 * numbers against each provider's item type.
 */
package com.dalriza.user.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.user.adapter.provider.UserAddKinsfolkChoiceItemProvider;
import com.dalriza.user.adapter.provider.UserAddKinsfolkEditItemProvider;
import com.dalriza.user.bean.UserAddKinsfolkChoiceBean;
import com.dalriza.user.bean.UserAddKinsfolkEditBean;

import java.util.List;

public class UserAddKinsfolkAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    /**
     * 选择关系Type
     */
    public static final int USER_ADD_KINSFOLK_CHOICE = 1;

    /**
     * 编辑信息
     */
    public static final int USER_ADD_KINSFOLK_EDIT = 2;

    public UserAddKinsfolkAdapter() {
        addItemProvider(new UserAddKinsfolkChoiceItemProvider());
        addItemProvider(new UserAddKinsfolkEditItemProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        // Dispatch is by runtime class, so the list can mix both bean kinds in any order.
        if (data.get(position) instanceof UserAddKinsfolkChoiceBean) {
            return USER_ADD_KINSFOLK_CHOICE;
        } else if (data.get(position) instanceof UserAddKinsfolkEditBean) {
            return USER_ADD_KINSFOLK_EDIT;
        }
        // Any other BaseCustomViewModel subclass gets -1, which neither registered provider is
        // given here.
        return -1;
    }

}
