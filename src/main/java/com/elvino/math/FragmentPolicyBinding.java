/*
 * Resolves the policy screen's views by id and fills the title and body from a raw HTML resource
 * that the showTerm flag chooses. The constructor binds at once, so a new binding shows the
 * Privacy Policy until setShowTerm(true) is called. Each setter or invalidation reads and parses
 * the raw file again, synchronously, on the calling thread. bindPolicy is static so that the
 * dialog binding can reuse the same loading code.
 */
package com.elvino.math;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.text.HtmlCompat;
import androidx.core.widget.NestedScrollView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Binding of fragment_policy: the close button, the title and the scrolled text of the Terms of
 * Use (showTerm true, R.raw.terms) or of the Privacy Policy (R.raw.policy).
 */
public class FragmentPolicyBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageView policyCloseIV;
    public final TextView titleText;
    public final TextView contentText;
    public final NestedScrollView scrollView;

    private boolean showTerm;

    public FragmentPolicyBinding(View view) {
        // The binding declares no observable fields, so every update runs through the explicit
        // executeBindings calls in this class.
        super(null, view, 0);
        this.policyCloseIV = view.findViewById(R.id.policy_close_iv);
        this.titleText = view.findViewById(R.id.title_text);
        this.contentText = view.findViewById(R.id.content_text);
        this.scrollView = view.findViewById(R.id.scroll_view);
        view.setTag(R.id.dataBinding, this);
        executeBindings();
    }

    public boolean getShowTerm() {
        return showTerm;
    }

    public void setShowTerm(boolean showTerm) {
        this.showTerm = showTerm;
        executeBindings();
    }

    @Override
    public void invalidateAll() {
        executeBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
        bindPolicy(titleText, contentText, showTerm);
    }

    /** The title and the HTML text of the terms or of the policy. */
    static void bindPolicy(TextView titleText, TextView contentText, boolean showTerm) {
        titleText.setText(showTerm ? R.string.terms_of_use : R.string.privacy_policy);
        int raw = showTerm ? R.raw.terms : R.raw.policy;
        // try-with-resources closes the raw stream even when reading fails. A read failure clears
        // the body instead of leaving the previous document's text on screen.
        try (InputStream in = contentText.getResources().openRawResource(raw)) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            contentText.setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT));
        } catch (IOException e) {
            contentText.setText(null);
        }
    }
}
