/*
 * Row holder for list adapters. The constructor inflates the row and tags it with the holder,
 * findView caches child lookups by id, and the setters go through findView and return this so
 * calls on one row can be chained.
 */
package com.weltetia.global.bundles.personal.home.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

/**
 * Wraps one inflated row and caches child lookups by id. The row's tag is this holder, so it can
 * be recovered from the view.
 */
public class ViewHolder {

    /**
     * Maps a view id to its child view; entries are filled lazily by findView.
     */
    private SparseArray<View> views;
    private View itemView;
    private Context context;

    public ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.context = context;
        views = new SparseArray<View>();
        // With attachToRoot false, the row gets the parent's layout params but is not added to the
        // parent.
        itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // Because of this tag, a recycled row view can hand back its holder together with its
        // cached lookups.
        itemView.setTag(this);
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * The cast is unchecked, so asking for the wrong view type throws ClassCastException at the
     * caller. A missing id is cached as null and looked up again next time.
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setChecked(int viewId, boolean value) {
        // The id must name a view that implements Checkable, such as a CheckBox; any other view
        // fails the cast here.
        Checkable view = findView(viewId);
        view.setChecked(value);
        return this;
    }

    public ViewHolder setTextColorRes(int viewId, int textColorRes) {
        TextView view = findView(viewId);
        // textColorRes is a color resource id resolved through the context's resources, not a
        // color value.
        view.setTextColor(context.getResources().getColor(textColorRes));
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        View view = findView(viewId);
        // Hiding uses GONE, so the view also gives up its space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
