/*
 * Callbacks of a BaseModel, carrying the tag the model passed in.
 */
package com.dalriza.base.model;

public interface IModelListener<T> {
    void onLoadFinish(Object tag, BaseModel model, T data);

    void onLoadFail(Object tag, BaseModel model, String prompt);
}
