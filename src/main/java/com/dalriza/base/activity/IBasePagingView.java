package com.dalriza.base.activity;

/**
 * A page with a paged list; its view model reports through the IBaseView states.
 */
public interface IBasePagingView extends IBaseView {
}
