/*
 * Declares an empty abstract subclass of BaseModel that adds no members.
 */
package com.dalriza.user.mvvmmodel;

import com.dalriza.base.model.BaseModel;

public abstract class IBaseModel extends BaseModel {

}
