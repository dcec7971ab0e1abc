/*
 * Callbacks of a BaseExtensionModel; type tells which request finished.
 */
package com.dalriza.base.model;

public interface IExtensionModelListener<T> {
    void onLoadFinish(BaseExtensionModel<?> model, int type, T data);

    void onLoadFail(BaseExtensionModel<?> model, int type, String prompt);
}
