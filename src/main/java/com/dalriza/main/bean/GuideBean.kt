package com.dalriza.main.bean

/**
 * One page of the guide: its picture and the two texts shown over it.
 */
class GuideBean {
    var imageDescription: String = ""
    var imageRes: Int = 0
    var imageDescriptionDetail: String = ""
}
