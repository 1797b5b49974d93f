/*
 * Floor view built on the platform's BaseFloor with plain BaseFloorData and a FloorTemplateEntity
 * template; it inflates one fixed layout, holds a single title TextView, and has no view model or
 * navigator.
 */
package com.weltetia.global.bundles.personal.floor.service.view;

import android.widget.TextView;

import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.floor.base.FloorTemplateEntity;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.platform.base.BaseEntity;
import com.weltetia.sdk.platform.floor.BaseFloor;
import com.weltetia.sdk.platform.floor.entity.BaseFloorData;

public class CommonFloor extends BaseFloor<BaseFloorData, FloorTemplateEntity, BaseViewModel, BaseNavigator> {


    /**
     * Set in initView from R.id.f8 of R.layout.au, and null before initView runs.
     */
    private TextView titleView;

    @Override
    protected void initView() {
        // Runs against mRootView, which is built from the layout chosen in onCreatedView.
        titleView = super.mRootView.findViewById(R.id.f8);
    }

    @Override
    protected void onCreatedView() {
        // Picks the layout this floor inflates. It must be set before the root view is built.
        super.mLayoutId = R.layout.au;
    }

    @Override
    public void showData(BaseEntity baseEntity) {
        FloorTemplateEntity entity = (FloorTemplateEntity) baseEntity;
        // always fails with a NullPointerException
        throw null;
    }


    @Override
    protected BaseNavigator createNavigator() {
        // This floor has no navigator and no view model class.
        return null;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return null;
    }

    /**
     * Nothing to release, since the floor holds only the title view, which goes away with
     * mRootView.
     */
    @Override
    protected void onDestroyView() {

    }

    /**
     * Protected, so instances come only from subclasses or this package; the base class receives
     * null for all four constructor arguments.
     */
    protected CommonFloor() {
        super(null, null, null, null);
    }
}
