package com.galnelor.note.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 修改笔记成功: NoteAddModel reports an accepted PUT /patient/notes/{noteId} with an empty one.
 */
class NoteEditReusltBean : BaseCustomViewModel()
