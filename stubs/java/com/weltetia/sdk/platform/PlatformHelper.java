// Stand-in for the floor platform's entry point: one floor registry per page name.
package com.weltetia.sdk.platform;

import com.weltetia.sdk.platform.floor.BaseFloor;
import com.weltetia.sdk.platform.floor.FloorManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PlatformHelper {
    private static final Map<String, FloorManager> MANAGERS = new HashMap<>();

    public static synchronized FloorManager getFloorManager(String pageName) {
        FloorManager manager = MANAGERS.get(pageName);
        if (manager == null) {
            manager = new Registry();
            MANAGERS.put(pageName, manager);
        }
        return manager;
    }

    /** A floor's type number is its place in the order of registration. */
    private static final class Registry implements FloorManager {
        private final List<String> ids = new ArrayList<>();
        private final Map<String, Class<? extends BaseFloor>> classes = new HashMap<>();
        private final Set<String> reused = new HashSet<>();
        private final Set<String> lines = new HashSet<>();
        private final Set<String> emptyLines = new HashSet<>();

        public Class<? extends BaseFloor> getClassById(String id) {
            return classes.get(id);
        }

        public Class<? extends BaseFloor> getClassByType(int type) {
            return classes.get(getIdByType(type));
        }

        public String getIdByType(int type) {
            return type >= 0 && type < ids.size() ? ids.get(type) : null;
        }

        public int getTypeById(String id) {
            return ids.indexOf(id);
        }

        public boolean isEmptyLine(String id) {
            return emptyLines.contains(id);
        }

        public boolean isFloorReUsed(String id) {
            return reused.contains(id);
        }

        public boolean isFloorReUsed(int type) {
            return reused.contains(getIdByType(type));
        }

        public boolean isLine(String id) {
            return lines.contains(id);
        }

        public boolean isLine(int type) {
            return lines.contains(getIdByType(type));
        }

        public void registerFloor(String id, Class<? extends BaseFloor> clazz) {
            registerFloor(id, clazz, false, false);
        }

        public void registerFloor(String id, Class<? extends BaseFloor> clazz, boolean reuse, boolean line) {
            if (!ids.contains(id)) {
                ids.add(id);
            }
            classes.put(id, clazz);
            if (reuse) reused.add(id); else reused.remove(id);
            if (line) lines.add(id); else lines.remove(id);
        }

        public void setEmptyDiliverLine(String id) {
            emptyLines.add(id);
        }
    }
}
