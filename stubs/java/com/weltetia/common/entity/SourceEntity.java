// Stand-in for the app's jump-source entity: where a product page was opened from, and a value for it.
package com.weltetia.common.entity;

import java.io.Serializable;

public class SourceEntity implements Serializable {

    private final String sourceType;
    private final String sourceValue;

    public SourceEntity(String sourceType, String sourceValue) {
        this.sourceType = sourceType;
        this.sourceValue = sourceValue;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSourceValue() {
        return sourceValue;
    }
}
