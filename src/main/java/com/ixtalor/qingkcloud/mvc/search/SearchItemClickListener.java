/*
 * Turns a tapped search result into a page change. It reads the SearchBean at the tapped position
 * and picks a target bean type and a controller key from the activity's tab_type, and in some tabs
 * also from the result's programType. It copies the result's programId into that bean's id field.
 * It then hands the bean and the key to CommonUtils.changeToPage.
 */
package com.ixtalor.qingkcloud.mvc.search;

import android.view.View;
import android.widget.AdapterView;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.AudioBean;
import com.ixtalor.qingkcloud.bean.Campaign;
import com.ixtalor.qingkcloud.bean.LiveBroadBean;
import com.ixtalor.qingkcloud.bean.LiveProgramBean;
import com.ixtalor.qingkcloud.bean.LotteryBean;
import com.ixtalor.qingkcloud.bean.NewsBlogBean;
import com.ixtalor.qingkcloud.bean.SearchBean;
import com.ixtalor.qingkcloud.bean.Snap;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.helper.CommonUtils;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

	final SearchResultActivity activity;

	SearchItemClickListener(SearchResultActivity activity) {
		this.activity = activity;
		// Referenced so the class can be patched at runtime
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object obj = null;
		String controller = "";
		// The list's adapter must hold SearchBean items, or this cast throws.
		SearchBean searchBean = (SearchBean)parent.getItemAtPosition(position);
		String programId  = searchBean.getProgramId();
		String programType = searchBean.getProgramType();
		// A tab_type outside 0 to 6 matches no branch, so obj stays null and controller stays an
		// empty string.
		if(activity.tab_type == 0){
			//直播
			obj= new LiveProgramBean();
			LiveProgramBean liveProgramBean = (LiveProgramBean)obj;
			liveProgramBean.setLiveVideoId(programId);
			controller = "liveList";
		}else if(activity.tab_type == 1){
			//点播
			if("video".equals(programType)){
				obj= new VideoBean();
				VideoBean video = (VideoBean)obj;
				video.setVideoId(programId);
				video.setProgramType(programType);
				controller = "videoColumnList";
			}else if("audio".equals(programType)){
				obj= new AudioBean();
				AudioBean audio = (AudioBean)obj;
				audio.setAudioId(programId);
				controller = "audioColumnList";
			}else{
				controller = "categoryVideo";
			}
		}else if(activity.tab_type == 2){
			//资讯
			obj= new NewsBlogBean();
			NewsBlogBean news = (NewsBlogBean)obj;
			news.setNewsId(programId);
			controller = "newsList";
		}else if(activity.tab_type == 3){
			//活动、抽奖
			if("lottery".equals(programType)){
				obj= new LotteryBean();
				LotteryBean lottery= (LotteryBean)obj;
				lottery.setLotteryId(programId);
				controller = "lotteryList";
			}else{
				obj = new Campaign();
				Campaign campaign = (Campaign) obj;
				campaign.setActivityId(programId);
				controller = "myCampaignListPage";
			}
		}else if(activity.tab_type == 4){
			//快拍
			obj = new Snap();
			Snap snap = (Snap)obj;
			snap.setSnapId(programId);
			controller = "snapListPage";
		}else if(activity.tab_type == 5){
			//现场直播
			obj = new LiveBroadBean();
			LiveBroadBean liveBroadBean = (LiveBroadBean)obj;
			liveBroadBean.setModernId(programId);
			// Only activeType "1" gives type "video"; any other value, null included, gives
			// "newsPic", and both cases use the same controller.
			if("1".equals(searchBean.getActiveType())){
				//视频
				liveBroadBean.setType("video");
			}else{
				liveBroadBean.setType("newsPic");
			}
			controller = "newsPicList";
		}else if(activity.tab_type == 6){
			// Builds a VideoBean as the video branch does, but routes it to the categoryVideo
			// controller.
			obj= new VideoBean();
			VideoBean video = (VideoBean)obj;
			video.setVideoId(programId);
			video.setProgramType(programType);
			controller = "categoryVideo";
		}
		// Any exception from the page change is caught here, so the click handler always returns
		// normally.
		try {
			CommonUtils.changeToPage(activity, obj, controller);
		} catch (Exception e) {
		}

	}
}
