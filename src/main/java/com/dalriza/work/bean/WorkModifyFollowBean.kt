package com.dalriza.work.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * A plan's follow-up record was changed (WorkEditPlansModel): marks the result.
 */
class WorkModifyFollowBean : BaseCustomViewModel()
