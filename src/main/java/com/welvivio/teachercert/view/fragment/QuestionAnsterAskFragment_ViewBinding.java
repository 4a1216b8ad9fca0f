/*
 * Connects a QuestionAnsterAskFragment to its inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's fields. Clicks on four of those views all go
 * to the fragment's single onViewClicked handler. The four clicked views are also kept here so
 * unbind can detach their listeners. unbind may run only once, and it leaves the fragment's view
 * fields null.
 */
package com.welvivio.teachercert.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.customview.face.FaceRelativeLayout;

public class QuestionAnsterAskFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target is how a second unbind call is detected.
   */
  private QuestionAnsterAskFragment target;

  /**
   * These four View fields exist only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View btnSendView;
  private View etSendView;
  private View btnImgQaView;
  private View tvQaCloseView;

  @UiThread
  public QuestionAnsterAskFragment_ViewBinding(final QuestionAnsterAskFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the message string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    // The debouncing listener drops a second click that arrives before the reset posted by the
    // first has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text field is wired to the same handler as the buttons; onViewClicked must tell them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.et_sendmessage, "field 'etSendmessage' and method 'onViewClicked'");
    target.etSendmessage = Utils.castView(view, R.id.et_sendmessage, "field 'etSendmessage'", EditText.class);
    etSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in one call; a layout whose view has a
    // different type fails here with an exception naming the field.
    target.vpContains = Utils.findRequiredViewAsType(source, R.id.vp_contains, "field 'vpContains'", ViewPager.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", LinearLayout.class);
    target.llFacechoose = Utils.findRequiredViewAsType(source, R.id.ll_facechoose, "field 'llFacechoose'", RelativeLayout.class);
    target.faceRelativeLayout = Utils.findRequiredViewAsType(source, R.id.FaceRelativeLayout, "field 'faceRelativeLayout'", FaceRelativeLayout.class);
    target.viewQaMy = Utils.findRequiredView(source, R.id.view_qa_my, "field 'viewQaMy'");
    target.nsQuest = Utils.findRequiredViewAsType(source, R.id.ns_quest, "field 'nsQuest'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_img_qa_a, "field 'btnImgQaA' and method 'onViewClicked'");
    target.btnImgQaA = Utils.castView(view, R.id.btn_img_qa_a, "field 'btnImgQaA'", ImageButton.class);
    btnImgQaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnFaceQaA = Utils.findRequiredViewAsType(source, R.id.btn_face_qa_a, "field 'btnFaceQaA'", ImageButton.class);
    target.recyImgFace = Utils.findRequiredViewAsType(source, R.id.recy_img_face, "field 'recyImgFace'", RelativeLayout.class);
    target.recyQaAskImg = Utils.findRequiredViewAsType(source, R.id.recy_qa_ask_img, "field 'recyQaAskImg'", RecyclerView.class);
    target.viewDQaAsk = Utils.findRequiredView(source, R.id.view_d_qa_ask, "field 'viewDQaAsk'");
    target.viewQaAsk = Utils.findRequiredView(source, R.id.view_qa_ask, "field 'viewQaAsk'");
    // Only a listener is bound for the close view; the fragment has no field for it, so
    // tvQaCloseView is the only reference kept.
    view = Utils.findRequiredView(source, R.id.tv_qa_close, "method 'onViewClicked'");
    tvQaCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fragment's fields be cleared after this.target has been nulled.
    QuestionAnsterAskFragment target = this.target;
    // Calling unbind twice throws rather than running again on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSend = null;
    target.etSendmessage = null;
    target.vpContains = null;
    target.ivImage = null;
    target.llFacechoose = null;
    target.faceRelativeLayout = null;
    target.viewQaMy = null;
    target.nsQuest = null;
    target.btnImgQaA = null;
    target.btnFaceQaA = null;
    target.recyImgFace = null;
    target.recyQaAskImg = null;
    target.viewDQaAsk = null;
    target.viewQaAsk = null;

    // Setting the listener to null drops the anonymous listener's reference to the fragment, so a
    // view that outlives the fragment does not keep it reachable.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    etSendView.setOnClickListener(null);
    etSendView = null;
    btnImgQaView.setOnClickListener(null);
    btnImgQaView = null;
    tvQaCloseView.setOnClickListener(null);
    tvQaCloseView = null;
  }
}
