package com.dalriza.work.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * A follow-up record was created from a plan (WorkEditPlansModel): marks the result.
 */
class WorkCreateFollowBean : BaseCustomViewModel()
