/*
 * Shows a bottom sheet that pages through order tracking cards in a carousel, starting at a chosen
 * card. The constructor sizes the sheet to full width and 80% of screen height, clamps the start
 * index and records that card's orderId. Calling show() first requests "newOrderMessage" for that
 * orderId. Only in the callback does it build the carousel through loadData() and display the
 * sheet. The current index is shared by the page indicator, the tracking events sent on each page
 * change, and sendDialogCloseMta(), which reports the close for the card whose tag matches the
 * pager's current position.
 */
package com.weltetia.global.bundles.personal.view.view;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.global.amon.globalsdk.widget.CarouselView;
import com.weltetia.global.bundles.personal.common.ActivityStateChecker;
import com.weltetia.global.bundles.personal.common.BottomSheetDialog;
import com.weltetia.global.bundles.personal.common.PersonalMtaUtils;
import com.weltetia.global.bundles.personal.common.request.ApiRequest;
import com.weltetia.global.bundles.personal.common.request.ResultCallback;
import com.weltetia.global.bundles.personal.dynamic.model.entity.ordermsg.NewOrderMessageEntity;
import com.weltetia.global.bundles.personal.dynamic.model.entity.pendingreceive.OrderTrackInfo;
import com.weltetia.global.bundles.personal.jump.OrderTrackItemController;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.jdsdk.utils.DPIUtil;

import java.util.HashMap;
import java.util.List;

public class PersonalOrderTrackDialog extends BottomSheetDialog {
	private CarouselView carouselView;
	private TextView mPageNum;
	private View closeBtn;
	private Activity activity;
	private List<OrderTrackInfo> orderTrackInfos;
	/**
	 * Index of the selected card, clamped to 0..size-1 in the constructor and then overwritten by
	 * onPageSelected.
	 */
	private int position;
	/**
	 * Stays null until the request in show() succeeds; loadData() hands it to the item controller
	 * even when still null.
	 */
	private NewOrderMessageEntity orderMessageEntity = null;
	/**
	 * Set in show() before the request returns, so isShow() is already true while the sheet is not
	 * yet visible.
	 */
	boolean isDelayShow = false;
	private String orderId;
	private NewOrderMessageEntity currentCardData = null;
	private ActivityStateChecker activityDestroyChecker;

	public PersonalOrderTrackDialog(Activity activity, List<OrderTrackInfo> orderTrackInfos, int position) {
		super(activity);
		this.activity = activity;
		this.activityDestroyChecker = new ActivityStateChecker(activity);
		setCanceledOnTouchOutside(true);
		View curView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.y, null, false);
		setContentView(curView, new ViewGroup.LayoutParams(DPIUtil.getWidth(), (int) (DPIUtil.getHeight() * 0.8)));
		// A tap anywhere on the root view dismisses the sheet.
		curView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		this.orderTrackInfos = orderTrackInfos;
		if (orderTrackInfos != null && !orderTrackInfos.isEmpty()) {
			// Clamps the start index, e.g. with 3 cards a position of 5 becomes 2 and -1 becomes
			// 0; orderId stays null for a null or empty list or a null entry.
			this.position = Math.min(Math.max(0, position), orderTrackInfos.size() - 1);
			if (orderTrackInfos.get(this.position) != null) {
				orderId = orderTrackInfos.get(this.position).orderId;
			}
		} else {
			this.position = 0;
		}
		initView();
	}

	private void initView() {
		carouselView = findViewById(R.id.ca);
		// The empty listener makes the carousel clickable, so taps on the cards are consumed there
		// instead of reaching the root's dismissing listener.
		carouselView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		mPageNum = findViewById(R.id.ci);
		closeBtn = findViewById(R.id.cc);
		closeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * Runs only from the show() callback, after initView() has found the views; returns early with
	 * no cards.
	 */
	private void loadData() {
		if (orderTrackInfos == null || orderTrackInfos.isEmpty()) {
			return;
		}
		final OrderTrackInfo info = orderTrackInfos.get(position);
		CarouselView.Config config = new CarouselView.Config();
		config.auto = false;
		config.loop = true;
		// A single card cannot loop, so looping is turned off.
		if (orderTrackInfos.size() == 1) {
			config.loop = false;
		}
		CardCustomViewPager orderTrackViewPager = new CardCustomViewPager(getContext());
		orderTrackViewPager.setItemSize(orderTrackInfos.size());
		config.carouselViewPager = orderTrackViewPager;
		carouselView.init(config);
		carouselView.setDataAndItemController(orderTrackInfos, new OrderTrackItemController(
                activity, PersonalOrderTrackDialog.this, orderMessageEntity));
        // With fewer than 3 cards the right margin grows per extra card, e.g. 2 cards give 7dp +
        // 9dp × 1 = 16dp converted to pixels, and 1 card gives 7dp.
        if (orderTrackInfos.size() < 3) {
			carouselView.getViewPager().setOffscreenPageLimit(orderTrackInfos.size() - 1);
			ViewGroup.LayoutParams layoutParams = carouselView.getLayoutParams();
			if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
				int viewPagerPadding = DPIUtil.dip2px(7);
				int margin = DPIUtil.dip2px(9);
				marginLayoutParams.rightMargin = viewPagerPadding + margin * (orderTrackInfos.size() - 1);
				carouselView.setLayoutParams(layoutParams);
			}
		} else {
			carouselView.getViewPager().setOffscreenPageLimit(3);
		}
		carouselView.getViewPager().setClipToPadding(false);
		// The starting card gets its page number and its tracking event here, because the listener
		// added below reacts only to later page changes.
		carouselView.getViewPager().setCurrentPosition(position);
		setImageIndex(position);
		if (info != null) {
			sendCardExpoMta(info.orderId, info.orderStateName, position);
		}
		carouselView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				setImageIndex(position);
				PersonalOrderTrackDialog.this.position = position;
				// The clamped value equals the index only when it already lies in 0..size-1, so an
				// index outside the list sends no event and get() is not reached.
				if (orderTrackInfos != null && PersonalOrderTrackDialog.this.position
						== Math.min(Math.max(0, PersonalOrderTrackDialog.this.position), orderTrackInfos.size() - 1)) {
					OrderTrackInfo info = orderTrackInfos.get(PersonalOrderTrackDialog.this.position);
					if (info != null) {
						sendCardExpoMta(info.orderId, info.orderStateName, PersonalOrderTrackDialog.this.position);
					}
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	private void sendCardExpoMta(String orderId, String orderStatus, int position) {
		HashMap<String, String> params = new HashMap<>();
		params.put("orderid", orderId);
		params.put("orderstatus", orderStatus);
		// The card index is sent as text under "clicknum".
		params.put("clicknum", String.valueOf(position));
		PersonalMtaUtils.onDynamicClick(getContext(), "MyJD_TobereceivedCardOpenExpo", params, "MyJD_Main");
	}

	public boolean isShow() {
		return isDelayShow;
	}

	/**
	 * Walks the pager's child views and reports the first card view whose Integer tag equals the
	 * current position and that holds a message entity, then stops; a tag that is not an Integer
	 * throws and is swallowed, and the scan goes on.
	 */
	public void sendDialogCloseMta() {
		if (carouselView != null && carouselView.getViewPager() instanceof CardCustomViewPager) {
			CardCustomViewPager carouselViewPager = (CardCustomViewPager) carouselView.getViewPager();
			for (int i = 0; i < carouselViewPager.getChildCount(); i++) {
				View childAt = carouselViewPager.getChildAt(i);
				int currentPosition = carouselViewPager.getCurrentPosition();
				if (childAt instanceof OrderTrackCardView) {
					Object tag = null;
					try {
						tag = childAt.getTag();
						if (tag != null && ((Integer) tag) == currentPosition
								&& ((OrderTrackCardView) childAt).getNewOrderMessageEntity() != null) {
							OrderTrackCardView.sendNewOrderMessageMta(activity, ((OrderTrackCardView) childAt).getNewOrderMessageEntity(), "MyJD_CloseCard", currentPosition);
							return;
						}
					} catch (Exception e) {
						// 此处进行容错
					}
				}
			}
		}
	}

	/**
	 * The index is wrapped modulo the card count, e.g. 3 cards and position 4 give 4 % 3 + 1 = 2,
	 * shown as "2/3"; with a null list the count is 1, so the text is always "1/1".
	 */
	protected void setImageIndex(int position) {
		int realPos;
		int realCount = 1;
		if (orderTrackInfos != null) {
			realCount = orderTrackInfos.size();
		}
		realPos = position % realCount + 1;
		String pageStr = "" + realPos + "/" + realCount;
		SpannableString spannableString = new SpannableString(pageStr);
		RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.56f);
		int length = String.valueOf(realPos).length();
		// Only the digits of the current page are enlarged 1.56×, e.g. "12" in "12/15".
		spannableString.setSpan(sizeSpan, 0, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		if (mPageNum != null) {
			mPageNum.setText(spannableString);
		}
	}

	/**
	 * Defers the real show until the request returns; if the activity is gone by then the sheet
	 * never appears, while a failed request still builds the cards with a null message entity.
	 */
	@Override
	public void show() {
		isDelayShow = true;
		ApiRequest apiRequest = new ApiRequest("newOrderMessage");
		apiRequest.putParam("orderId", orderId);
		apiRequest.putParam("scene", "myJd");
		apiRequest.execute(new ResultCallback() {
			@Override
			public void onResult(boolean successFlag, JDJSONObject result) {
				if (activityDestroyChecker.isActivityDestroyed()) {
					return;
				}
				if (successFlag) {
					orderMessageEntity = NewOrderMessageEntity.parseJDJSON(result);
				}
				loadData();
				PersonalOrderTrackDialog.super.show();
			}
		});
	}

}
