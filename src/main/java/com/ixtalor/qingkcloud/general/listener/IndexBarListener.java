/*
 * Callbacks from the home page bars: each bar reports its own visibility, the scroll-text and ads
 * bars also get the announce bar's visibility, and there are refresh and loading-status notices.
 */
package com.ixtalor.qingkcloud.general.listener;

import com.ixtalor.qingkcloud.mvc.homepage.view.IndexAdsBar;
import com.ixtalor.qingkcloud.mvc.homepage.view.IndexAnnScrollTextViewBar;
import com.ixtalor.qingkcloud.mvc.homepage.view.IndexAnnunceBar;

public interface IndexBarListener {

    void onAnnounceBarChanged(IndexAnnunceBar object, Boolean isVisible);

    void onAnnScrollBarChanged(IndexAnnScrollTextViewBar object, Boolean isVisible, Boolean isAnnunBarVisibility);

    void onAdsBarChanged(IndexAdsBar object, Boolean isVisible, Boolean isAnnunBarVisibility);

    void onRefresh();

    void onLoadingChanged(Boolean status);
}
