/*
 * Carries one list-item entry as a String key and an untyped value, held in public fields with
 * matching getters and setters.
 */
package com.dalriza.base.bean;

import java.io.Serializable;

public class BaseCustomViewModel implements Serializable {
    /**
     * Serializing this object works only if the value's runtime type is itself Serializable, since
     * Object gives no such guarantee.
     */
    public Object moduleValue;
    public String moduleKey;

    public BaseCustomViewModel() {
        moduleKey="";

    }

    public String getModuleKey() {
        return moduleKey;
    }

    public void setModuleKey(String moduleKey) {
        this.moduleKey = moduleKey;
    }

    public Object getModuleValue() {
        return moduleValue;
    }

    public void setModuleValue(Object moduleValue) {
        this.moduleValue = moduleValue;
    }
}
