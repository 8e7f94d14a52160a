/*
 * ButterKnife binder for SettingActivity's eleven view fields: two toggle buttons with their two
 * images, the cache clearing part with its cache count text, four entry parts and the logout view.
 * bind resolves each id under source and casts it to the field's declared type; unbind nulls all
 * eleven.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

/**
 * 注入 SettingActivity 的控件字段
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field names tuiSongBUtton and settingStatisticBUtton are used as they stand; the error
    // strings must match the field names, or a failure message would name the wrong field.
    view = finder.findRequiredView(source, R.id.setting_tuiSongBUtton, "field 'tuiSongBUtton'");
    target.tuiSongBUtton = finder.castView(view, R.id.setting_tuiSongBUtton, "field 'tuiSongBUtton'");
    view = finder.findRequiredView(source, R.id.setting_statisticBUtton, "field 'settingStatisticBUtton'");
    target.settingStatisticBUtton = finder.castView(view, R.id.setting_statisticBUtton, "field 'settingStatisticBUtton'");
    // The clearing part and the cache count are separate fields, so the count text can be updated
    // without touching the clickable part.
    view = finder.findRequiredView(source, R.id.setting_clearCachePart, "field 'settingClearCachePart'");
    target.settingClearCachePart = finder.castView(view, R.id.setting_clearCachePart, "field 'settingClearCachePart'");
    view = finder.findRequiredView(source, R.id.setting_cacheNum, "field 'settingCacheNum'");
    target.settingCacheNum = finder.castView(view, R.id.setting_cacheNum, "field 'settingCacheNum'");
    view = finder.findRequiredView(source, R.id.setting_versionPart, "field 'settingVersionPart'");
    target.settingVersionPart = finder.castView(view, R.id.setting_versionPart, "field 'settingVersionPart'");
    view = finder.findRequiredView(source, R.id.setting_helpPart, "field 'settingHelpPart'");
    target.settingHelpPart = finder.castView(view, R.id.setting_helpPart, "field 'settingHelpPart'");
    // Each entry part is a required id; leaving one out of the layout makes bind throw instead of
    // leaving that field null.
    view = finder.findRequiredView(source, R.id.setting_aboutUsPart, "field 'settingAboutUsPart'");
    target.settingAboutUsPart = finder.castView(view, R.id.setting_aboutUsPart, "field 'settingAboutUsPart'");
    view = finder.findRequiredView(source, R.id.setting_lanbetoPart, "field 'settingLanbetoPart'");
    target.settingLanbetoPart = finder.castView(view, R.id.setting_lanbetoPart, "field 'settingLanbetoPart'");
    view = finder.findRequiredView(source, R.id.setting_loginOut, "field 'settingLoginOut'");
    target.settingLoginOut = finder.castView(view, R.id.setting_loginOut, "field 'settingLoginOut'");
    // The toggle images are bound apart from their buttons, so the activity can change the image
    // for a state without replacing the button.
    view = finder.findRequiredView(source, R.id.setting_tuiSongImg, "field 'settingTuiSongImg'");
    target.settingTuiSongImg = finder.castView(view, R.id.setting_tuiSongImg, "field 'settingTuiSongImg'");
    view = finder.findRequiredView(source, R.id.setting_statisticImg, "field 'settingStatisticImg'");
    target.settingStatisticImg = finder.castView(view, R.id.setting_statisticImg, "field 'settingStatisticImg'");
  }

  /**
   * After unbind no field here refers to a view; any handler that still runs must not touch them.
   */
  @Override public void unbind(T target) {
    target.tuiSongBUtton = null;
    target.settingStatisticBUtton = null;
    target.settingClearCachePart = null;
    target.settingCacheNum = null;
    target.settingVersionPart = null;
    target.settingHelpPart = null;
    target.settingAboutUsPart = null;
    target.settingLanbetoPart = null;
    target.settingLoginOut = null;
    target.settingTuiSongImg = null;
    target.settingStatisticImg = null;
  }
}
