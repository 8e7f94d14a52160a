/*
 * Runnable wrapper that triggers the layout's getProgramList request when run.
 */
package com.ixtalor.qingkcloud.mvc.video;

class ProgramListLoader implements Runnable
{

	final VideoDetailInfoLayout layout;

	ProgramListLoader(VideoDetailInfoLayout videodetailinfolayout) {
		super();
		layout = videodetailinfolayout;
	}

	public void run()
	{
		layout.getProgramList();
	}

}
