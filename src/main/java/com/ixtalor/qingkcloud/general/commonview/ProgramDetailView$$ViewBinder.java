/*
 * Wires each widget in a ProgramDetailView's inflated layout to the matching field on that view.
 * bind looks up each child by resource id inside source, casts it to the field's declared widget
 * type and assigns it. unbind sets the same thirteen fields back to null. ButterKnife calls both
 * through the ViewBinder interface, so bind must run before the target reads any of these fields.
 * The fields have no access modifier on the target, so this class has to sit in the same package
 * to write them.
 */
package com.ixtalor.qingkcloud.general.commonview;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

public class ProgramDetailView$$ViewBinder<T extends com.ixtalor.qingkcloud.general.commonview.ProgramDetailView>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Only reads Hack.class into a local that is never used, and sets no state.
   */
  public ProgramDetailView$$ViewBinder() {
    Class<Hack> clazz = Hack.class;

  }

  /**
   * findRequiredView fails with an error naming the field, given by the quoted description, when
   * source has no view with that id. castView fails the same way when the found view is not the
   * expected widget type. A layout missing any one of these ids, or using a different widget class
   * for one, therefore stops binding at that line.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.programTitle = (TextView) finder.castView((View) finder.findRequiredView(source, com.ixtalor.qingkcloud.R.id.programTitle, "field 'programTitle'"), com.ixtalor.qingkcloud.R.id.programTitle, "field 'programTitle'");
    target.playcountimg = (ImageView) finder.castView((View) finder.findRequiredView(source, com.ixtalor.qingkcloud.R.id.playcountimg, "field 'playcountimg'"), com.ixtalor.qingkcloud.R.id.playcountimg, "field 'playcountimg'");
    target.playcountnum = (TextView) finder.castView((View) finder.findRequiredView(source, com.ixtalor.qingkcloud.R.id.playcountnum, "field 'playcountnum'"), com.ixtalor.qingkcloud.R.id.playcountnum, "field 'playcountnum'");
    target.playNumLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, com.ixtalor.qingkcloud.R.id.playNumLayout, "field 'playNumLayout'"), com.ixtalor.qingkcloud.R.id.playNumLayout, "field 'playNumLayout'");
    target.titlePlayNum = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, com.ixtalor.qingkcloud.R.id.titlePlayNum, "field 'titlePlayNum'"), com.ixtalor.qingkcloud.R.id.titlePlayNum, "field 'titlePlayNum'");
    // The resource id detail_share and the field detailShare are spelled differently. The
    // description string uses the field name, so errors point at the Java field rather than the
    // XML id.
    target.detailShare = (ImageButton) finder.castView((View) finder.findRequiredView(source, com.ixtalor.qingkcloud.R.id.detail_share, "field 'detailShare'"), com.ixtalor.qingkcloud.R.id.detail_share, "field 'detailShare'");
    target.shareTextView = (TextView) finder.castView((View) finder.findRequiredView(source, com.ixtalor.qingkcloud.R.id.shareTextView, "field 'shareTextView'"), com.ixtalor.qingkcloud.R.id.shareTextView, "field 'shareTextView'");
    target.detailSharePart = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, com.ixtalor.qingkcloud.R.id.detail_sharePart, "field 'detailSharePart'"), com.ixtalor.qingkcloud.R.id.detail_sharePart, "field 'detailSharePart'");
    target.detailCollection = (ImageButton) finder.castView((View) finder.findRequiredView(source, com.ixtalor.qingkcloud.R.id.detail_collection, "field 'detailCollection'"), com.ixtalor.qingkcloud.R.id.detail_collection, "field 'detailCollection'");
    target.collectionTextView = (TextView) finder.castView((View) finder.findRequiredView(source, com.ixtalor.qingkcloud.R.id.collectionTextView, "field 'collectionTextView'"), com.ixtalor.qingkcloud.R.id.collectionTextView, "field 'collectionTextView'");
    target.detailCollectionPart = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, com.ixtalor.qingkcloud.R.id.detail_collectionPart, "field 'detailCollectionPart'"), com.ixtalor.qingkcloud.R.id.detail_collectionPart, "field 'detailCollectionPart'");
    // The field is declared as a plain View, so the found view is assigned directly without a
    // castView step.
    target.buttomLineView = (View) finder.findRequiredView(source, com.ixtalor.qingkcloud.R.id.buttomLineView, "field 'buttomLineView'");
    target.introHeader = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, com.ixtalor.qingkcloud.R.id.introHeader, "field 'introHeader'"), com.ixtalor.qingkcloud.R.id.introHeader, "field 'introHeader'");
  }

  /**
   * Clears every field that bind set, so the target no longer holds references to the inflated
   * children.
   */
  @Override
  public void unbind(T target) {
    target.programTitle = null;
    target.playcountimg = null;
    target.playcountnum = null;
    target.playNumLayout = null;
    target.titlePlayNum = null;
    target.detailShare = null;
    target.shareTextView = null;
    target.detailSharePart = null;
    target.detailCollection = null;
    target.collectionTextView = null;
    target.detailCollectionPart = null;
    target.buttomLineView = null;
    target.introHeader = null;
  }
}
