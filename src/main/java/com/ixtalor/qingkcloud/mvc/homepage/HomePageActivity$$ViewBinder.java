/*
 * Connects a HomePageActivity's layout to its fields and bottom-tab clicks. bind asks the Finder
 * for each view id inside source, casts the view to the field's declared type and stores it on
 * target. It also gives the three tab containers click listeners. unbind sets the same fifteen
 * fields back to null. bind must run before the activity reads any of these fields.
 */
package com.ixtalor.qingkcloud.mvc.homepage;

import android.view.View;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;

/**
 * Bounded by HomePageActivity, so one binder also serves any subclass of it.
 */
public class HomePageActivity$$ViewBinder<T extends HomePageActivity> implements ButterKnife.ViewBinder<T> {


    /**
     * Only takes the Hack class literal from the hot-fix library, the same step the activity's
     * constructor performs.
     */
    public HomePageActivity$$ViewBinder() {
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Each lookup uses findRequiredView, so a layout that lacks any of these ids stops binding
     * with an error whose text is the quoted description. castView gives the same description when
     * the view's type does not match the field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.logoImage = finder.castView(finder.findRequiredView(source, R.id.logoImage, "field 'logoImage'"), R.id.logoImage, "field 'logoImage'");
        target.leftTitleTextView = finder.castView(finder.findRequiredView(source, R.id.leftTitleTextView, "field 'leftTitleTextView'"), R.id.leftTitleTextView, "field 'leftTitleTextView'");
        target.toolbarUser = finder.castView(finder.findRequiredView(source, R.id.toolbar_user, "field 'toolbarUser'"), R.id.toolbar_user, "field 'toolbarUser'");
        target.toolbarSearch = finder.castView(finder.findRequiredView(source, R.id.toolbar_search, "field 'toolbarSearch'"), R.id.toolbar_search, "field 'toolbarSearch'");
        target.tooBarTitle = finder.castView(finder.findRequiredView(source, R.id.too_bar_title, "field 'tooBarTitle'"), R.id.too_bar_title, "field 'tooBarTitle'");
        target.indexToolBar = finder.castView(finder.findRequiredView(source, R.id.index_tool_bar, "field 'indexToolBar'"), R.id.index_tool_bar, "field 'indexToolBar'");
        target.mLayout = finder.castView(finder.findRequiredView(source, R.id.index_total, "field 'mLayout'"), R.id.index_total, "field 'mLayout'");
        // No cast here, since topStatusView is declared as a plain View.
        target.topStatusView = finder.findRequiredView(source, R.id.topStatusView, "field 'topStatusView'");
        target.linearBar = finder.castView(finder.findRequiredView(source, R.id.linear_bar, "field 'linearBar'"), R.id.linear_bar, "field 'linearBar'");
        // One lookup serves both the field and the click listener, which is why the description
        // names the field and switchIndexShouYe together; the next two tabs follow the same
        // pattern.
        View view = finder.findRequiredView(source, R.id.main_tab_shoueYePart, "field \'mainTabShoueYePart\' and method \'switchIndexShouYe\'");
        target.mainTabShoueYePart = finder.castView(view, R.id.main_tab_shoueYePart, "field \'mainTabShoueYePart\'");
        // The listener receives both this binder and the target activity.
        view.setOnClickListener(new ShouYeTabClickListener(this, target));
        view = finder.findRequiredView(source, R.id.main_tab_communityPart, "field \'mainTabCommunityPart\' and method \'switchIndexCommunity\'");
        target.mainTabCommunityPart = finder.castView(view, R.id.main_tab_communityPart, "field \'mainTabCommunityPart\'");
        view.setOnClickListener(new CommunityTabClickListener(this, target));
        view = finder.findRequiredView(source, R.id.main_tab_woDePart, "field \'mainTabWoDePart\' and method \'switchIndexMy\'");
        target.mainTabWoDePart = finder.castView(view, R.id.main_tab_woDePart, "field \'mainTabWoDePart\'");
        view.setOnClickListener(new MyTabClickListener(this, target));
        target.mainTabShoueYe = finder.castView(finder.findRequiredView(source, R.id.main_tab_shoueYe, "field \'mainTabShoueYe\'"), R.id.main_tab_shoueYe, "field \'mainTabShoueYe\'");
        target.mainTabPinDao = finder.castView(finder.findRequiredView(source, R.id.main_tab_pinDao, "field \'mainTabPinDao\'"), R.id.main_tab_pinDao, "field \'mainTabPinDao\'");
        target.mainTabWoDe = finder.castView(finder.findRequiredView(source, R.id.main_tab_woDe, "field \'mainTabWoDe\'"), R.id.main_tab_woDe, "field \'mainTabWoDe\'");
    }

    /**
     * Clearing the fields drops the activity's references to the inflated views.
     */
    @Override
    public void unbind(T target) {
        target.logoImage = null;
        target.leftTitleTextView = null;
        target.toolbarUser = null;
        target.toolbarSearch = null;
        target.tooBarTitle = null;
        target.indexToolBar = null;
        target.mLayout = null;
        target.topStatusView = null;
        target.linearBar = null;
        target.mainTabShoueYePart = null;
        target.mainTabCommunityPart = null;
        target.mainTabWoDePart = null;
        target.mainTabShoueYe = null;
        target.mainTabPinDao = null;
        target.mainTabWoDe = null;
    }
}
