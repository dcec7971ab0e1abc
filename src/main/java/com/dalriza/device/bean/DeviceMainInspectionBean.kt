/*
 * Groups Element entries, each with an int src and a title, under a title and a type code. Type
 * defaults to 0, which matches none of the companion constants 1 to 3.
 */
package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

class DeviceMainInspectionBean(var type:Int=0):BaseCustomViewModel() {

    var title:String=""
    var elements:MutableList<Element> = mutableListOf()

    class Element:BaseCustomViewModel(){
        var src=0
        var title:String=""

    }

    companion object{
        const val INSPETION_HEART = 1
        const val INSPETION_BLOOD = 2
        const val INSPECTION_BRACELET_MAIN=3
    }
}
