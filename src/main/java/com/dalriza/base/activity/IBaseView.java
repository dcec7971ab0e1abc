package com.dalriza.base.activity;

/**
 * What every page offers its view model: the LoadSir states and the loading dialog.
 */
public interface IBaseView {
    void showContent();

    void showLoading();

    void showEmpty();

    void showFailure(String errorMessage);

    void startDialogLoading();

    void startDialogTextLoading(String hintText);

    void stopDialogLoading();
}
