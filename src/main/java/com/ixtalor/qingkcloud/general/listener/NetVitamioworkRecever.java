/*
 * Listens for connectivity-change broadcasts and pauses or resumes whichever video view it was
 * built with. Each constructor sets only one view, and onReceive checks the VitamioVideoView
 * first, then the LocalVideoView. When the network drops, it stores whether the video was playing
 * under the preference key broadcastPlayState, pauses the view and reports the error to its media
 * controller. When a network is available again, it restores the controller and, if the saved flag
 * is true, resumes playback and deletes the key. The networkAvailable field carries the last seen
 * state from one broadcast to the next.
 */
package com.ixtalor.qingkcloud.general.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.player.IMediaController;
import com.ixtalor.qingkcloud.mvc.player.LocalVideoView;
import com.ixtalor.qingkcloud.mvc.player.VitamioVideoView;

public class NetVitamioworkRecever extends BroadcastReceiver {
    private final String logTag = "NetVitamioworkRecever";
    private VitamioVideoView vitamioVideoView;
    private LocalVideoView localVideoView;
    private Context context;
    /**
     * The LocalVideoView branch uses this flag to act once per change and ignore repeated
     * broadcasts with the same state; the VitamioVideoView branch uses it to save the play state
     * once per drop.
     */
    private Boolean networkAvailable = true;

    public NetVitamioworkRecever(Context context, VitamioVideoView vitamioVideoView) {
        this.vitamioVideoView = vitamioVideoView;
        this.context =context;
    }

    public NetVitamioworkRecever(Context context,LocalVideoView localVideoView) {
        this.localVideoView = localVideoView;
        this.context =context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)) {
            // The VitamioVideoView branch re-runs pause or resume on every broadcast.
            if (vitamioVideoView!=null){
                IMediaController iMediaController =vitamioVideoView.getmMediaController();
                // A null NetworkInfo counts as unavailable, whether it comes from a missing
                // context, a missing ConnectivityManager or no active network. This check uses the
                // constructor's context, while the preferences use the broadcast's context.
                if (getNetworkInfo(this.context) != null && getNetworkInfo(this.context).isAvailable()) {
                    // 有网络连接
                    PrintLog.printError(logTag,"网络可用");
                    networkAvailable = true;
                    if (iMediaController!=null){
                        iMediaController.netNormal();
                    }
                    Boolean btate = SharedPreUtils.getPreBooleanInfo(context,"broadcastPlayState");
                    if (btate){
                        if (vitamioVideoView!=null){
                            vitamioVideoView.netResume();
                        }
                        // Removing the key stops a later "available" broadcast from resuming
                        // again.
                        SharedPreUtils.removePre(context,"broadcastPlayState");
                    }
                } else {
                    PrintLog.printError(logTag,"网络不可用");
                    if (vitamioVideoView!=null){
                        Boolean btate = vitamioVideoView.isPlaying();
                        // Saves only on the first drop, because on later offline broadcasts the
                        // video is already paused and isPlaying would overwrite a saved true with
                        // false. Trace: playing, then a drop saves true and pauses; a second drop
                        // saves nothing; when the network returns, playback resumes and the key is
                        // cleared.
                        if (networkAvailable){
                            SharedPreUtils.setBooleanToPre(context,"broadcastPlayState",btate);
                        }
                        networkAvailable = false;
                        vitamioVideoView.showMediaBufferingIndicator(btate);
                        vitamioVideoView.netPause();
                    }
                    if (iMediaController!=null){
                        iMediaController.netError();
                    }
                }
            }else if (localVideoView!=null){//LocalVideoView
                IMediaController iMediaController =localVideoView.getmMediaController();
                if (getNetworkInfo(this.context) != null && getNetworkInfo(this.context).isAvailable()) {
                    // 有网络连接
                    if (!networkAvailable){
                        networkAvailable = true;
                        PrintLog.printError(logTag,"网络可用");
                        if (iMediaController!=null){
                            iMediaController.netNormal();
                        }
                        Boolean btate = SharedPreUtils.getPreBooleanInfo(context,"broadcastPlayState");
                        if (btate){
                            if (localVideoView!=null){
                                localVideoView.netResume();
                            }
                            SharedPreUtils.removePre(context,"broadcastPlayState");
                        }
                    }
                } else {
                    // Same once-per-drop rule, but here repeated offline broadcasts are ignored
                    // entirely rather than pausing again.
                    if (networkAvailable){
                        PrintLog.printError(logTag,"网络不可用");
                        networkAvailable =false;
                        if (localVideoView!=null){
                            Boolean btate = localVideoView.isPlaying();
                            SharedPreUtils.setBooleanToPre(context,"broadcastPlayState",btate);
                            localVideoView.showMediaBufferingIndicator(btate);
                            localVideoView.netPause();
                        }
                        if (iMediaController!=null){
                            iMediaController.netError();
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取活动网络信息
     */
    public NetworkInfo getNetworkInfo(Context context) {
        // Also returns null when no network is active, since getActiveNetworkInfo returns null in
        // that case.
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo;
    }
}
