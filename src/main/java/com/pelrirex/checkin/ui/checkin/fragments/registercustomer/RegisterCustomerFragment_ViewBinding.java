/*
 * Finds each required view in the inflated register layout, assigns it to the matching
 * RegisterCustomerFragment field and attaches the click listeners. Ten clickable views forward
 * clicks to the fragment's single onViewClicked through a debouncing listener. Those views are
 * also kept in this object's own fields, so unbind can remove their listeners after the fragment's
 * references are cleared. unbind works exactly once: it nulls the fragment's view fields and this
 * object's stored views, and a second call throws IllegalStateException.
 */
package com.pelrirex.checkin.ui.checkin.fragments.registercustomer;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrirex.checkin.R;
import com.santalu.maskedittext.MaskEditText;

public class RegisterCustomerFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  public RegisterCustomerFragment target;

  /**
   * Stored only so unbind can detach this view's click listener; the same views are also assigned
   * to the fragment's fields where the fragment has one.
   */
  public View viewTvBack;

  public View viewTvSignUp;

  public View viewTvEmailSuffix1;

  public View viewTvEmailSuffix2;

  public View viewTvEmailSuffix3;

  public View viewTvEmailSuffix4;

  public View viewTvEmailSuffix5;

  public View viewTvEmailSuffix6;

  public View viewTvNo;

  public View viewTvYes;

  @UiThread
  public RegisterCustomerFragment_ViewBinding(final RegisterCustomerFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that quotes the description string if the layout lacks
    // the id. castView then checks that the view is a TextView before it is stored in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    // Each listener forwards the clicked view to onViewClicked, which dispatches on its id. The
    // debouncing base class ignores a click that arrives while an earlier debounced click is still
    // being handled, which prevents double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check for views that only need a
    // field and no click handler.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etDob = Utils.findRequiredViewAsType(source, R.id.etDob, "field 'etDob'", MaskEditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSignUp, "field 'tvSignUp' and method 'onViewClicked'");
    target.tvSignUp = Utils.castView(view, R.id.tvSignUp, "field 'tvSignUp'", TextView.class);
    viewTvSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", EditText.class);
    // The dividers stay plain View objects and are only shown or hidden, so no cast is needed.
    target.viewDivider1 = Utils.findRequiredView(source, R.id.view_divider1, "field 'viewDivider1'");
    target.viewDivider2 = Utils.findRequiredView(source, R.id.view_divider2, "field 'viewDivider2'");
    target.containerEmail = Utils.findRequiredViewAsType(source, R.id.container_email, "field 'containerEmail'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEmailSuffix1, "field 'tvEmailSuffix1' and method 'onViewClicked'");
    target.tvEmailSuffix1 = Utils.castView(view, R.id.tvEmailSuffix1, "field 'tvEmailSuffix1'", TextView.class);
    viewTvEmailSuffix1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEmailSuffix2, "field 'tvEmailSuffix2' and method 'onViewClicked'");
    target.tvEmailSuffix2 = Utils.castView(view, R.id.tvEmailSuffix2, "field 'tvEmailSuffix2'", TextView.class);
    viewTvEmailSuffix2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEmailSuffix3, "field 'tvEmailSuffix3' and method 'onViewClicked'");
    target.tvEmailSuffix3 = Utils.castView(view, R.id.tvEmailSuffix3, "field 'tvEmailSuffix3'", TextView.class);
    viewTvEmailSuffix3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEmailSuffix4, "field 'tvEmailSuffix4' and method 'onViewClicked'");
    target.tvEmailSuffix4 = Utils.castView(view, R.id.tvEmailSuffix4, "field 'tvEmailSuffix4'", TextView.class);
    viewTvEmailSuffix4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEmailSuffix5, "field 'tvEmailSuffix5' and method 'onViewClicked'");
    target.tvEmailSuffix5 = Utils.castView(view, R.id.tvEmailSuffix5, "field 'tvEmailSuffix5'", TextView.class);
    viewTvEmailSuffix5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEmailSuffix6, "field 'tvEmailSuffix6' and method 'onViewClicked'");
    target.tvEmailSuffix6 = Utils.castView(view, R.id.tvEmailSuffix6, "field 'tvEmailSuffix6'", TextView.class);
    viewTvEmailSuffix6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The containers are looked up after the views they hold; the order of lookups does not
    // matter, since every id is found from the same root view.
    target.containerEmailDob = Utils.findRequiredViewAsType(source, R.id.container_email_dob, "field 'containerEmailDob'", LinearLayout.class);
    target.containerCustomerInfo = Utils.findRequiredViewAsType(source, R.id.container_customer_info, "field 'containerCustomerInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvNo, "field 'tvNo' and method 'onViewClicked'");
    // Only checks the view type; the fragment keeps no field for it
    Utils.castView(view, R.id.tvNo, "field 'tvNo'", TextView.class);
    viewTvNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYes, "field 'tvYes' and method 'onViewClicked'");
    // Only checks the view type; the fragment keeps no field for it
    Utils.castView(view, R.id.tvYes, "field 'tvYes'", TextView.class);
    viewTvYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Every binding is finished before the constructor returns, so the fragment's fields are
    // usable as soon as ButterKnife.bind returns.
    target.containerOptIn = Utils.findRequiredViewAsType(source, R.id.container_opt_in, "field 'containerOptIn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before the work means a repeated call fails
    // at the check above and does not clear twice.
    RegisterCustomerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null; getOptInOption's tvBack null check and
    // the try blocks in the fragment rely on that state.
    target.tvBack = null;
    target.etEmail = null;
    target.etDob = null;
    target.etLastName = null;
    target.tvSignUp = null;
    target.etFirstName = null;
    target.viewDivider1 = null;
    target.viewDivider2 = null;
    target.containerEmail = null;
    target.tvPhone = null;
    target.tvTitle = null;
    target.tvEmailSuffix1 = null;
    target.tvEmailSuffix2 = null;
    target.tvEmailSuffix3 = null;
    target.tvEmailSuffix4 = null;
    target.tvEmailSuffix5 = null;
    target.tvEmailSuffix6 = null;
    target.containerEmailDob = null;
    target.containerCustomerInfo = null;
    target.containerOptIn = null;

    // Listeners are removed as well, because each anonymous listener captures target and would
    // otherwise keep the fragment reachable through views that outlive it.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvSignUp.setOnClickListener(null);
    viewTvSignUp = null;
    viewTvEmailSuffix1.setOnClickListener(null);
    viewTvEmailSuffix1 = null;
    viewTvEmailSuffix2.setOnClickListener(null);
    viewTvEmailSuffix2 = null;
    viewTvEmailSuffix3.setOnClickListener(null);
    viewTvEmailSuffix3 = null;
    viewTvEmailSuffix4.setOnClickListener(null);
    viewTvEmailSuffix4 = null;
    viewTvEmailSuffix5.setOnClickListener(null);
    viewTvEmailSuffix5 = null;
    viewTvEmailSuffix6.setOnClickListener(null);
    viewTvEmailSuffix6 = null;
    viewTvNo.setOnClickListener(null);
    viewTvNo = null;
    viewTvYes.setOnClickListener(null);
    viewTvYes = null;
  }
}
