/*
 * Bean subclassing BaseCustomViewModel that declares no fields of its own.
 */
package com.dalriza.base.bean

class RecordPersonFileRecipeBean : BaseCustomViewModel() {
}
