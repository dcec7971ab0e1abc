/*
 * Holds a district tree. Each top-level Districts entry owns AreaDistricts children, which nest
 * further AreaDistricts to any depth, and every list starts empty rather than null.
 */
package com.dalriza.base.bean

import java.util.ArrayList

class AddressJsonBean {
    var districts: MutableList<Districts> = ArrayList()

    class Districts : BaseCustomViewModel() {
        var adcode = ""
        var name = ""
        var center = ""
        var level = ""
        // Unlike the string fields, citycode has no default, and reading it before assignment
        // throws.
        lateinit var citycode: Any
        var districts: MutableList<AreaDistricts> = ArrayList()
    }

    class AreaDistricts : BaseCustomViewModel() {

        var adcode = ""
        var name = ""
        var center = ""
        var level = ""
        lateinit var citycode: Any
        var districts: MutableList<AreaDistricts> = ArrayList()
    }
}
