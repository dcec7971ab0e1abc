/*
 * Declares an empty result type whose only members come from BaseCustomViewModel.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordBuildSimpleResultBean : BaseCustomViewModel() {
}
