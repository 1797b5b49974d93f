// Stand-in for the floor platform's entity factory hook, which the page hands to the floor adapter.
package com.weltetia.sdk.platform.floor.utils;

import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

public abstract class FloorTemplateCreator {
    public abstract BaseTemplateEntity createFloorTemplate(String templateId, String fileName);
}
