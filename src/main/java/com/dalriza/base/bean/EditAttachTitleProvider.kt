package com.dalriza.base.bean

/**
 * The note row that FollowEditRecordActivity adds after its PleaseChioceItemBean rows; despite
 * its name it is a row bean, shown by BaseEditAttachTitleProvider (item type 1). No caller reads
 * a member of its own, so it carries only BaseCustomViewModel's moduleKey and moduleValue.
 */
class EditAttachTitleProvider : BaseCustomViewModel()
