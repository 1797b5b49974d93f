/*
 * Wraps the platform floor manager fetched in the constructor as an eagerly created singleton.
 * registerFloors binds this screen's floor ids to their floor classes, all as not reused and not
 * lines, and every FloorManager method forwards unchanged to the wrapped manager. Registration
 * happens once per instance; later calls do nothing.
 */
package com.weltetia.global.bundles.personal.floor.service;

import com.weltetia.common.utils.JDMobileConfigUtils;
import com.weltetia.global.bundles.personal.dynamic.local.floors.BannerFloor;
import com.weltetia.global.bundles.personal.dynamic.local.floors.PendingReceiveFloor;
import com.weltetia.global.bundles.personal.dynamic.local.floors.PropertyFloor;
import com.weltetia.global.bundles.personal.dynamic.local.floors.ServiceFloor;
import com.weltetia.global.bundles.personal.dynamic.local.floors.TopFloor;
import com.weltetia.global.bundles.personal.floor.service.view.CommonFloor;
import com.weltetia.sdk.platform.PlatformHelper;
import com.weltetia.sdk.platform.floor.BaseFloor;
import com.weltetia.sdk.platform.floor.FloorManager;

public class MyJdFloorManager implements FloorManager {
    /**
     * Created at class load, so the platform manager is fetched once and shared by every caller of
     * getInstance.
     */
    private static MyJdFloorManager instance = new MyJdFloorManager();
    /**
     * Guards registerFloors so the ids are registered only on its first call.
     */
    private boolean registered = false;
    private FloorManager floorManager;

    private MyJdFloorManager(){
        floorManager = PlatformHelper.getFloorManager("MyJD");
    }

    public static MyJdFloorManager getInstance() {
        return instance;
    }

    public void registerFloors() {
        if (!registered) {
            registered = true;
            // Each id is bound with reused and line both false; the same string later resolves the
            // class through getClassById.
            floorManager.registerFloor("th_common", CommonFloor.class, false, false);
            floorManager.registerFloor("THMyJdHeaderFloor", TopFloor.class, false, false);
            floorManager.registerFloor("THScrollLogisticsFloor", PendingReceiveFloor.class, false, false);
            floorManager.registerFloor("THServiceFloor", ServiceFloor.class, false, false);
            floorManager.registerFloor("THScrollBannerFloor", BannerFloor.class, false, false);
            // THPropertyFloor is added only when this config value is "1"; "0" is the default when
            // none is set. As registration runs once, a later config change does not add or remove
            // it on this instance.
            if("1".equals(JDMobileConfigUtils.getConfig("lastVersion","JDPointsAndCouponsDisplay","0"))){
                floorManager.registerFloor("THPropertyFloor", PropertyFloor.class, false, false);
            }
        }
    }

    /**
     * These overrides forward to the wrapped manager unchanged, so lookups see ids registered here
     * and through registerFloor alike.
     */
    @Override
    public Class<? extends BaseFloor> getClassById(String id) {
        return floorManager.getClassById(id);
    }

    @Override
    public Class<? extends BaseFloor> getClassByType(int type) {
        return floorManager.getClassByType(type);
    }

    @Override
    public String getIdByType(int type) {
        return floorManager.getIdByType(type);
    }

    @Override
    public int getTypeById(String id) {
        return floorManager.getTypeById(id);
    }

    @Override
    public boolean isEmptyLine(String id) {
        return floorManager.isEmptyLine(id);
    }

    @Override
    public boolean isFloorReUsed(String id) {
        return floorManager.isFloorReUsed(id);
    }

    @Override
    public boolean isLine(String id) {
        return floorManager.isLine(id);
    }

    /**
     * Lets other code add floors directly; it is not gated by the registered flag.
     */
    @Override
    public void registerFloor(String id, Class<? extends BaseFloor> clazz) {
        floorManager.registerFloor(id, clazz);
    }

    @Override
    public void setEmptyDiliverLine(String id) {
        floorManager.setEmptyDiliverLine(id);
    }

    @Override
    public boolean isFloorReUsed(int type) {
        return floorManager.isFloorReUsed(type);
    }

    @Override
    public boolean isLine(int type) {
        return floorManager.isLine(type);
    }

    @Override
    public void registerFloor(String id, Class<? extends BaseFloor> clazz, boolean reused, boolean line) {
        floorManager.registerFloor(id, clazz, reused, line);
    }
}
