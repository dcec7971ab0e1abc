package com.dalriza.user.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.user.bean.UserAddressBean;
import com.dalriza.user.mvvmmodel.UserAddressModel;
import com.dalriza.user.mvvmview.IUserAddressView;
import com.zhouyou.http.model.ApiResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 收货地址: the list, and the changes to one address. The pages set addressId (the address to
 * delete or make default) and element (the address being edited) before calling.
 */
public class UserAddressViewModel extends MvmBaseViewModel<IUserAddressView, UserAddressModel> implements IPagingModelListener {

    public int mCurrentPage = 1, mPageSize = 20;
    public boolean hasNextPage = false;
    /**
     * The address that delectAddressItem and editDefaultAddressItem act on.
     */
    public String addressId;
    /**
     * The address being edited; null when a new one is being added.
     */
    public UserAddressBean.Element element;

    @Override
    public void initModel() {
        model = new UserAddressModel();
        model.register(this);
    }

    /**
     * Fetches the page mCurrentPage.
     */
    public void fetchAddressBook() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(mCurrentPage));
        params.put("pageSize", String.valueOf(mPageSize));
        model.fetchAddressBook(params);
    }

    public void delectAddressItem() {
        model.deleteAddress(addressId);
    }

    public void editDefaultAddressItem() {
        Map<String, Object> params = new HashMap<>();
        params.put("isDefault", true);
        model.editAddress(addressId, params);
    }

    /**
     * Saves the form: the edited address when element is set, else a new one.
     */
    public void createOrEditAddressItem(HashMap<String, Object> params) {
        if (element != null) {
            model.editAddress(element.getId(), params);
        } else {
            model.createAddress(params);
        }
    }

    @Override
    public void onLoadMore() {
        mCurrentPage++;
        fetchAddressBook();
    }

    @Override
    public void tryToRefresh() {
        mCurrentPage = 1;
        fetchAddressBook();
    }

    @Override
    public void onLoadFinish(Object result) {
        if (getPageView() == null) {
            return;
        }
        if (result instanceof UserAddressBean) {
            UserAddressBean listBean = (UserAddressBean) result;
            if (DataUtil.idNotNull(listBean.getElements())) {
                mCurrentPage = listBean.getPage();
                hasNextPage = mCurrentPage < listBean.getTotalPage();
                getPageView().showContent();
                getPageView().onLoadingFinish(listBean);
                if (!hasNextPage) {
                    getPageView().onLoadMoreEmpty();
                }
            } else if (mCurrentPage == 1) {
                // No address at all: the empty state. An empty later page keeps what is shown.
                getPageView().showEmpty();
            }
        } else if (result instanceof ApiResult) {
            getPageView().onLoadingFinish((BaseCustomViewModel) result);
        }
    }

    @Override
    public void onLoadFail(Object error) {
        if (getPageView() == null) {
            return;
        }
        getPageView().showFailure(String.valueOf(error));
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }
}
