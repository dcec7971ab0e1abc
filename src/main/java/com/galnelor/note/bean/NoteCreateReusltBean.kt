package com.galnelor.note.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 创建笔记成功: NoteAddModel reports an accepted POST /patient/notes with an empty one.
 */
class NoteCreateReusltBean : BaseCustomViewModel()
