/*
 * Covers a page with an error panel that lets the user retry loading or open the system wireless
 * settings. initView inflates the layout and binds the fields. When CommonUtils reports a working
 * network, it switches the panel to a load-failure image and text and hides the settings button. A
 * tap on the reload image waits three seconds, then checks for an active network: if one exists it
 * calls the optional RefreshListener and hides the panel, otherwise it shows a toast and keeps the
 * panel visible. setErrorTips, setAPPStop and hiddLoadImg adjust the text and buttons afterwards
 * for specific cases.
 */
package com.ixtalor.qingkcloud.general.commonview;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;
import com.zhy.autolayout.utils.AutoUtils;

public class NetErrorLayout extends RelativeLayout {
    Context myContext;
    private LayoutInflater inflater;
    private String errorInfo;
    @Bind(R.id.netError_layout) RelativeLayout netErrorLayout;
    @Bind(R.id.netError_img) ImageView netErrorImg;
    @Bind(R.id.set_network) ImageView setNetwork;
    @Bind(R.id.load_img) ImageView loadImg;
    @Bind(R.id.netError_bar) ProgressBar netErrorBar;//进度条
    @Bind(R.id.netError_tips) TextView netErrorTips;//错误提示
    NetErrorLayout.RefreshListener refreshListener;

    public NetErrorLayout(Context context){
        super(context);
        this.myContext = context;
        initView();
    }
    public NetErrorLayout(Context context, NetErrorLayout.RefreshListener refreshListener){
        super(context);
        this.myContext = context;
        this.refreshListener = refreshListener;
        initView();
    }
    //初始化
    private void initView(){
        inflater = LayoutInflater.from(myContext);
        inflater.inflate(R.layout.request_error, this);
        ButterKnife.bind(this);
        AutoUtils.auto(this);

        //当前有网络连接时，显示页面加载失败的提示
        if(CommonUtils.isNetOk(myContext)){
            netErrorImg.setBackgroundResource(R.mipmap.loaddata_error);
            netErrorTips.setText("页面加载失败，请重新加载");
            setNetwork.setVisibility(GONE);
        }
        //重新加载内容
        this.loadImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs on the view's message queue after 3000 ms, and every tap queues
                // its own check, so repeated taps can refresh more than once.
                loadImg.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //连接失败后再次点击时，再次验证网络的连接性
                        ConnectivityManager manager = (ConnectivityManager)myContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
                        // Only the presence of an active network is checked, not whether it is
                        // connected; the refresh listener may be absent, since the
                        // one-argument constructor leaves it null.
                        if(activeNetwork != null) {
                            if(refreshListener != null) refreshListener.refresh();//网络连接后，加载数据
                            netErrorLayout.setVisibility(View.GONE);
                        } else {
                            ToaskShow.showToast(myContext, "网络连接失败，请检查网络后重新加载", 0);
                            netErrorLayout.setVisibility(View.VISIBLE);
                        }
                    }
                },3000);
            }
        });
        //设置网络，跳转到系统到网络设置页面
        this.setNetwork.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                myContext.startActivity(intent);
            }
        });
        //添加点击事件，防止页面点击穿透
        this.netErrorLayout.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch on the panel, so views beneath it never
                // receive one.
                return true;
            }
        });
    }
    //设置错误提示
    public void setErrorTips(String tips){
        this.netErrorTips.setText(tips);
        // Only the exact no-content string resource hides the reload and settings buttons, and any
        // other text leaves them as they are. Because equals is called on tips, a null argument
        // throws after the text is set.
        if(tips.equals(myContext.getResources().getString(R.string.nocontent_zixun))){
            hiddLoadImg();
            setNetwork.setVisibility(GONE);
        }

    }
    //如果是APP后台已经禁用的时候，给相应的提示
    public void setAPPStop(){
        // Unlike the no-content case in setErrorTips, the settings button's visibility is left
        // unchanged here.
        this.netErrorImg.setBackgroundResource(R.mipmap.nocontent);
        this.loadImg.setVisibility(GONE);
        this.netErrorTips.setText("应用已停用，无法访问");
    }
    public void hiddLoadImg(){
        this.loadImg.setVisibility(GONE);
    }
    /** 重新触发数据加载 */
    public interface RefreshListener{
        public void refresh();
    }

}
