package com.galnelor.note.bean

/**
 * 笔记图片 on the create / edit page: the local file shown in the grid and the uploaded address sent
 * with the note. The grid's first entry, the add tile, has neither.
 */
class NoteAddPictureBean {
    var delete: Boolean = false
    var filePath: String = ""
    var httpPath: String = ""
}
