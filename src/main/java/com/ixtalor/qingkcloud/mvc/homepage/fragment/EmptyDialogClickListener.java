/*
 * Dialog button listener whose onClick does nothing; IndexLoadCallback passes it to the notice
 * dialog's positive button.
 */
package com.ixtalor.qingkcloud.mvc.homepage.fragment;

import android.content.DialogInterface;

class EmptyDialogClickListener
		implements android.content.DialogInterface.OnClickListener
{

	final IndexLoadCallback parent;

	EmptyDialogClickListener(IndexLoadCallback indexloadcallback)
	{
		super();
		parent = indexloadcallback;
	}

	public void onClick(DialogInterface dialog, int which)
	{

	}

}
