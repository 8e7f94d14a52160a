/*
 * Dialog button listener that exits the whole app through AppManager with the fragment's activity,
 * ignoring which button was pressed.
 */
package com.ixtalor.qingkcloud.mvc.homepage.fragment;

import android.content.DialogInterface;

import com.ixtalor.qingkcloud.general.appmanage.AppManager;

class ExitDialogClickListener
		implements android.content.DialogInterface.OnClickListener
{

	final IndexFragment fragment;

	ExitDialogClickListener(IndexFragment indexfragment)
	{
		super();
		fragment = indexfragment;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		AppManager.getAppManager().AppExit(fragment.mActivity);

	}
}
