/*
 * Template entity for the service floor package; forwards id and name to BaseTemplateEntity and
 * adds nothing.
 */
package com.weltetia.global.bundles.personal.floor.service.entity;

import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

public class ServiceTemplateEntity extends BaseTemplateEntity
{
	public ServiceTemplateEntity(String id, String name)
	{
		super(id, name);
	}
}
