/*
 * Non-cancelable, full-width dialog asking the user to accept the user agreement and the privacy
 * policy. Both terms become colored, clickable links that open their URLs with ACTION_VIEW. They
 * appear twice: in a paragraph where the ranges are found by text search, and in a checkbox
 * caption at fixed character ranges. The checkbox toggles its selected state, which isChecked
 * reports. Callers attach the cancel and confirm handlers and can shake a view to draw attention,
 * and dismiss clears that animation.
 */
package com.evrivik.module_main.privacy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.evrivik.lib_common_business.web.ProtocolUrls;
import com.evrivik.module_main.R;

public class PrivacyDialog extends AppCompatDialog {

    private View cancelView;
    private View confirmView;
    private View animatedView;
    private ImageView checkBox;

    public PrivacyDialog(Context context) {
        super(context);

        // requestWindowFeature must run before setContentView; Android throws if it is called
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dialogWindow = getWindow();
        // The transparent window background leaves only the layout to draw the dialog's
        // background.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.q3);
        // Back presses and outside taps cannot close the dialog, so closing it is left to the
        // caller's button handlers.
        setCancelable(false);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Set after setContentView so the window spans the screen width and sizes its height to
        // the content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        // Runs after setContentView because findViewById returns null before the content is set.
        initViews();
    }

    private void initViews() {

        //1、拒绝和同意按钮
        cancelView = findViewById(R.id.f1);
        confirmView = findViewById(R.id.u1);

        // 2、第一段协议提示文本
        TextView paragraph = findViewById(R.id.y1);
        String protocol = getContext().getString(R.string.s1);
        String userAgreementWord = getContext().getString(R.string.t1);
        // Each link range is found by searching the full text for the word, so both words must
        // appear verbatim in that string; indexOf finds only the first occurrence.
        int start = protocol.indexOf(userAgreementWord);
        SpannableStringBuilder agreementSp = new SpannableStringBuilder(protocol);
        agreementSp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openUserAgreement();
            }

        }, start, start + userAgreementWord.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        int color = Color.parseColor("#114CE5");
        agreementSp.setSpan(new ForegroundColorSpan(color), start, start + userAgreementWord.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        String privacyPolicyWord = getContext().getString(R.string.w1);
        int privacyPolicyStart = protocol.indexOf(privacyPolicyWord);
        agreementSp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openPrivacyPolicy();
            }

        }, privacyPolicyStart, privacyPolicyStart + privacyPolicyWord.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        agreementSp.setSpan(new ForegroundColorSpan(color), privacyPolicyStart, privacyPolicyStart + privacyPolicyWord.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        paragraph.setText(agreementSp);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the links are drawn but
        // do not respond.
        paragraph.setMovementMethod(LinkMovementMethod.getInstance());

        // 3、check box
        animatedView = findViewById(R.id.Uf);
        checkBox = findViewById(R.id.Tf);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's selected state, not a checkable widget, holds the agreement flag, and
                // isChecked reads it back.
                checkBox.setSelected(!checkBox.isSelected());
            }
        });

        // 4、check box description
        TextView descButton = findViewById(R.id.Vf);
        // Unlike the paragraph above, these spans use the fixed ranges [8,12) and [13,17), so
        // every resource variant of this string must keep the two link words at exactly those
        // positions.
        String desc = getContext().getString(R.string.u1);
        SpannableStringBuilder sp = new SpannableStringBuilder(desc);
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openUserAgreement();
            }

        }, 8, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(color), 8, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openPrivacyPolicy();
            }

        }, 13, 17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(color), 13, 17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        descButton.setText(sp);
        descButton.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void openUserAgreement() {

        // The URL comes from ProtocolUrls and is opened with ACTION_VIEW, so the system picks the
        // activity that shows it.
        Uri uri = Uri.parse(ProtocolUrls.userProtocolUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        getContext().startActivity(intent);
    }

    private void openPrivacyPolicy() {

        Uri uri = Uri.parse(ProtocolUrls.privacyProtocolUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        getContext().startActivity(intent);
    }

    public boolean isChecked() {
        return checkBox.isSelected();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops any running shake so the view is not left animating after the dialog closes.
        animatedView.clearAnimation();
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        cancelView.setOnClickListener(listener);
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        confirmView.setOnClickListener(listener);
    }

    public void playShakeAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.p0);
        // A repeat count of 2 plays the animation three times in all, and the decelerate
        // interpolator slows each pass toward its end.
        animation.setRepeatCount(2);
        animation.setInterpolator(new DecelerateInterpolator());
        animatedView.startAnimation(animation);
    }
}
