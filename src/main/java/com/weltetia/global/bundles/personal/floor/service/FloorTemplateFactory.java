/*
 * Supplies a template creator that picks the entity type by template id: "bpConfig" gets a
 * PersonalTemplateEntity, and every other id, null included, gets a ServiceTemplateEntity. Each
 * call to getTemplateCreator returns a new stateless creator.
 */
package com.weltetia.global.bundles.personal.floor.service;

import com.weltetia.global.bundles.personal.floor.service.entity.ServiceTemplateEntity;
import com.weltetia.global.bundles.personal.template.PersonalTemplateEntity;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;
import com.weltetia.sdk.platform.floor.utils.FloorTemplateCreator;

public class FloorTemplateFactory {

    public static FloorTemplateCreator getTemplateCreator() {
        return new FloorTemplateCreator() {
            @Override
            public BaseTemplateEntity createFloorTemplate(String templateId, String fileName) {
                if ("bpConfig".equals(templateId)) {
                    return new PersonalTemplateEntity(templateId, fileName);
                }
                return new ServiceTemplateEntity(templateId, fileName);
            }
        };
    }
}
