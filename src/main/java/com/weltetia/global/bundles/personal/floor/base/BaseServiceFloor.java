/*
 * Abstract base for service floors that fixes BaseFloor's generic types to plain floor data,
 * FloorTemplateEntity and the base view model and navigator, leaving only initView for subclasses
 * to supply.
 */
package com.weltetia.global.bundles.personal.floor.base;

import android.content.Context;
import android.view.ViewGroup;

import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.platform.floor.BaseFloor;
import com.weltetia.sdk.platform.floor.entity.BaseFloorData;

public abstract class BaseServiceFloor extends BaseFloor<BaseFloorData, FloorTemplateEntity, BaseViewModel, BaseNavigator>
{
    public BaseServiceFloor(Context context, BaseFloorData data, String floorType, ViewGroup parent) {
        super(context, data, floorType, parent);
    }

    protected abstract void initView();

    @Override
    protected void onDestroyView() {
    }

    @Override
    protected BaseNavigator createNavigator() {
        // No navigator is created here; a subclass that needs one has to override this.
        return null;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        // Returns null, so this base names no view model class.
        return null;
    }
}
