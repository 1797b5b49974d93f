/*
 * Template entity used as BaseServiceFloor's template type; passes its id and name straight to
 * BaseTemplateEntity.
 */
package com.weltetia.global.bundles.personal.floor.base;

import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

public class FloorTemplateEntity extends BaseTemplateEntity
{
    public FloorTemplateEntity(String id, String name)
    {
        super(id, name);
    }
}
