/*
 * Subclass of BaseCustomViewModel that adds no fields or methods.
 */
package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel

class UserLoginOutBean : BaseCustomViewModel() {
}
