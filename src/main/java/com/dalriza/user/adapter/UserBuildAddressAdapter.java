/*
 * Feeds the address form's rows to four item providers. The constructor registers them, and for
 * each position getItemType turns the row's bean class into one of the four constants. The
 * multi-provider adapter matches that number against a provider's item type to choose the layout
 * and binding for the row.
 */
package com.dalriza.user.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.user.adapter.provider.UserAddressChoiceItemProvider;
import com.dalriza.user.adapter.provider.UserAddressEditHasTitleItemProvider;
import com.dalriza.user.adapter.provider.UserAddressEditItemProvider;
import com.dalriza.user.adapter.provider.UserAddressSwitchItemProvider;
import com.dalriza.user.bean.UserAddressAddChoiceItemBean;
import com.dalriza.user.bean.UserAddressAddEditItemBean;
import com.dalriza.user.bean.UserAddressAddHasTitleEditItemBean;
import com.dalriza.user.bean.UserAddressAddSwitchItemBean;

import java.util.List;

/**
 * The rows of the address form; the row layout is chosen by the bean class of each item.
 */
public class UserBuildAddressAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    /**
     * 选择地区
     */
    public static final int USER_ADDRESS_CHOICE = 1;
    /**
     * 单行输入
     */
    public static final int USER_ADDRESS_EDIT = 2;
    /**
     * 多行输入
     */
    public static final int USER_ADDRESS_EDIT_HAS_TITLE = 3;
    /**
     * 开关
     */
    public static final int USER_ADDRESS_SWITCH = 4;

    /**
     * Registration order does not pick the provider; the number getItemType returns for a row
     * does.
     */
    public UserBuildAddressAdapter() {
        addItemProvider(new UserAddressChoiceItemProvider());
        addItemProvider(new UserAddressEditItemProvider());
        addItemProvider(new UserAddressEditHasTitleItemProvider());
        addItemProvider(new UserAddressSwitchItemProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        BaseCustomViewModel item = data.get(position);
        // The four bean classes are separate direct subclasses of BaseCustomViewModel, so at most
        // one check matches. For example, a UserAddressAddSwitchItemBean at any position yields 4.
        if (item instanceof UserAddressAddChoiceItemBean) {
            return USER_ADDRESS_CHOICE;
        } else if (item instanceof UserAddressAddEditItemBean) {
            return USER_ADDRESS_EDIT;
        } else if (item instanceof UserAddressAddHasTitleEditItemBean) {
            return USER_ADDRESS_EDIT_HAS_TITLE;
        } else if (item instanceof UserAddressAddSwitchItemBean) {
            return USER_ADDRESS_SWITCH;
        }
        // Any other row type gets -1, which equals none of the four constants.
        return -1;
    }
}
