package com.galnelor.note.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 删除笔记 from DELETE /patient/notes/{id}: the id of the note deleted.
 */
class NoteDeleteResultBean : BaseCustomViewModel() {
    var id: String = ""
}
