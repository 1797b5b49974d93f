/*
 * Binds service entries to adapter rows, each showing a title, an icon, an optional corner image
 * and an unread badge. Each item is a JSON object whose extend object holds title, img, corner and
 * id, while the unread flag and count sit on the item itself. getView reads those fields and picks
 * badge or corner. It also reads the service ids stored in shared preferences through
 * loadServiceTags, and any listed id hides that row's corner.
 */
package com.weltetia.global.bundles.personal.floor.service.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.global.bundles.personal.feature.R;

import java.util.List;

public class ServiceListAdapter extends BaseAdapter
{
    private Context context;
    /**
     * Raw list; getView casts each element to JDJSONObject, so any other element type throws
     * ClassCastException.
     */
    private List items;
    /**
     * Reloaded from preferences on every bind of a row without a badge, so it holds whatever the
     * latest such bind read.
     */
    public List<String> serviceTags;

    private LayoutInflater inflater;

    public ServiceListAdapter(Context context, List items)
    {
        this.context = context;
        this.items = items;

        inflater = LayoutInflater.from(context);
    }

    /**
     * Reads the JSON array text under mServiceIDTags in the private preferences file my_saveArr,
     * falling back to the text [] when the key is absent. It parses that text, writes it back to
     * JSON and parses the result as a list of strings. It is called on each badge-less bind, so
     * every bind sees the ids stored at that moment.
     */
    public List<String> loadServiceTags()
    {
        SharedPreferences sp = context.getSharedPreferences("my_saveArr", Context.MODE_PRIVATE);
        String arrayString = sp.getString("mServiceIDTags", "[]");
        List<String> serviceIDTags = JDJSONArray.parseArray(JDJSONArray.parseArray(arrayString).toJSONString(), String.class);
        return serviceIDTags;
    }

    @Override
    public int getCount()
    {
        // A null list reports zero rows, so nothing is shown.
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        //使用位置返回整个项
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Every row reports id 0.
        return 0;
    }

    /**
     * Holds the row's four child views in the row's tag, so a recycled row reuses them instead of
     * looking them up again.
     */
    class ViewHolder
    {
        TextView titleView;
        SimpleDraweeView imageView;
        SimpleDraweeView cornerView;
        View badgeView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.al, null);
            viewHolder = new ViewHolder();
            viewHolder.titleView = convertView.findViewById(R.id.f3);
            viewHolder.imageView = convertView.findViewById(R.id.f2);
            viewHolder.cornerView = convertView.findViewById(R.id.ey);
            viewHolder.badgeView = convertView.findViewById(R.id.ez);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String title, img, corner, id, trackId, unreadFlag, unreadCount;
        if (items != null && items.size() > 0)
        {
            JDJSONObject jsonObject = (JDJSONObject) items.get(position);
            if (jsonObject != null)
            {
                JDJSONObject jObject = jsonObject.optJSONObject("extend");
                if (jObject != null)
                {
                    title = jObject.optString("title");
                    img = jObject.optString("img");
                    corner = jObject.optString("corner");
                    id = jObject.optString("id");
                    trackId = jObject.optString("exposure");

                    unreadFlag = jsonObject.optString("unreadQuestionFlag");
                    try
                    {
                        // A count that is not an integer, including a null or empty string, throws
                        // NumberFormatException, and the catch block then treats the row as having
                        // no unread questions. For example, flag 1 with count 3 shows the badge;
                        // flag 1 with count 0 or count x hides it and applies the corner rules.
                        unreadCount = jsonObject.optString("unreadQuestionCount");
                        int count = Integer.parseInt(unreadCount);
                        // The badge needs both a non-empty flag and a positive count, and the
                        // corner is hidden whenever it shows so the two never appear together.
                        if (!TextUtils.isEmpty(unreadFlag) && count > 0)
                        {
                            viewHolder.badgeView.setVisibility(View.VISIBLE);
                            viewHolder.cornerView.setVisibility(View.GONE);
                        }
                        else
                        {
                            viewHolder.badgeView.setVisibility(View.GONE);
                            serviceTags = loadServiceTags();
                            // A stored id hides the corner even when the item supplies a corner
                            // image; otherwise a non-empty corner URL is loaded and shown. Each
                            // path sets both badge and corner visibility, which clears what a
                            // recycled row showed before.
                            if (serviceTags != null && serviceTags.size() > 0 && serviceTags.contains(id))
                            {
                                viewHolder.cornerView.setVisibility(View.GONE);
                            }
                            else if (!TextUtils.isEmpty(corner))
                            {
                                viewHolder.cornerView.setVisibility(View.VISIBLE);
                                JDImageUtils.displayImage(corner, viewHolder.cornerView);
                            }
                            else
                            {
                                viewHolder.cornerView.setVisibility(View.GONE);
                            }
                        }
                    }
                    catch (NumberFormatException e)
                    {
                        // Same corner rules as the badge-less branch above, reached when the count
                        // can't be parsed.
                        viewHolder.badgeView.setVisibility(View.GONE);
                        serviceTags = loadServiceTags();
                        if (serviceTags != null && serviceTags.size() > 0 && serviceTags.contains(id))
                        {
                            viewHolder.cornerView.setVisibility(View.GONE);
                        }
                        else if (!TextUtils.isEmpty(corner))
                        {
                            viewHolder.cornerView.setVisibility(View.VISIBLE);
                            JDImageUtils.displayImage(corner, viewHolder.cornerView);
                        }
                        else
                        {
                            viewHolder.cornerView.setVisibility(View.GONE);
                        }
                    }
                    // An empty title clears the row's text, so a reused row shows no earlier title.
                    viewHolder.titleView.setText(title);
                    // An empty img sets the placeholder drawable directly; otherwise the URL loads
                    // with that same drawable shown while loading, on failure and for an empty
                    // URI.
                    if (TextUtils.isEmpty(img))
                    {
                        viewHolder.imageView.setImageResource(R.drawable.personal_service_item_image);
                    }
                    else
                    {
                        JDDisplayImageOptions option = new JDDisplayImageOptions()
                                .showImageForEmptyUri(R.drawable.personal_service_item_image)
                                .showImageOnFail(R.drawable.personal_service_item_image)
                                .showImageOnLoading(R.drawable.personal_service_item_image);
                        JDImageUtils.displayImage(img, viewHolder.imageView, option);
                    }
                }
            }
        }
        return convertView;
    }
}
