/*
 * Dialog key listener that exits the app through AppManager when Back is pressed; only ACTION_DOWN
 * is checked, so the matching key-up is ignored.
 */
package com.ixtalor.qingkcloud.mvc.homepage.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ixtalor.qingkcloud.general.appmanage.AppManager;

class ExitOnBackKeyListener implements android.content.DialogInterface.OnKeyListener
{
	final IndexFragment fragment;

	ExitOnBackKeyListener(IndexFragment indexfragment)
	{
		super();
		fragment = indexfragment;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		if (event.getAction() != KeyEvent.ACTION_DOWN)
		{
		} else
		{
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
			{
				// app退出
				AppManager.getAppManager().AppExit(fragment.mActivity);
			}
		}
		// Returning false leaves every key unconsumed, so the dialog's own handling still runs.
		return false;
	}
}
