package com.dalriza.work.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * A plan was cancelled (WorkMainModel): marks the result.
 */
class WorkMainCancelPlansBean : BaseCustomViewModel()
