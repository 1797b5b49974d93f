// Stand-in for the floor platform's list adapter: one row per floor entity, each row the floor its id is registered to (or the template floor for "bpConfig").
package com.weltetia.sdk.platform.floor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.weltetia.sdk.platform.PlatformHelper;
import com.weltetia.sdk.platform.floor.BaseFloor;
import com.weltetia.sdk.platform.floor.FloorAccess;
import com.weltetia.sdk.platform.floor.FloorManager;
import com.weltetia.sdk.platform.floor.TemplateFloor;
import com.weltetia.sdk.platform.floor.entity.BaseFloorData;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;
import com.weltetia.sdk.platform.floor.utils.FloorTemplateCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FloorRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The view type of every floor row; a row is a frame that holds the bound floor's root view. */
    public static final int FLOOR_VIEW_TYPE = 0;

    protected Context mContext;
    protected BaseFloorData mFloorData;
    protected RecyclerView mRecyclerView;
    protected FloorTemplateCreator mTemplateCreator;
    private final ArrayList<BaseFloor> floors = new ArrayList<>();
    private final ArrayList<BaseTemplateEntity> floorEntities = new ArrayList<>();

    public FloorRecyclerViewAdapter(Context context, BaseFloorData floorData, RecyclerView recyclerView) {
        mContext = context;
        mFloorData = floorData;
        mRecyclerView = recyclerView;
    }

    public void setFloorTemplateCreator(FloorTemplateCreator creator) {
        mTemplateCreator = creator;
    }

    /**
     * Rebuilds the floor list. A floor of the same class and entity id/name as before is kept and
     * gets the new data; floors no longer listed are destroyed. Entities not added to the floor
     * list, or whose id has no floor, are left out.
     */
    public void showFloors(List<? extends BaseTemplateEntity> entities) {
        Map<String, BaseFloor> old = new HashMap<>();
        for (int i = 0; i < floors.size(); i++) {
            old.put(keyOf(floorEntities.get(i), floors.get(i).getClass()), floors.get(i));
        }
        floors.clear();
        floorEntities.clear();
        FloorManager manager = PlatformHelper.getFloorManager(mFloorData.pageName);
        if (entities != null) {
            for (BaseTemplateEntity entity : entities) {
                if (entity == null || !entity.isAddToFloor()) {
                    continue;
                }
                Class<? extends BaseFloor> floorClass = manager.getClassById(entity.id);
                if (floorClass == null && "bpConfig".equals(entity.id)) {
                    floorClass = TemplateFloor.class;
                }
                if (floorClass == null) {
                    continue;
                }
                BaseFloor floor = old.remove(keyOf(entity, floorClass));
                if (floor == null) {
                    floor = createFloor(floorClass, entity.id);
                }
                floors.add(floor);
                floorEntities.add(entity);
            }
        }
        for (BaseFloor floor : old.values()) {
            FloorAccess.destroy(floor);
        }
    }

    private static String keyOf(BaseTemplateEntity entity, Class<?> floorClass) {
        return floorClass.getName() + "|" + entity.id + "|" + entity.name;
    }

    private BaseFloor createFloor(Class<? extends BaseFloor> floorClass, String floorType) {
        BaseFloor floor;
        try {
            floor = floorClass.getConstructor(Context.class, BaseFloorData.class, String.class, ViewGroup.class)
                    .newInstance(mContext, mFloorData, floorType, mRecyclerView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create floor " + floorClass.getName(), e);
        }
        FloorAccess.create(floor);
        return floor;
    }

    public ArrayList<BaseFloor> getAllFloor() {
        return new ArrayList<>(floors);
    }

    public void onDestroy() {
        for (BaseFloor floor : floors) {
            FloorAccess.destroy(floor);
        }
        floors.clear();
        floorEntities.clear();
    }

    @Override
    public int getItemCount() {
        return floors.size();
    }

    @Override
    public int getItemViewType(int position) {
        return FLOOR_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new FloorHolder(frame);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof FloorHolder) || position < 0 || position >= floors.size()) {
            return;
        }
        BaseFloor floor = floors.get(position);
        FrameLayout frame = (FrameLayout) holder.itemView;
        View root = floor.getRootView();
        if (root.getParent() != frame) {
            ViewParent oldParent = root.getParent();
            if (oldParent instanceof ViewGroup) {
                ((ViewGroup) oldParent).removeView(root);
            }
            frame.removeAllViews();
            if (root.getLayoutParams() == null) {
                frame.addView(root, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                frame.addView(root);
            }
        }
        ((FloorHolder) holder).floor = floor;
        root.setVisibility(View.VISIBLE);
        floor.showData(floorEntities.get(position));
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof FloorHolder && ((FloorHolder) holder).floor != null) {
            ((FloorHolder) holder).floor.onAttachToWindow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof FloorHolder && ((FloorHolder) holder).floor != null) {
            ((FloorHolder) holder).floor.onDetachFromWindow();
        }
    }

    static class FloorHolder extends RecyclerView.ViewHolder {
        BaseFloor floor;

        FloorHolder(View itemView) {
            super(itemView);
        }
    }
}
