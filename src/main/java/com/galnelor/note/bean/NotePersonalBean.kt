package com.galnelor.note.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 我的笔记一页 from GET /patient/notes, newest first.
 */
class NotePersonalBean : BaseCustomViewModel() {

    var page: Int = 0
    var pageSize: Int = 0
    var totalPage: Int = 0
    var totalSize: Int = 0
    var elements: MutableList<ElementBean> = mutableListOf()

    /**
     * One note; NoteActivityCreateByTxt gets it as JSON (extra editData) to edit it.
     */
    class ElementBean : BaseCustomViewModel() {
        var id: String = ""
        var title: String = ""
        var content: String = ""
        var imageUrl: MutableList<String> = mutableListOf()
        var createTime: String = ""
    }
}
