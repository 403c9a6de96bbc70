/*
 * Declares the typed view fields for the daily sign-in dialog. These cover a header, a main
 * container with a title, close icon and coin info rows, two rows of days plus a separate day-7
 * block, two gradient-styled labels, and the sign and video buttons. Each field is final and set
 * once by the constructor, which DialogSignBindingImpl calls with views taken from its slot array.
 */
package com.priretec.funverse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.fendavex.EasyConstraintLayout;
import com.github.fendavex.EasyLinearLayout;
import com.github.fendavex.EasyTextView;

public abstract class DialogSignBinding extends ViewDataBinding {
    public final EasyLinearLayout videoButton;
    public final EasyTextView signButton;
    public final EasyConstraintLayout day7Container;
    public final ImageView day7CoinImage;
    public final EasyConstraintLayout mainContainer;
    public final ImageView closeButton;
    public final ImageView headerImage;
    public final ConstraintLayout topInfoContainer;
    public final TextView titleText;
    public final ImageView decorImage;
    public final ImageView signCoinImage;
    public final TextView signCoinsDescText;
    /**
     * This field and gradientLabelSecondary are the only ones that DialogSignBindingImpl updates
     * during a bind; all the other fields are plain view references.
     */
    public final TextView gradientLabelPrimary;
    public final LinearLayout daysRow1;
    public final ImageView videoCoinImage;
    public final TextView videoCoinsDescText;
    public final TextView day7Text;
    public final TextView videoButtonText;
    /**
     * Declared as a plain View, so no widget-specific methods are reachable through this field
     * without a cast.
     */
    public final View handleView;
    public final ImageView arrowImage;
    public final LinearLayout daysRow2;
    public final TextView gradientLabelSecondary;

    /**
     * Parameters are grouped by view type rather than listed in field order, so callers must pass
     * views in exactly this sequence. The int is the local observable field count handed to
     * ViewDataBinding.
     */
    public DialogSignBinding(Object obj, View view, int i, EasyTextView signButton, EasyLinearLayout videoButton, EasyConstraintLayout day7Container, EasyConstraintLayout mainContainer, ConstraintLayout topInfoContainer, ImageView decorImage, ImageView arrowImage, ImageView closeButton, ImageView day7CoinImage, ImageView headerImage, ImageView signCoinImage, ImageView videoCoinImage, LinearLayout daysRow1, LinearLayout daysRow2, TextView day7Text, TextView gradientLabelPrimary, TextView signCoinsDescText, TextView titleText, TextView videoButtonText, TextView gradientLabelSecondary, TextView videoCoinsDescText, View handleView) {
        super(obj, view, i);
        this.signButton = signButton;
        this.videoButton = videoButton;
        this.day7Container = day7Container;
        this.mainContainer = mainContainer;
        this.topInfoContainer = topInfoContainer;
        this.decorImage = decorImage;
        this.arrowImage = arrowImage;
        this.closeButton = closeButton;
        this.day7CoinImage = day7CoinImage;
        this.headerImage = headerImage;
        this.signCoinImage = signCoinImage;
        this.videoCoinImage = videoCoinImage;
        this.daysRow1 = daysRow1;
        this.daysRow2 = daysRow2;
        this.day7Text = day7Text;
        this.gradientLabelPrimary = gradientLabelPrimary;
        this.signCoinsDescText = signCoinsDescText;
        this.titleText = titleText;
        this.videoButtonText = videoButtonText;
        this.gradientLabelSecondary = gradientLabelSecondary;
        this.videoCoinsDescText = videoCoinsDescText;
        this.handleView = handleView;
    }

}
