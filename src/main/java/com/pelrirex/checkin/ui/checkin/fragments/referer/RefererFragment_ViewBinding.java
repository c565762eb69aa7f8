/*
 * Connects the RefererFragment layout to the fragment. The constructor looks up each of fourteen
 * clickable views by id, checks its type, stores tvSkip and tvBack into the fragment, and gives
 * every view a debounced click listener that calls the fragment's onViewClicked with the tapped
 * view. Each view is also kept in a field here so that unbind can later detach its listener from
 * the same view. unbind must run only once, after which the fragment's bound fields and this
 * object's view references are all null.
 */
package com.pelrirex.checkin.ui.checkin.fragments.referer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrirex.checkin.R;

public class RefererFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value marks the bindings as
     * already released.
     */
    public RefererFragment target;

    /**
     * One reference per clicked view, kept so unbind can remove the listener from the same view it
     * was set on.
     */
    public View skipViewRef;
    public View googleViewRef;
    public View facebookViewRef;
    public View yelpViewRef;
    public View instagramViewRef;
    public View otherViewRef;
    public View backViewRef;
    public View friendFamilyViewRef;
    public View imgFacebookViewRef;
    public View imgGoogleViewRef;
    public View imgInstagramViewRef;
    public View imgYelpViewRef;
    public View imgFriendFamilyViewRef;
    public View imgOtherViewRef;

    /**
     * source is the inflated root view; each id below must exist inside it, or the lookup throws
     * with the quoted description naming the field and method.
     */
    @UiThread
    public RefererFragment_ViewBinding(final RefererFragment target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'onViewClicked'");
        // Only tvSkip and tvBack are assigned to the fragment; the other views are cast only to
        // check that they are TextView or ImageView.
        target.tvSkip = Utils.castView(view, R.id.tvSkip, "field 'tvSkip'", TextView.class);
        skipViewRef = view;
        // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
        // thread, so a quick double tap calls onViewClicked once.
        skipViewRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The view itself is passed on, so onViewClicked tells the options apart by its
                // id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvGoogle, "field 'tvGoogle' and method 'onViewClicked'");
        // The cast result is discarded, but a view of the wrong class still fails here before any
        // listener is set.
        Utils.castView(view, R.id.tvGoogle, "field 'tvGoogle'", TextView.class);
        googleViewRef = view;
        googleViewRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvFacebook, "field 'tvFacebook' and method 'onViewClicked'");
        Utils.castView(view, R.id.tvFacebook, "field 'tvFacebook'", TextView.class);
        facebookViewRef = view;
        facebookViewRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvYelp, "field 'tvYelp' and method 'onViewClicked'");
        Utils.castView(view, R.id.tvYelp, "field 'tvYelp'", TextView.class);
        yelpViewRef = view;
        yelpViewRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvInstagram, "field 'tvInstagram' and method 'onViewClicked'");
        Utils.castView(view, R.id.tvInstagram, "field 'tvInstagram'", TextView.class);
        instagramViewRef = view;
        instagramViewRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOther, "field 'tvOther' and method 'onViewClicked'");
        Utils.castView(view, R.id.tvOther, "field 'tvOther'", TextView.class);
        otherViewRef = view;
        otherViewRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onViewClicked'");
        // tvBack is stored because the fragment's countdown writes its remaining seconds into this
        // label.
        target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
        backViewRef = view;
        backViewRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvFriendFamily, "field 'tvFriendFamily' and method 'onViewClicked'");
        Utils.castView(view, R.id.tvFriendFamily, "field 'tvFriendFamily'", TextView.class);
        friendFamilyViewRef = view;
        friendFamilyViewRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgFacebook, "field 'imgFacebook' and method 'onViewClicked'");
        // Image views are checked as ImageView, yet they call the same onViewClicked as their text
        // labels, where both ids share one case.
        Utils.castView(view, R.id.imgFacebook, "field 'imgFacebook'", ImageView.class);
        imgFacebookViewRef = view;
        imgFacebookViewRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgGoogle, "field 'imgGoogle' and method 'onViewClicked'");
        Utils.castView(view, R.id.imgGoogle, "field 'imgGoogle'", ImageView.class);
        imgGoogleViewRef = view;
        imgGoogleViewRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgInstagram, "field 'imgInstagram' and method 'onViewClicked'");
        Utils.castView(view, R.id.imgInstagram, "field 'imgInstagram'", ImageView.class);
        imgInstagramViewRef = view;
        imgInstagramViewRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgYelp, "field 'imgYelp' and method 'onViewClicked'");
        Utils.castView(view, R.id.imgYelp, "field 'imgYelp'", ImageView.class);
        imgYelpViewRef = view;
        imgYelpViewRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgFriendFamily, "field 'imgFriendFamily' and method 'onViewClicked'");
        Utils.castView(view, R.id.imgFriendFamily, "field 'imgFriendFamily'", ImageView.class);
        imgFriendFamilyViewRef = view;
        imgFriendFamilyViewRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgOther, "field 'imgOther' and method 'onViewClicked'");
        Utils.castView(view, R.id.imgOther, "field 'imgOther'", ImageView.class);
        imgOtherViewRef = view;
        imgOtherViewRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases everything set up in the constructor; the fragment calls it from onDestroyView.
     */
    @Override
    @CallSuper
    public void unbind() {
        RefererFragment target = this.target;
        // A second call throws, since target is already null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are released, so the binding stops referring to the fragment
        // first.
        this.target = null;

        // The fragment's own fields go null here, which is why the fragment cancels its timer
        // before calling unbind.
        target.tvSkip = null;
        target.tvBack = null;

        // Removing each listener before dropping the reference keeps a view that outlives the
        // binding from still calling into the fragment.
        skipViewRef.setOnClickListener(null);
        skipViewRef = null;
        googleViewRef.setOnClickListener(null);
        googleViewRef = null;
        facebookViewRef.setOnClickListener(null);
        facebookViewRef = null;
        yelpViewRef.setOnClickListener(null);
        yelpViewRef = null;
        instagramViewRef.setOnClickListener(null);
        instagramViewRef = null;
        otherViewRef.setOnClickListener(null);
        otherViewRef = null;
        backViewRef.setOnClickListener(null);
        backViewRef = null;
        friendFamilyViewRef.setOnClickListener(null);
        friendFamilyViewRef = null;
        imgFacebookViewRef.setOnClickListener(null);
        imgFacebookViewRef = null;
        imgGoogleViewRef.setOnClickListener(null);
        imgGoogleViewRef = null;
        imgInstagramViewRef.setOnClickListener(null);
        imgInstagramViewRef = null;
        imgYelpViewRef.setOnClickListener(null);
        imgYelpViewRef = null;
        imgFriendFamilyViewRef.setOnClickListener(null);
        imgFriendFamilyViewRef = null;
        // This is the last view, so after this step every field set in the constructor is null.
        imgOtherViewRef.setOnClickListener(null);
        imgOtherViewRef = null;
    }
}
