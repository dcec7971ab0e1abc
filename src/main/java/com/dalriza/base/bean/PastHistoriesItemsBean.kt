package com.dalriza.base.bean

/**
 * 既往史列表，as kept in MMKV under "pastHistory". Null until set.
 */
class PastHistoriesItemsBean {
    var datas: List<PastHistoriesItemBean>? = null
}
