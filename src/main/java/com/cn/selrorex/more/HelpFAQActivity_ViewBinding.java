/*
 * Binds HelpFAQActivity's FAQ screen: thirteen pairs, iv1 to iv13 with mAnswer1 to mAnswer13, are
 * stored in the activity without listeners, while thirteen question rows and the top-bar return
 * view get DebouncingOnClickListeners that forward to target.onClick. The clickable views have no
 * activity fields; this class keeps them in fourteen private fields only so unbind can remove
 * their listeners. unbind nulls the twenty-six activity fields, removes the fourteen listeners and
 * clears target, and a second call throws IllegalStateException.
 */
package com.cn.selrorex.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.selrorex.R;

public class HelpFAQActivity_ViewBinding<T extends HelpFAQActivity> implements Unbinder {
  /**
   * Null after unbind; this is the only state unbind checks before refusing a repeat call.
   */
  protected T target;

  /**
   * The fourteen fields below follow the constructor's binding order: faq_question1 to
   * faq_question5, then top_bar_return, then faq_question6 to faq_question13.
   */
  private View view2131689740;

  private View view2131689741;

  private View view2131689742;

  private View view2131689743;

  private View view2131689744;

  private View view2131689745;

  private View view2131689746;

  private View view2131689747;

  private View view2131689748;

  private View view2131689749;

  private View view2131689750;

  private View view2131689751;

  private View view2131689752;

  private View view2131689753;

  @UiThread
  public HelpFAQActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, so each lookup result is copied into a field before the
    // variable is overwritten; without that copy, its listener could not be removed later.
    View view;
    // Each pair is looked up and cast in one call; a missing id or wrong view type throws
    // IllegalStateException before any listener below is attached.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_question1, "field 'iv1'", ImageView.class);
    target.mAnswer1 = Utils.findRequiredViewAsType(source, R.id.faq_answer1, "field 'mAnswer1'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_question2, "field 'iv2'", ImageView.class);
    target.mAnswer2 = Utils.findRequiredViewAsType(source, R.id.faq_answer2, "field 'mAnswer2'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_question3, "field 'iv3'", ImageView.class);
    target.mAnswer3 = Utils.findRequiredViewAsType(source, R.id.faq_answer3, "field 'mAnswer3'", TextView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_question4, "field 'iv4'", ImageView.class);
    target.mAnswer4 = Utils.findRequiredViewAsType(source, R.id.faq_answer4, "field 'mAnswer4'", TextView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_question5, "field 'iv5'", ImageView.class);
    target.mAnswer5 = Utils.findRequiredViewAsType(source, R.id.faq_answer5, "field 'mAnswer5'", TextView.class);
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv_question6, "field 'iv6'", ImageView.class);
    target.mAnswer6 = Utils.findRequiredViewAsType(source, R.id.faq_answer6, "field 'mAnswer6'", TextView.class);
    target.iv7 = Utils.findRequiredViewAsType(source, R.id.iv_question7, "field 'iv7'", ImageView.class);
    target.mAnswer7 = Utils.findRequiredViewAsType(source, R.id.faq_answer7, "field 'mAnswer7'", TextView.class);
    target.iv8 = Utils.findRequiredViewAsType(source, R.id.iv_question8, "field 'iv8'", ImageView.class);
    target.mAnswer8 = Utils.findRequiredViewAsType(source, R.id.faq_answer8, "field 'mAnswer8'", TextView.class);
    target.iv9 = Utils.findRequiredViewAsType(source, R.id.iv_question9, "field 'iv9'", ImageView.class);
    target.mAnswer9 = Utils.findRequiredViewAsType(source, R.id.faq_answer9, "field 'mAnswer9'", TextView.class);
    target.iv10 = Utils.findRequiredViewAsType(source, R.id.iv_question10, "field 'iv10'", ImageView.class);
    target.mAnswer10 = Utils.findRequiredViewAsType(source, R.id.faq_answer10, "field 'mAnswer10'", TextView.class);
    target.iv11 = Utils.findRequiredViewAsType(source, R.id.iv_question11, "field 'iv11'", ImageView.class);
    target.mAnswer11 = Utils.findRequiredViewAsType(source, R.id.faq_answer11, "field 'mAnswer11'", TextView.class);
    target.iv12 = Utils.findRequiredViewAsType(source, R.id.iv_question12, "field 'iv12'", ImageView.class);
    target.mAnswer12 = Utils.findRequiredViewAsType(source, R.id.faq_answer12, "field 'mAnswer12'", TextView.class);
    target.iv13 = Utils.findRequiredViewAsType(source, R.id.iv_question13, "field 'iv13'", ImageView.class);
    target.mAnswer13 = Utils.findRequiredViewAsType(source, R.id.faq_answer13, "field 'mAnswer13'", TextView.class);
    // The description names only the method because this view has no activity field; the string
    // appears in the exception message if faq_question1 is missing.
    view = Utils.findRequiredView(source, R.id.faq_question1, "method 'onClick'");
    view2131689740 = view;
    // All fourteen listeners capture the same final target, and target.onClick receives the tapped
    // question row or return view itself as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.faq_question2, "method 'onClick'");
    view2131689741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.faq_question3, "method 'onClick'");
    view2131689742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.faq_question4, "method 'onClick'");
    view2131689743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.faq_question5, "method 'onClick'");
    view2131689744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The return view is bound between question 5 and question 6, which is why view2131689745
    // comes between the fields of those two.
    view = Utils.findRequiredView(source, R.id.top_bar_return, "method 'onClick'");
    view2131689745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.faq_question6, "method 'onClick'");
    view2131689746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.faq_question7, "method 'onClick'");
    view2131689747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.faq_question8, "method 'onClick'");
    view2131689748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.faq_question9, "method 'onClick'");
    view2131689749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.faq_question10, "method 'onClick'");
    view2131689750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.faq_question11, "method 'onClick'");
    view2131689751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.faq_question12, "method 'onClick'");
    view2131689752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last; if faq_question13 is missing, the constructor throws after the thirteen
    // listeners above are already attached.
    view = Utils.findRequiredView(source, R.id.faq_question13, "method 'onClick'");
    view2131689753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Without this check, a repeat call would reach setOnClickListener on the nulled view fields
    // below and throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity fields are nulled before the listeners are removed; this still works because
    // each clickable view is reached through this class's own field.
    target.iv1 = null;
    target.mAnswer1 = null;
    target.iv2 = null;
    target.mAnswer2 = null;
    target.iv3 = null;
    target.mAnswer3 = null;
    target.iv4 = null;
    target.mAnswer4 = null;
    target.iv5 = null;
    target.mAnswer5 = null;
    target.iv6 = null;
    target.mAnswer6 = null;
    target.iv7 = null;
    target.mAnswer7 = null;
    target.iv8 = null;
    target.mAnswer8 = null;
    target.iv9 = null;
    target.mAnswer9 = null;
    target.iv10 = null;
    target.mAnswer10 = null;
    target.iv11 = null;
    target.mAnswer11 = null;
    target.iv12 = null;
    target.mAnswer12 = null;
    target.iv13 = null;
    target.mAnswer13 = null;

    // Each listener is removed before its field is nulled; reversing the two lines would call
    // setOnClickListener on null.
    view2131689740.setOnClickListener(null);
    view2131689740 = null;
    view2131689741.setOnClickListener(null);
    view2131689741 = null;
    view2131689742.setOnClickListener(null);
    view2131689742 = null;
    view2131689743.setOnClickListener(null);
    view2131689743 = null;
    view2131689744.setOnClickListener(null);
    view2131689744 = null;
    // This is the top_bar_return view; its listener is removed in the same pass as the question
    // rows.
    view2131689745.setOnClickListener(null);
    view2131689745 = null;
    view2131689746.setOnClickListener(null);
    view2131689746 = null;
    view2131689747.setOnClickListener(null);
    view2131689747 = null;
    view2131689748.setOnClickListener(null);
    view2131689748 = null;
    view2131689749.setOnClickListener(null);
    view2131689749 = null;
    view2131689750.setOnClickListener(null);
    view2131689750 = null;
    view2131689751.setOnClickListener(null);
    view2131689751 = null;
    view2131689752.setOnClickListener(null);
    view2131689752 = null;
    view2131689753.setOnClickListener(null);
    view2131689753 = null;

    this.target = null;
  }
}
