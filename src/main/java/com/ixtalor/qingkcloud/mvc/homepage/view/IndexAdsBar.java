/*
 * Shows a home-page advertisement strip, either as one static image or as an endlessly swiping
 * pager of images with a title, dots or a page counter, and timed auto-advance. A constructor
 * given an ADBar inflates the layout, applies the bar's single-ad and style settings, and calls
 * getAdList. getAdList reads the cached list from an ApiRequest and either shows it at once or
 * asks for fresh data through callBackListener. setAdsList fills the views; it pads one- or two-ad
 * lists so the pager has enough distinct image views, and PageChangeListener folds pager positions
 * back into list indexes. The flags twoAds and oneAds, set in setAdsList, are read by the
 * indicator, page-number and page-change code.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.ADBar;
import com.ixtalor.qingkcloud.bean.TopAdItem;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.listener.IndexBarListener;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.ChildViewPager;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.homepage.listeners.AdOnClickListener;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页-滚动广告栏
 *
 */
public class IndexAdsBar extends RelativeLayout {
	String TAG = getClass().getSimpleName();
	ChildViewPager viewPager = null;
	boolean isUserScroll = false;
	public List<TopAdItem> adsList = new ArrayList<TopAdItem>();
	/**
	 * Carries the auto-advance task run; refreshData removes queued posts of it before loading
	 * again.
	 */
	Handler mHandler = new AdsBarHandler(this);
	int currentItem = 0;
	private LayoutInflater inflater;
	private ViewGroup contentView;
	Context ctx;
	private TextView adTitle;
	private LinearLayout dotContainer;
	private List<View> dotList;

	private RelativeLayout adNumContainer;

	private TextView nowPageNum;

	private TextView totalPageNum;
	private RelativeLayout footer;
	private ImageView singleImageView;

	/**
	 * Told after setAdsList stores a list: any non-empty one, or an empty one when no
	 * homePageCompeleteBack is set.
	 */
	private ListCallBack listCallBack;

	public void setListCallBack(ListCallBack listCallBack){
		this.listCallBack =listCallBack;
	}
	private IndexBarListener homePageCompeleteBack;

	/**
	 * When false, getAdList shows only the cached list and sends no request; the value is also
	 * passed on to homePageCompeleteBack.
	 */
	private Boolean isRequestData;

	public IndexAdsBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.ctx = context;
		inflater = LayoutInflater.from(ctx);
		initAdsView();
	}

	public IndexAdsBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.ctx = context;
		inflater = LayoutInflater.from(ctx);
		initAdsView();
	}

	public IndexAdsBar(Context context) {
		super(context);
		this.ctx = context;
		inflater = LayoutInflater.from(ctx);
		initAdsView();
	}

	/**
	 * 监听返回数据，对广告版块的管理
	 *
	 * @param context
	 * @param myADBar
	 */
	public IndexAdsBar(Context context, ADBar myADBar, IndexBarListener homePageCompeleteBack, Boolean isRequestData) {
		super(context);
		this.ctx = context;
		this.myADBar = myADBar;
		this.homePageCompeleteBack = homePageCompeleteBack;
		this.isRequestData = isRequestData;
		inflater = LayoutInflater.from(ctx);
		initAdsView();
	}
	/**
	 * Sets listCallBack before initAdsView, so the callback already hears a cached list delivered
	 * during construction.
	 */
	public IndexAdsBar(Context context, ADBar myADBar, IndexBarListener homePageCompeleteBack, Boolean isRequestData, ListCallBack listCallBack) {
		super(context);
		this.ctx = context;
		this.myADBar = myADBar;
		this.homePageCompeleteBack = homePageCompeleteBack;
		this.isRequestData = isRequestData;
		this.listCallBack =listCallBack;
		inflater = LayoutInflater.from(ctx);
		initAdsView();
	}
	/**
	 * getSingleAd picks image or pager, getStyle picks the indicator form, getPosition keys the
	 * request and cache, and getTime sets the advance interval.
	 */
	private ADBar myADBar;

	private final void initAdsView() {
		removeAllViews();
		contentView = (ViewGroup) inflater.inflate(R.layout.ads_view_layout, null);
		this.addView(contentView);
		adTitle = (TextView) contentView.findViewById(R.id.ads_view_title);
		footer = (RelativeLayout) contentView.findViewById(R.id.ads_view_footer);
		footer.setVisibility(View.INVISIBLE);
		adNumContainer = (RelativeLayout) contentView.findViewById(R.id.ad_view_page_container);
		nowPageNum = (TextView) contentView.findViewById(R.id.ad_view_page_nowNum);
		totalPageNum = (TextView) contentView.findViewById(R.id.ad_view_page_totalCount);

		singleImageView = (ImageView) contentView.findViewById(R.id.single_ad_imageView);
		viewPager = (ChildViewPager) contentView.findViewById(R.id.adsViewPager);
		dotContainer = (LinearLayout) contentView.findViewById(R.id.ads_view_dot_container);

		// Constructors without an ADBar end here, with views found but unconfigured and no list
		// requested.
		if (myADBar == null) {
			return;
		}
		if (!myADBar.getSingleAd()) {   //滚动广告
			singleImageView.setVisibility(View.GONE);
			viewPager.addOnPageChangeListener(new PageChangeListener());
			viewPager.setOnTouchListener(new AdsPagerTouchListener(this));
			// Style "2" shows a numeric counter instead of dots, style "3" shows centred dots and
			// no title, and any other value right-aligns the dots.
			if (myADBar.getStyle().equals("2")) {
				dotContainer.setVisibility(View.GONE);
				adNumContainer.setVisibility(View.VISIBLE);
			} else if (myADBar.getStyle().equals("3")) {
				dotContainer.setVisibility(View.VISIBLE);
				adNumContainer.setVisibility(View.GONE);
				adTitle.setVisibility(View.GONE);
				LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) dotContainer.getLayoutParams();
				mLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				dotContainer.setLayoutParams(mLayoutParams);
			} else {
				LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) dotContainer.getLayoutParams();
				mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				dotContainer.setVisibility(View.VISIBLE);
				adNumContainer.setVisibility(View.GONE);
			}
		} else {    //单广告
			// Single-ad mode hides the pager, title and footer; setAdsList later fills only
			// singleImageView.
			viewPager.setVisibility(View.GONE);
			singleImageView.setVisibility(View.VISIBLE);
			contentView.setBackgroundResource(R.mipmap.indexad_bg);
			setBackgroundColor(ctx.getResources().getColor(R.color.white));
			setTitleHide(true);
			setFooterHide(true);
		}

		// Runs last so every view and listener above is ready when a cached list is delivered
		// synchronously.
		getAdList();
	}

	public void getAdList() {
		Map<String, String> requestParm = new HashMap<String, String>();
		requestParm.put("model", "ad");
		requestParm.put("method", "list");
		requestParm.put("componentId", myADBar.getPosition());

		Type typeToken = new AdListTypeToken(this).getType();
		// The cache key joins model, method and position with a fixed suffix, e.g. position 5
		// gives "adlist5announcementDetail"; refreshData builds the same key.
		mDataSource = new ApiRequest(requestParm.get("model") + requestParm.get("method") + myADBar.getPosition() + "announcementDetail", true, true, requestParm, ctx, TopAdItem.class, typeToken);

		List<TopAdItem> cacheDataList = mDataSource.getDataList();

		// Offline, or with requesting off, only the cached list is shown, and it may be empty.
		if (!CommonUtils.isNetOk(ctx) || !isRequestData) {
			setAdsList(cacheDataList);
		} else {
			// Online, a non-empty cache is shown first only when a homePageCompeleteBack exists;
			// fresh data then comes through callBackListener.
			if (mDataSource.getDataList() != null && mDataSource.getDataList().size() > 0 && homePageCompeleteBack != null) {
				setAdsList(cacheDataList);
			}
			mDataSource.refreshData(callBackListener);
		}
	}

	/**
	 * 获取完整的数据源列表
	 */
	public List<TopAdItem> getDataSourceAdList() {
		// Null until getAdList has created a request, which only a bar built with an ADBar does.
		if (mDataSource != null) {
			return mDataSource.getDataList();
		}
		return null;
	}

	private ApiRequest mDataSource;

	public void refreshData() {
		if (mDataSource != null) {

			// Cancels the queued advance for the old list while new data is loading.
			mHandler.removeCallbacks(run);
			adsList = new ArrayList<TopAdItem>();
			Map<String, String> requestParm = new HashMap<String, String>();
			requestParm.put("model", "ad");
			requestParm.put("method", "list");
			requestParm.put("componentId", myADBar.getPosition());


			Type typeToken = new AdRefreshTypeToken(this).getType();
			// Same cache key as getAdList, but nothing cached is shown first; data arrives only
			// through the callback.
			mDataSource = new ApiRequest(requestParm.get("model") + requestParm.get("method") + myADBar.getPosition() + "announcementDetail", true, true, requestParm, ctx, TopAdItem.class, typeToken);

			mDataSource.refreshData(callBackListener);
		}
	}

	/**
	 * Field initialisers run before the constructor body, so this callback already exists when
	 * initAdsView reaches getAdList.
	 */
	private DataLoadCallback<TopAdItem> callBackListener = new AdsLoadCallback(this);

	/**
	 * Record whether the incoming list had exactly two or one entries, so counts stay 2 or 1 after
	 * padding.
	 */
	private Boolean twoAds = false;
	private Boolean oneAds = false;

	final void setAdsList(List<TopAdItem> adsList) {
		// The second argument to onAdsBarChanged is true only for an empty list; with a listener
		// set, an empty list returns here and leaves the views as they were.
		if (adsList != null && adsList.size() != 0) {
			if (homePageCompeleteBack != null)
				homePageCompeleteBack.onAdsBarChanged(IndexAdsBar.this, Boolean.FALSE, isRequestData);
			hasData = true;
		} else {
			hasData = false;
			if (homePageCompeleteBack != null) {
				homePageCompeleteBack.onAdsBarChanged(IndexAdsBar.this, Boolean.TRUE, isRequestData);
				return;
			}
		}

		// The field now refers to the same list object as the parameter, so addAll below grows
		// both.
		this.adsList = adsList;
		if (listCallBack!=null){
			listCallBack.callBack(IndexAdsBar.this);
		}
		// Single-ad mode shows only the first entry and makes it clickable.
		if (myADBar.getSingleAd()) {
			singleImageView.setVisibility(View.VISIBLE);
			if (adsList.size() > 0) {
				TopAdItem m = adsList.get(0);
				Picasso.with(ctx).load(m.getAdvImg()).config(Bitmap.Config.RGB_565).into(singleImageView);
				setFooterHide(true);
				singleImageView.setOnClickListener(new AdOnClickListener(ctx, m));
			} else {
				setFooterHide(true);
				singleImageView.setVisibility(View.GONE);
			}
		} else {

			// Because this.adsList and adsList are one object, addAll appends the list to itself:
			// [a, b] becomes [a, b, a, b], which then fails the size-1 test below.
			if (adsList != null && adsList.size() != 2) {
				twoAds = false;
			} else {
				twoAds = true;
				this.adsList.addAll(adsList);
			}

			// One ad is doubled twice, [a] to [a, a] to [a, a, a, a], so the current page and its
			// neighbours get separate ImageViews, since a view can have only one parent.
			if (adsList != null && adsList.size() != 1) {
				oneAds = false;
			} else {
				oneAds = true;
				this.adsList.addAll(adsList);
				this.adsList.addAll(adsList);

			}
			if (adsList != null && adsList.size() != 0) {
				viewPager.setVisibility(View.VISIBLE);
				if (adsList.size() != 0) {
					setTitleHide(false);
					setFooterHide(false);

					// Dot and page counts use the original size, 2 or 1, not the padded size of 4.
					if (twoAds) {
						showIndicator(2, 0);
					} else if (oneAds) {
						showIndicator(1, 0);
					} else {
						showIndicator(adsList.size(), 0);
					}
					adTitle.setText(adsList.get(0).getAdvName());
					if (adNumContainer.getVisibility() == View.VISIBLE) {
						nowPageNum.setText("1");
						if (twoAds) {
							totalPageNum.setText("/2");
						} else if (oneAds) {
							totalPageNum.setText("/1");
						} else {
							totalPageNum.setText("/" + adsList.size());
						}
					}
				}
				// 设置Adapter

				List<ImageView> images = new ArrayList<ImageView>();

				// One ImageView per padded entry; the adapter reuses them by position modulo their
				// count.
				for (int i = 0; i < this.adsList.size(); i++) {
					ImageView imgview = new ImageView(ctx);
					imgview.setScaleType(ImageView.ScaleType.FIT_XY);
					String imgUrl = adsList.get(i).getAdvImg();
					Picasso.with(ctx).load(imgUrl).config(Bitmap.Config.RGB_565).into(imgview);
					images.add(imgview);
				}
				// 设置监听
				viewPager.setOnSingleTouchListener(new AdsSingleTouchListener(this,adsList));
				ImageAdapter adapter = new ImageAdapter(images);
				viewPager.setAdapter(adapter);
				if (this.adsList.size() == 1) {
					viewPager.setCurrentItem(0);
					totalPageNum.setText("/1");

				} else {
					// Starts at position 0 of the endless adapter and schedules the first advance.
					viewPager.setCurrentItem(0);
					// 启动广告轮播
					beginAutoChange();
				}

			} else {
				// Reached when an empty list arrives and no homePageCompeleteBack is set.
				viewPager.setVisibility(View.INVISIBLE);
				setTitleHide(true);
				setFooterHide(true);
				if (myADBar.getSingleAd()) {
					singleImageView.setVisibility(View.GONE);
					setFooterHide(true);
				}
			}
		}
	}

	private boolean hasData = false;

	private class PageChangeListener implements ViewPager.OnPageChangeListener {

		public void onPageSelected(int position) {
			// Prevents a modulo by zero below before any list is stored.
			if (adsList.size() == 0) {
				return;
			}
			int num = position;
			// Folds a pager position into a list index: with two ads, position 7 gives 7 % 2 = 1,
			// the second ad; otherwise the padded size is used, so one ad gives indexes 0 to 3,
			// all the same item.
			if (twoAds)
				num = position % 2;
			else
				num = position % adsList.size();

			// isShown skips dot work for style "2", whose dot container is gone.
			if (dotContainer.isShown())
				changeIndicator(num);

			// Any exception while updating the title or counter is caught, so currentItem is still
			// updated below.
			try {
				if (adTitle.isShown())
					adTitle.setText(adsList.get(num).getAdvName());
				//更改页码
				if (nowPageNum != null) {
					if (oneAds) {
						nowPageNum.setText("1");
					} else {
						// Converts to a 1-based page number; for one ad the padded index is
						// ignored and "1" is kept.
						nowPageNum.setText(num + 1 + "");
					}

				}
			} catch (Exception err) {

			}

			if (adsList == null || adsList.size() == 0) {
				return;
			}
			currentItem = num % adsList.size();

		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		public void onPageScrollStateChanged(int state) {
		}
	}

	/**
	 * 开始轮播
	 */
	public void beginAutoChange() {
		// Interval in milliseconds; a stored value of 900 or less falls back to 5000.
		int time = SharedPreUtils.getPreIntInfo(ctx, "adLunBoTime");
		if (time <= 900) {
			time = 5000;
		}

		// A configured time in seconds overrides it and is saved for later bars: "4" becomes 4000.
		if (myADBar != null && !CommonUtils.isEmpty(myADBar.getTime())) {
			time = Integer.parseInt(myADBar.getTime()) * 1000;
			SharedPreUtils.setIntToPre(ctx, "adLunBoTime", time);
		}
		mHandler.postDelayed(run, time);
	}

	// 监听器
	// 单点，并跳转
	private void clickListener(TopAdItem m) {
		viewPager.setOnSingleTouchListener(new AdItemTouchListener(this,m));
	}

	// 翻页任务
	private Runnable run = new AdAutoChangeRunnable(this);

	// 广告适配器
	class ImageAdapter extends PagerAdapter {
		// 图像组
		private List<ImageView> images;

		public ImageAdapter(List<ImageView> images) {
			this.images = images;
		}

		@Override
		public int getCount() {
			// A near-endless count lets the user keep swiping forward without reaching an end;
			// every position is folded by position % images.size().
			return Integer.MAX_VALUE;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the view itself, so identity is the match.
			return arg0 == arg1;
		}

		/**
		 * Views stay attached here; instantiateItem detaches a view from its current parent before
		 * adding it for a new position.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
		}

		/**
		 * 载入图片进去，用当前的position除以图片数组长度取余数是关键
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// With four images, position 5 uses images.get(1); if that view is still attached from
			// an earlier position it is removed first.
			if (images.get(position % images.size()).getParent() == null) {
				((ViewPager) container).addView(images.get(position
						% images.size()), 0);
			} else {
				((ViewGroup) images.get(position % images.size()).getParent())
						.removeView(images.get(position % images.size()));
				((ViewPager) container).addView(images.get(position
						% images.size()), 0);
			}

			return images.get(position % images.size());
		}

	}

	/**
	 * 图片指示器
	 *
	 * @param count 图片总数
	 */
	public void showIndicator(int count, int currentIndex) {
		dotContainer.removeAllViews();
		dotList = new ArrayList<View>();
		for (int i = 0; i < count; i++) {
			View viewDot = inflater.inflate(R.layout.ads_dot, null);
			View dot = viewDot.findViewById(R.id.ads_view_dot);
			dotList.add(dot);
			// Only the dot at currentIndex gets the selected image; the others keep the layout's
			// default.
			if (currentIndex == i) {
				dot.findViewById(R.id.ads_view_dot).setBackgroundResource(R.mipmap.scrollpagecurhelp);
			}
			dotContainer.addView(viewDot);
		}
	}

	/**
	 * 更改图片指示器
	 *
	 * @param index 选择的图片索引值
	 */
	public void changeIndicator(int index) {

		// Resets every dot, then marks one: the first when oneAds, otherwise index if it lies
		// within dotList, so an out-of-range index leaves no dot marked.
		for (int i = 0; i < dotList.size(); i++) {
			dotList.get(i).setBackgroundResource(R.mipmap.scrollpagenormalhelp);
		}
		if (oneAds) {
			dotList.get(0).setBackgroundResource(R.mipmap.scrollpagecurhelp);
		} else {
			if (index <= dotList.size() - 1) {
				dotList.get(index).setBackgroundResource(R.mipmap.scrollpagecurhelp);
			}
		}
	}


	public void setTitleHide(boolean hide) {
		// For any style but "3" the title follows hide; for style "3" or no style it is only ever
		// hidden, and only in single-ad mode.
		if (myADBar.getStyle()!=null&&!myADBar.getStyle().equals("3")) {
			if (hide) {
				adTitle.setVisibility(View.INVISIBLE);
			}else {
				adTitle.setVisibility(View.VISIBLE);
			}
		} else {
			if (myADBar.getSingleAd()){
				adTitle.setVisibility(View.INVISIBLE);
			}
		}
	}

	public void setFooterHide(boolean hide) {
		if (hide) {
			this.footer.setVisibility(View.INVISIBLE);
		}else{
			this.footer.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Returns the live list, padded when one or two ads were set.
	 */
	public List<TopAdItem> getAdsList() {
		return adsList;
	}

	public interface ListCallBack{
		void callBack(IndexAdsBar indexBar);
	}

}
