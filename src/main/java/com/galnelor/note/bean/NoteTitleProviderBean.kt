package com.galnelor.note.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 笔记列表的日期标题: the day (yyyy-MM-dd) of the notes below it.
 */
class NoteTitleProviderBean(var title: String = "") : BaseCustomViewModel()
