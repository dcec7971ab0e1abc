package com.galnelor.note.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 图片上传结果: the local file and the address it was uploaded to.
 */
class UploadResultBean : BaseCustomViewModel() {
    var localPath: String = ""
    var httpPath: String = ""
}
