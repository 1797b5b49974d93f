/*
 * Binds the personal home list, one row per entry in items. Each entry's functionId picks a view
 * type in getItemViewType, which decides both the holder created in onCreateViewHolder and the
 * branch taken in onBindViewHolder. Rows read userInfo and userInfos and the current login state
 * at bind time for avatars, names and counts. Each setter therefore triggers a full rebind. Bound
 * views get click listeners that keep this adapter and use its activity for jumps, and
 * ItemClickListener calls reportClick for analytics.
 */
package com.weltetia.global.bundles.personal.jump;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.personal.ExtUserInfo;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.common.utils.PersonalInfoManager;
import com.weltetia.global.bundles.personal.common.PersonalMtaUtils;
import com.weltetia.global.bundles.personal.common.PersonalUtils;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.holder.AssetViewHolder;
import com.weltetia.global.bundles.personal.holder.EmptyViewHolder;
import com.weltetia.global.bundles.personal.holder.FavoriteViewHolder;
import com.weltetia.global.bundles.personal.holder.OrderViewHolder;
import com.weltetia.global.bundles.personal.holder.PlaceholderViewHolder;
import com.weltetia.global.bundles.personal.holder.ShortcutViewHolder;
import com.weltetia.global.bundles.personal.model.entity.BaseItemInfo;
import com.weltetia.global.bundles.personal.model.entity.NewUserInfo;
import com.weltetia.global.bundles.personal.model.entity.OrderAreaInfo;
import com.weltetia.global.bundles.personal.model.entity.PersonalHeaderInfo;
import com.weltetia.global.bundles.personal.model.entity.ZiChanInfo;
import com.weltetia.global.bundles.personal.view.view.FavoriteItem;
import com.weltetia.global.bundles.personal.view.view.OrderItem;
import com.weltetia.global.bundles.personal.view.view.ZiChanItem;
import com.weltetia.sdk.language.LanguageController;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes. They are only compared, so any distinct ints work, but VIEWTYPE_EMPTY must
     * stay equal to the literal 255 that getItemViewType starts from.
     */
    private static final int VIEWTYPE_FAVOURITE = 0;
    private static final int VIEWTYPE_ORDER = 1;
    private static final int VIEWTYPE_ASSET = 2;
    private static final int VIEWTYPE_OTHER = 15;
    private static final int VIEWTYPE_HOLDER = 16;
    private static final int VIEWTYPE_EMPTY = 255;

    /**
     * Caps the favourite entries bound in a header row. For example, a header with 5 favourites
     * binds only the first 3, and a holder with fewer slots skips the title and listener for the
     * extra indexes.
     */
    private static final int MAX_FAVOURITE = 3;

    /**
     * Row source: its size is the item count, and each entry's functionId chooses the row type.
     * Null is treated as an empty list.
     */
    private List<BaseItemInfo> items;
    /**
     * Extra values matched by functionId, used for badge and favourite counts and for the grayTest
     * analytics value. When it is null, counts show "--" or 0.
     */
    private List<ExtUserInfo> userInfos;
    /**
     * Current user data for the avatar, nickname, banner and the two asset counts. Null falls back
     * to placeholders.
     */
    private NewUserInfo userInfo;

    /**
     * Package-visible so the listeners in this package can hand it to PersonalJumpHelper and the
     * analytics calls.
     */
    BaseActivity activity;

    public HomeAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Reports the click for some special functionIds.
     */
    static void reportClick(HomeAdapter adapter, BaseItemInfo info) {
        if (info == null || info.getFunctionId() == null) {
            return;
        }
        String functionId = info.getFunctionId();
        switch (functionId) {
            case "fanxiutuihuo":
                PersonalMtaUtils.onPageClickEvent(adapter.activity, "MyJD_Repair", "", "MyJD_Main");
                break;

            case "daipingjia":
                // The event value is the literal text "NULL" when logged out. When logged in, it
                // is the grayTest of the first userInfos entry with the same functionId, or null
                // when userInfos is null or nothing matches.
                String testValue;
                if (LoginUserBase.hasLogin()) {
                    ExtUserInfo extUserInfo = null;
                    if(functionId != null && adapter.userInfos != null) {
                        for (ExtUserInfo entry : adapter.userInfos) {
                            if (functionId.equals(entry.functionId)) {
                                extUserInfo = entry;
                                break;
                            }
                        }
                    }
                    testValue = extUserInfo == null ? null : extUserInfo.grayTest;
                } else {
                    testValue = "NULL";
                }
                PersonalMtaUtils.onPageClickEvent(adapter.activity, "MyJD_NotRaise", testValue, "MyJD_Main");
                break;
        }
    }

    /**
     * Gives null when items is null (the bound becomes -1) or when the position is at or past the
     * end. For example, size 4 and position 4 gives null.
     */
    private BaseItemInfo getItem(int position) {
        return position < (items == null ? -1 : items.size()) ? items.get(position) : null;
    }

    /**
     * Fills one half of an asset row: icon with a placeholder, label name and, for two
     * functionIds, a count. A null item or view leaves the half untouched.
     */
    private void bindZiChanItem(
        BaseItemInfo itemInfo,
        ZiChanItem ziChanItem,
        int defIconRes
    ) {
        if (itemInfo == null || ziChanItem == null) {
            return;
        }
        PersonalUtils.displayImageWithPlaceholder(
            ziChanItem.icon,
            itemInfo.getLabelImage(),
            defIconRes
        );
        ziChanItem.title.setText(itemInfo.getLabelName());

        String functionId = itemInfo.getFunctionId();
        if (functionId != null) {
            // "youhuiquan" shows getCouponCount and "jingdou" shows getJeanBeanCount, but only
            // when userInfo is set and a user is logged in. In every other case the text is
            // "----". Other functionIds never set the count.
            switch (functionId) {
                case "youhuiquan":
                    if (this.userInfo != null) {
                        if (LoginUserBase.hasLogin()) {
                            ziChanItem.setCount(String.valueOf(userInfo.getCouponCount()));
                        } else {
                            ziChanItem.setCount("----");
                        }
                    } else {
                        ziChanItem.setCount("----");
                    }
                    break;
                case "jingdou":
                    if (this.userInfo != null) {
                        if (LoginUserBase.hasLogin()) {
                            ziChanItem.setCount(String.valueOf(userInfo.getJeanBeanCount()));
                        } else {
                            ziChanItem.setCount("----");
                        }
                    } else {
                        ziChanItem.setCount("----");
                    }
                    break;
            }
        }
    }

    //数据
    public void setItems(List<BaseItemInfo> items) {
        // Keeps the caller's list reference and rebinds every row, so later edits to that list
        // appear only after another notify.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setUserInfos(List<ExtUserInfo> userInfos) {
        // Rebinds every row, since these values feed counts in header, order and shortcut rows.
        this.userInfos = userInfos;
        notifyDataSetChanged();
    }

    public void setUserInfo(NewUserInfo userInfo) {
        // Rebinds every row, since the header profile and the asset counts read this at bind time.
        this.userInfo = userInfo;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Stays 255 (VIEWTYPE_EMPTY) for positions past the list, null items and null functionIds.
        // Otherwise four known functionIds map to their own type and any other value maps to
        // VIEWTYPE_OTHER. For example, "divider" gives 16 and an unlisted functionId gives 15.
        int viewType = 255;
        BaseItemInfo info;
        String functionId = null;
        if (position < (items == null ? -1 : items.size())
            && (info = items.get(position)) != null) {
            functionId = info.getFunctionId();
        }
        if (functionId != null) {
            switch (functionId) {
                case "touxiangquyu":
                    viewType = VIEWTYPE_FAVOURITE;
                    break;
                case "quanbudingdan":
                    viewType = VIEWTYPE_ORDER;
                    break;
                case "zichan":
                    viewType = VIEWTYPE_ASSET;
                    break;
                case "divider":
                    viewType = VIEWTYPE_HOLDER;
                    break;
                default:
                    viewType = VIEWTYPE_OTHER;
                    break;
            }
        }
        return viewType;
    }

    /**
     * Each code gets its own holder class. Codes not listed reach the default label placed just
     * above VIEWTYPE_EMPTY, so they also get an EmptyViewHolder.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEWTYPE_HOLDER:
                return new PlaceholderViewHolder(
                    inflater.inflate(R.layout.an, parent, false)
                );
            case VIEWTYPE_ORDER:
                return new OrderViewHolder(
                    inflater.inflate(R.layout.ag, parent, false)
                );
            case VIEWTYPE_ASSET:
                return new AssetViewHolder(
                    inflater.inflate(R.layout.ar, parent, false)
                );
            case VIEWTYPE_FAVOURITE:
                return new FavoriteViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.aa, parent, false)
                );
            case VIEWTYPE_OTHER:
                return new ShortcutViewHolder(
                    inflater.inflate(R.layout.a6, parent, false)
                );
            default:
            case VIEWTYPE_EMPTY:
                return new EmptyViewHolder(
                    inflater.inflate(R.layout.a9, parent, false)
                );
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder == null) return;
        // The type is recomputed from the position. Each branch also checks the holder class and
        // the item subclass, so a mismatch binds nothing instead of throwing ClassCastException.
        int viewType = getItemViewType(position);
        switch (viewType) {
            // Divider, empty and unknown rows have nothing to bind.
            default:
            case VIEWTYPE_HOLDER:
                break;
            case VIEWTYPE_FAVOURITE:
                if (viewHolder instanceof FavoriteViewHolder) {
                    FavoriteViewHolder holder = (FavoriteViewHolder) viewHolder;
                    BaseItemInfo itemInfo = getItem(position);
                    if (itemInfo != null && itemInfo instanceof PersonalHeaderInfo) {
                        PersonalHeaderInfo info = (PersonalHeaderInfo) itemInfo;
                        // The header click jumps with the header item itself, whether or not a
                        // user is logged in.
                        holder.itemRoot.setOnClickListener(new AccountClickListener(this, itemInfo));
                        // Logged out: default avatar and background, subtitle hidden, title shown,
                        // banner cleared.
                        if (!LoginUserBase.hasLogin()) {
                            holder.setAvatar(null, info.getDefaultUnloginUserIconRes());
                            PersonalUtils.displayImageWithPlaceholder(
                                holder.leftImage,
                                null,
                                info.getDefaultUnoginBackgroundRes()
                            );
                            holder.subtitleView.setVisibility(View.GONE);
                            holder.titleView.setVisibility(View.VISIBLE);
                            holder.setBannerImage(null);
                        } else {
                            // Logged in with userInfo set: avatar, subtitle and banner come from
                            // getUserInfoSns. petName wins, and unickName is used when petName is
                            // empty. With userInfo null, the row looks as it does when logged out.
                            if (userInfo != null) {
                                PersonalInfoManager.UserInfoSns userInfoSns = userInfo.getUserInfoSns();
                                if (userInfoSns != null) {
                                    //头像更换
                                    holder.setAvatar(userInfoSns.imgUrl, info.getDefaultLoginUserIconRes());
                                    if (!TextUtils.isEmpty(userInfoSns.petName)) {
                                        //昵称更换
                                        holder.setSubtitle(userInfoSns.petName);
                                    } else {
                                        holder.setSubtitle(userInfoSns.unickName);
                                    }
                                    holder.setBannerImage(userInfoSns.joyStarImgUrl);
                                }
                            } else {
                                holder.subtitleView.setVisibility(View.GONE);
                                holder.titleView.setVisibility(View.VISIBLE);
                                holder.setBannerImage(null);
                            }

                            // An empty label image sets the default background directly. Otherwise
                            // the URL is loaded with that default as the placeholder.
                            if (TextUtils.isEmpty(info.getLabelImage())) {
                                holder.leftImage.setImageResource(info.getDefaultLoginBackgroundRes());
                            } else {
                                PersonalUtils.displayImageWithPlaceholder(
                                    holder.leftImage,
                                    info.getLabelImage(),
                                    info.getDefaultLoginBackgroundRes()
                                );
                            }

                            String bottomImageUrl = info.getmUrl();
                            int defaultRightBottomImage = info.getDefaultBottomShadowRes();
                            // The right image is shown only when getmUrl is non-empty.
                            if (TextUtils.isEmpty(bottomImageUrl)) {
                                holder.rightImage.setVisibility(View.GONE);
                            } else {
                                holder.rightImage.setVisibility(View.VISIBLE);
                                PersonalUtils.displayImageWithPlaceholder(
                                    holder.rightImage,
                                    bottomImageUrl,
                                    defaultRightBottomImage
                                );
                            }
                        }

                        List<BaseItemInfo> children = info.getFavoriteList();
                        if (children != null) {
                            // Binds min(children, 3) entries; for example, 2 children give 2
                            // passes. Each index is also checked against holder.items before
                            // touching a slot, while setItemCount is called for every index.
                            int count = Math.min(children.size(), MAX_FAVOURITE);
                            for (int i = 0; i < count; ++i) {
                                BaseItemInfo favItem = children.get(i);
                                String labelName = favItem.getLabelName();
                                if(i >= 0 && i < holder.items.size()) {
                                    holder.items.get(i).titleView.setText(labelName);
                                }
                                String functionId = favItem.getFunctionId();
                                // The count shows only when logged in and userInfos is set. It is
                                // getFunctionValue for the child's functionId, cast to int.
                                // Otherwise it shows "--".
                                if (LoginUserBase.hasLogin() && userInfos != null) {
                                    String countText = String.valueOf(
                                        (int) com.weltetia.global.bundles.personal.PersonalUtils.getFunctionValue(userInfos, functionId)
                                    );
                                    holder.setItemCount(countText, i);
                                } else {
                                    holder.setItemCount("--", i);
                                }
                                // processing click event
                                FavoriteClickListener clickListener = new FavoriteClickListener(this, favItem);
                                if(i >= 0 && i < holder.items.size()) {
                                    holder.items.get(i).setOnClickListener(clickListener);
                                }
                            }
                        } else {
                            // With no favourite list, every slot has its title, count and listener
                            // cleared.
                            for (FavoriteItem item : holder.items) {
                                item.titleView.setText("");
                                item.countView.setText("");
                                item.setOnClickListener(null);
                            }
                        }
                    }
                }
                break;
            case VIEWTYPE_ORDER:
                if (viewHolder instanceof OrderViewHolder) {
                    OrderViewHolder holder = (OrderViewHolder) viewHolder;
                    BaseItemInfo baseItemInfo = getItem(position);
                    if (baseItemInfo != null && baseItemInfo instanceof OrderAreaInfo) {
                        OrderAreaInfo info = (OrderAreaInfo) baseItemInfo;
                        String groupName = info.getLabelName();
                        holder.titleView.setText(groupName);
                        // mark the red dot as visible or gone
                        holder.setGroupVisible(com.weltetia.global.bundles.personal.PersonalUtils.hasNewRedDot(info));

                        // The group icon uses getDefaultIconRes as its placeholder.
                        PersonalUtils.displayImageWithPlaceholder(
                            holder.iconView,
                            info.getLabelImage(),
                            info.getDefaultIconRes()
                        );

                        // processing click event
                        holder.setMoreClickListener(new OrderAreaClickListener(this, baseItemInfo, holder));

                        // Children map by index onto holder.orderItems. An index with no slot
                        // skips icon, title, red dot and listener, but still reaches
                        // setMessageCount. Each listener gets both the area item and the child.
                        List<BaseItemInfo> otherChild = info.getBaseItemInfos();
                        if (otherChild != null) {
                            // bind items
                            for (int i = 0; i < otherChild.size(); ++i) {
                                BaseItemInfo childInfo = otherChild.get(i);
                                if (i >= 0 && i < holder.orderItems.size()) {
                                    OrderItem item = holder.orderItems.get(i);
                                    item.setIcon(childInfo.getLabelImage());
                                    item.setTitle(childInfo.getLabelName());
                                }
                                // mark the red dot as visible or gone
                                boolean isNew = com.weltetia.global.bundles.personal.PersonalUtils.hasNewRedDot(childInfo);
                                if (i >= 0 && i < holder.orderItems.size())
                                    holder.orderItems.get(i).setRedPointVisible(isNew);
                                // processing click event
                                OrderItemClickListener itemClickListener = new OrderItemClickListener(this, baseItemInfo, holder, childInfo);
                                if (i >= 0 && i < holder.orderItems.size())
                                    holder.orderItems.get(i).setOnClickListener(itemClickListener);
                                // badge count
                                if (userInfos != null) {
                                    // The badge value is getFunctionValue for the child's
                                    // functionId, cast to int. It is 0 when userInfos is null.
                                    int count = (int) com.weltetia.global.bundles.personal.PersonalUtils.getFunctionValue(userInfos, childInfo.getFunctionId());
                                    holder.setMessageCount(i, count);
                                } else {
                                    holder.setMessageCount(i, 0);
                                }
                            }
                        }
                    }
                }
                break;
            case VIEWTYPE_ASSET:
                if (viewHolder instanceof AssetViewHolder) {
                    AssetViewHolder holder = (AssetViewHolder) viewHolder;
                    BaseItemInfo itemInfo = getItem(position);
                    // Asset rows need a ZiChanInfo. The first item fills the left half and the
                    // second fills the right.
                    if (itemInfo != null && itemInfo instanceof ZiChanInfo) {
                        ZiChanInfo info = (ZiChanInfo) itemInfo;
                        // fill_in_textual_data
                        holder.titleView.setText(info.getLabelName());
                        // fill_in_iconography_data
                        PersonalUtils.displayImageWithPlaceholder(
                            holder.icon,
                            info.getLabelImage(),
                            info.getDefaultIconRes()
                        );
                        // fill_in_the_left_item:
                        bindZiChanItem(
                            info.getFirstItemInfo(),
                            holder.leftItem,
                            info.getFirstItemDefIconRes()
                        );
                        // fill_in_the_right_item:
                        bindZiChanItem(
                            info.getSecondItemInfo(),
                            holder.rightItem,
                            info.getSecondItemDefIconRes()
                        );

                        // binding_layout_and_item_onClick_callback
                        holder.leftItem.setOnClickListener(new ZiChanClickListener(this, info));
                        // Both listeners are set even when an item info is null. The right one
                        // reads getSecondItemInfo at click time, not bind time.
                        holder.rightItem.setOnClickListener(new ZiChanSecondClickListener(this, info));
                    }
                }
                break;
            case VIEWTYPE_OTHER:
                if (viewHolder instanceof ShortcutViewHolder) {
                    ShortcutViewHolder holder = (ShortcutViewHolder) viewHolder;
                    BaseItemInfo itemInfo = getItem(position);
                    if (itemInfo != null) {
                        String itemName = itemInfo.getLabelName();
                        holder.titleView.setText(itemName);

                        // The subtitle starts as the content, and two functionIds may overwrite it
                        // below.
                        String subtitle = itemInfo.getContent();
                        holder.subtitleView.setText(subtitle);

                        // handle red dot
                        if (com.weltetia.global.bundles.personal.PersonalUtils.hasNewRedDot(itemInfo)) {
                            holder.rightIcon.setVisibility(View.VISIBLE);
                        } else {
                            holder.rightIcon.setVisibility(View.GONE);
                        }
                        // The left icon is hidden first and shown again only by a matching
                        // language entry.
                        holder.leftIcon.setVisibility(View.GONE);
                        PersonalUtils.displayImageWithPlaceholder(
                            holder.image,
                            itemInfo.getLabelImage(),
                            itemInfo.getDefaultIconRes()
                        );

                        // handle left label by functionIds here
                        String functionId = itemInfo.getFunctionId();
                        if (functionId != null) switch (functionId) {
                            case "yuyanqiehuan": {
                                // Children of the found config are scanned in order. The first one
                                // whose content equals the current app language code sets the
                                // subtitle to its lableName and the left icon to its lableImage,
                                // and the break after the display ends the loop. With no children
                                // or no match, the subtitle stays as the content.
                                HomeConfig languageConfig = PersonalUtils.findConfigByFunctionId(itemInfo.homeConfig, functionId);

                                // to fill_in_textual_data
                                String languageMode = LanguageController.getAppLanguageCode();
                                int size;
                                if(languageConfig.chindItem != null && !languageConfig.chindItem.isEmpty()) {
                                    size = languageConfig.chindItem.size();
                                }else {
                                    size = 0;
                                }
                                for(int i=0; i<size; ++i) {
                                    HomeConfig item = languageConfig.chindItem.get(i);
                                    if(item != null) {
                                        if (TextUtils.equals(languageMode, item.content)) {
                                            String value = item.lableName;
                                            holder.subtitleView.setText(value);

                                            // to process iconography_data
                                            holder.leftIcon.setVisibility(View.VISIBLE);
                                            // Fail, loading and empty-URI images are all null, so
                                            // nothing shows while loading or on failure.
                                            JDDisplayImageOptions options = new JDDisplayImageOptions();
                                            options.showImageOnFail(null);
                                            options.showImageOnLoading(null);
                                            options.showImageForEmptyUri(null);
                                            holder.leftIcon.setVisibility(View.VISIBLE);
                                            JDImageUtils.displayImage(item.lableImage, holder.leftIcon, options, false, null, null); break;
                                        }
                                    }
                                }
                                break;
                            }
                            case "liulanjilu":
                                String extInfo;
                                if (userInfos != null) {
                                    // The count replaces the content subtitle only when userInfos
                                    // is set.
                                    int counts = (int) com.weltetia.global.bundles.personal.PersonalUtils.getFunctionValue(userInfos, functionId);
                                    extInfo = String.valueOf(counts);
                                    holder.subtitleView.setText(extInfo);
                                }
                                break;
                            default:
                                break;
                        }
                        // processing click event
                        holder.root.setOnClickListener(new ItemClickListener(this, itemInfo, holder));
                    }
                }
                break;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes whenever rows are inserted or removed
        // before it.
        return position;
    }
}
