package com.dalriza.base.bean

/**
 * A "please choose" form row (BasePleaseChoiceProvider, base_item_please_choce): the title on the
 * left and, on the right, the hint that the chosen value replaces.
 */
class PleaseChioceItemBean(
    var headerTitle: String?,
    /**
     * Every caller passes "" here; nothing reads it.
     */
    var choiceContent: String?,
    var hintChoiceContent: String?
) : BaseCustomViewModel()
