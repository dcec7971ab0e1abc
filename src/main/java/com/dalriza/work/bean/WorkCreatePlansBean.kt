package com.dalriza.work.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * A plan was created (WorkAddPlansModel): marks the result, the answer's body is not read.
 */
class WorkCreatePlansBean : BaseCustomViewModel()
