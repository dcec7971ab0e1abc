/*
 * Holds the title, star flag (shown by default), chosen text, hint, unit and avatar URL for a
 * user-selection form row.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowChoiceUserItemBean (
    var isShowStar:Boolean = true,
    var title:String = "选择用户",
    var selectText:String = "",
    var hintText:String = "未添加",
    var unit:String = "",
    var avatarUrl:String = "",
):BaseCustomViewModel()
