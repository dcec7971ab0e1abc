package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * The result of modifying an archive (PUT /patient/archives). The reply's data is not read, so it
 * carries nothing beyond BaseCustomViewModel.
 */
class RecordModifySimpleResultBean : BaseCustomViewModel() {
}
