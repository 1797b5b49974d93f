/*
 * Template entity for the personal section that passes its id and data unchanged to
 * BaseTemplateEntity.
 */
package com.weltetia.global.bundles.personal.template;

import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

public class PersonalTemplateEntity extends BaseTemplateEntity {

    public PersonalTemplateEntity(String id, String data) {
        super(id, data);
    }
}
