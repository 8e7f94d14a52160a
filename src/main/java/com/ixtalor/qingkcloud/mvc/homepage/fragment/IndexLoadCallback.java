/*
 * Handles the home page data request for IndexFragment. On success it reads the "results" JSON,
 * branches on its ret code, and otherwise parses an update bean that either forces an upgrade or
 * supplies a Base64 layout, which is cached and handed to the fragment for parsing. On failure it
 * hides the loading view and, when no cached data exists, adds a NetErrorLayout whose
 * NetErrorRefreshListener sends the request again.
 */
package com.ixtalor.qingkcloud.mvc.homepage.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CheckUpdateBean;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.request.Cache;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.AppConfig;
import com.ixtalor.qingkcloud.helper.Base64Util;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.homepage.view.UpdateDialog;

import java.util.List;

import okhttp3.Request;

/**
 * 首页加载回调
 */
class IndexLoadCallback implements DataLoadCallback
{
	final IndexFragment fragment;

	IndexLoadCallback(IndexFragment indexfragment)
	{
		super();
		fragment = indexfragment;
	}

	@Override
	public void systemError(Request request, String errorInfo, Exception exception)
	{


		if (exception != null)
		{
			PrintLog.printError("首页接口:", errorInfo + exception.getMessage());

		} else
		{
			PrintLog.printError("首页接口:", errorInfo);
		}
		fragment.mActivity.showLoadingView(false);
		fragment.pullToRefreshScrollView.setVisibility(View.VISIBLE);
		fragment.pullToRefreshScrollView.onRefreshNoNet();
		// Only with no cached data (null or empty) is the scroll view hidden and the error layout
		// added; otherwise the scroll view made visible above stays shown.
		if (fragment.mDataSource.getCacheData() == null || "".equals(fragment.mDataSource.getCacheData()))
		{
			final NetErrorLayout netErrorLayout = new NetErrorLayout(fragment.mActivity,
					new NetErrorRefreshListener(this));
			fragment.pullToRefreshScrollView.setVisibility(View.GONE);
			fragment.totalLinearLayout.addView(netErrorLayout);
		}

	}

	@Override
	public void loadList(List l)
	{

	}

	@Override
	public void retLoad(String retStr)
	{
		fragment.mActivity.showToast(retStr, R.mipmap.ic_launcher, Gravity.CENTER);
		fragment.pullToRefreshScrollView.onRefreshNetError();
	}

	@Override
	public void loadString(String resultJson)
	{
		String results = GsonUtils.getNoteJsonString(resultJson, "results");
		// A ret of 209 goes to testPeriodEnd and 900 to appHasStop; any other number falls through
		// to the update bean, while a non-numeric ret makes parseInt throw NumberFormatException.
		if (209 == Integer.parseInt(GsonUtils.getNoteJsonString(results, "ret")))
		{
			fragment.testPeriodEnd();
		} else if (900 == Integer.parseInt(GsonUtils.getNoteJsonString(results, "ret")))
		{
			fragment.appHasStop();
		} else
		{
			String checkUpdateResult = GsonUtils.getNoteJsonString(results, "body");
			CheckUpdateBean checkUpdateBean = null;
			Gson g = new Gson();
			checkUpdateBean = g.fromJson(checkUpdateResult, CheckUpdateBean.class);
			if (checkUpdateBean == null)
			{
				fragment.checkUpdateBeanException();
			} else
			{
				// With APP_ISEXAMINE set, the bean's descript text is shown in a dialog, but only
				// while fragment.isRefresh is false.
				if (AppConfig.APP_ISEXAMINE)
				{
					if (!fragment.isRefresh)
					{// 首次请求接口弹窗
						TextView layout = new TextView(fragment.mActivity);
						layout.setText(checkUpdateBean.getDescript());
						layout.setPadding(10, 30, 10, 10);

						layout.setGravity(Gravity.CENTER);
						layout.setTextSize(18);
						CommonUtils.getBuilder(fragment.mActivity)
								.setView(layout)
								.setPositiveButton("知道了", new EmptyDialogClickListener(this)).show();
					}
				}

				// 判断是否需要强制升级
				if (checkUpdateBean.getForceUpdate())
				{
					try
					{
						// The upgrade dialog appears only when compareVersion returns a negative
						// value for the hard-coded version against the bean's version; any
						// exception is just logged, and no dialog is shown.
						if (CommonUtils.compareVersion("2.5.1.5", checkUpdateBean.getVersion()) < 0)
						{
							// 清除缓存
							Cache.clear(fragment.mActivity, fragment.dataKey);
							new UpdateDialog(fragment.mActivity, checkUpdateBean).show();
							PrintLog.printInfor("checkUpdate", "需要强制升级");
						}
					} catch (Exception e)
					{
						PrintLog.printError(fragment.TAG, e.getMessage());
					}

				} else
				{
					// On the non-forced path, the server's version is saved before the layout is
					// decoded.
					SharedPreUtils.setStringToPre(fragment.mActivity, "app_save_version", checkUpdateBean.getVersion());

					// 重新布局
					String base64XmlLayout = Base64Util.decode(checkUpdateBean.getLayout());
					// A non-empty decoded layout is cached under dataKey and stored in
					// indexXmlDetail before parseXmlAndNode(true) runs, so the parser reads the
					// fresh layout; an empty result clears the cache and is handled like a missing
					// bean.
					if (!CommonUtils.isEmpty(base64XmlLayout))
					{
						Cache.save(fragment.mActivity, fragment.dataKey, base64XmlLayout);
						PrintLog.printError(fragment.TAG, "网络请求 重新布局");
						fragment.indexXmlDetail = base64XmlLayout;
						fragment.allPVNum = checkUpdateBean.getAllPv();
						fragment.parseXmlAndNode(true);
					} else
					{
						// 清除缓存
						Cache.clear(fragment.mActivity, fragment.dataKey);
						fragment.checkUpdateBeanException();
					}
				}
			}
		}
	}
}
